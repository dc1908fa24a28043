/*
 * Query object that adds a button key and a remark to BaseQO with a String type argument. Both
 * values are plain strings with pass-through accessors.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

public class CommonOperationsQO extends BaseQO<String> {

    /**
     * 按钮key
     */
    public String buttonKey;

    /**
     * 备注
     */
    public String remark;

    public String getButtonKey() {
        return buttonKey;
    }

    public String getRemark() {
        return remark;
    }

    public void setButtonKey(String buttonKey) {
        this.buttonKey = buttonKey;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
