/*
 * Serializable pair of a flow node button's name and its parameter, read through getters only.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 流程节点上的按钮：名称与参数（"partly" / "all"）
 */
public class FlowNodeDTOInner implements Serializable {

    public String name;
    public String parameter;

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }
}
