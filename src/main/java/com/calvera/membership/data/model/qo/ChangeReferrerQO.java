/*
 * Queries referrer-change records, filtered by a change-type string set through its setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 推荐人变更查询
 */
public class ChangeReferrerQO extends BaseQO<String> {

    public String changeType;

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }
}
