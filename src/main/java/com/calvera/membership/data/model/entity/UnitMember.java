package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 单位会员
 */
public class UnitMember extends StringIdBaseEntity {
}
