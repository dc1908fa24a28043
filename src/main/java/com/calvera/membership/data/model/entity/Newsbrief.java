package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 活动快讯
 */
public class Newsbrief extends StringIdBaseEntity {
}
