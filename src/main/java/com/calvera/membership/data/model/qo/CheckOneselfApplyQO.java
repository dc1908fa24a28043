/*
 * Queries the status of a self-recommendation application for the change message whose id is set
 * here.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 自荐申请状态查询
 */
public class CheckOneselfApplyQO extends BaseQO<String> {

    public String changeMessageId;

    public void setChangeMessageId(String changeMessageId) {
        this.changeMessageId = changeMessageId;
    }
}
