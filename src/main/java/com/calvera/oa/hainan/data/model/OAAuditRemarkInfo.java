/*
 * Wraps the list of leader-instruction remarks for an audit form. The field name is spelled the
 * same as the value of HistoryAuditRecords.TYPE_LEADERS, and the list stays null until set.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

/**
 * 审核单全部信息
 */
public class OAAuditRemarkInfo extends StringIdBaseEntity {
    /**
     * 领导批示备注
     */
    public List<OAAuditRemark> type_leaders;

    public List<OAAuditRemark> getType_leaders() {
        return type_leaders;
    }

    public void setType_leaders(List<OAAuditRemark> type_leaders) {
        this.type_leaders = type_leaders;
    }
}
