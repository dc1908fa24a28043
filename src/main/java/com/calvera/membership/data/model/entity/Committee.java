package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 专委会
 */
public class Committee extends StringIdBaseEntity {
}
