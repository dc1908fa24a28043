package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 自荐申请状态
 */
public class RecommendOneselfStatus extends StringIdBaseEntity {
}
