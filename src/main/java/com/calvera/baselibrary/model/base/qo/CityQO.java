package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Asks for a city by its id.
 */
public class CityQO extends BaseQO<String> {
}
