/*
 * Queries change messages, filtered by a change-type string set through its setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 变更消息查询
 */
public class ChangeMessageQO extends BaseQO<String> {

    public String changeType;

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }
}
