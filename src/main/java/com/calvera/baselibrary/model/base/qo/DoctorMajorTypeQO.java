package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of the majors.
 */
public class DoctorMajorTypeQO extends BaseQO<String> {
}
