package com.calvera.oa.hainan.data.model;

/**
 * A stock opinion text offered when writing an opinion.
 */
public class RemarkVO {

    public String remark;

    public String getRemark() {
        return remark;
    }
}
