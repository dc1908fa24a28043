package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 学会活动
 */
public class Activity extends StringIdBaseEntity {
}
