package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 会员消息
 */
public class MemberMessage extends StringIdBaseEntity {
}
