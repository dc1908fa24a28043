package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 专委会申请信息
 */
public class SpacialCommitteeApplyInfo extends StringIdBaseEntity {
}
