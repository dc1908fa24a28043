package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Asks for the areas of a city.
 */
public class AreaQO extends BaseQO<String> {
    public CityQO cityQO;

    public void setCityQO(CityQO cityQO) {
        this.cityQO = cityQO;
    }
}
