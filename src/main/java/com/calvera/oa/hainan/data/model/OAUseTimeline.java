/*
 * One step on a use request's timeline: an operation name, its submit time and the business period
 * it covers. Every field except the name is a Date, and all are reachable as public fields or
 * through accessors.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Date;

public class OAUseTimeline extends StringIdBaseEntity {

    /**
     * 业务开始
     */
    public Date businessBeginDate;
    /**
     * 业务结束时间
     */
    public Date businessEndDate;
    /**
     * 提交时间
     */
    public Date createDate;
    /**
     * 操作名称
     */
    public String name;


    /**
     * No rule ties businessEndDate to businessBeginDate here; either may be null or in any order.
     */
    public Date getBusinessBeginDate() {
        return businessBeginDate;
    }

    public void setBusinessBeginDate(Date businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public Date getBusinessEndDate() {
        return businessEndDate;
    }

    public void setBusinessEndDate(Date businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
