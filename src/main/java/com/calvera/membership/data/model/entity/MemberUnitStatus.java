/*
 * Holds one flag saying whether the unit is a member unit, and is Serializable.
 */
package com.calvera.membership.data.model.entity;

import java.io.Serializable;

/**
 * 单位会员状态
 */
public class MemberUnitStatus implements Serializable {

    public boolean yesNoMemberUnit;

    public boolean isYesNoMemberUnit() {
        return yesNoMemberUnit;
    }
}
