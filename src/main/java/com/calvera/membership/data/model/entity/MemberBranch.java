/*
 * Holds a branch's name and the address of its joining agreement, both read through getters.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 分会：名称与入会协议地址
 */
public class MemberBranch extends StringIdBaseEntity {

    public String name;

    public String applyProtocolUrl;

    public String getName() {
        return name;
    }

    public String getApplyProtocolUrl() {
        return applyProtocolUrl;
    }
}
