package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 章程制度
 */
public class MemberRegulationRule extends StringIdBaseEntity {
}
