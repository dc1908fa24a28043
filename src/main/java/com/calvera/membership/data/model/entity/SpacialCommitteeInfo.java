package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 专委会变更消息
 */
public class SpacialCommitteeInfo extends StringIdBaseEntity {
    /** 专委会名称 */
    public String name;
}
