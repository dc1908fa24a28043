package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 会员之家入口
 */
public class MemberEntry extends StringIdBaseEntity {
}
