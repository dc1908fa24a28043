/*
 * Query filter for timeline lookups, narrowing by a type string and a business number. Both start
 * null and stay exactly as set, with no defaults.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

public class OAUseTimelineQO extends BaseQO<String> {

    // 类型
    public String type;
    /**
     * 业务编号
     */
    public String businessNumber;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessNumber() {
        return businessNumber;
    }

    public void setBusinessNumber(String businessNumber) {
        this.businessNumber = businessNumber;
    }
}
