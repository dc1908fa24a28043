package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 活动签到统计
 */
public class ActivitySignResult extends StringIdBaseEntity {
}
