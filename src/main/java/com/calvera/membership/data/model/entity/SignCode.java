package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 活动签到码
 */
public class SignCode extends StringIdBaseEntity {
}
