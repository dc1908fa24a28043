/*
 * Carries one audit node to the front end: the node's id and name, the id of the node before it,
 * how many auditors it has, whether it can be removed, and its button list. Links here point
 * backward through lastFlowNodeId, the opposite direction from the forward id list a FlowNode
 * keeps.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

/**
 * 响应给前台的审核节点dto
 */
public class FlowNodeDTO extends StringIdBaseEntity {

    /**
     * 节点id
     */
    public String flowNodeId;
    /**
     * 节点名称
     */
    public String flowNodeName;
    /**
     * 上一个节点的id
     */
    public String lastFlowNodeId;
    /**
     * 该节点上审核人数
     */
    public int personCount;
    /**
     * 该节点是否可删除
     */
    public boolean remove;

    /**
     * Has no initializer, so it is null until setButtonDTOList is called; the setter keeps the
     * caller's list object, so later changes to that list show here.
     */
    public List<FlowNodeDTOInner> buttonDTOList;

    public List<FlowNodeDTOInner> getButtonDTOList() {
        return buttonDTOList;
    }

    public String getFlowNodeId() {
        return flowNodeId;
    }

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public String getLastFlowNodeId() {
        return lastFlowNodeId;
    }

    public int getPersonCount() {
        return personCount;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setButtonDTOList(List<FlowNodeDTOInner> buttonDTOList) {
        this.buttonDTOList = buttonDTOList;
    }

    public void setFlowNodeId(String flowNodeId) {
        this.flowNodeId = flowNodeId;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public void setLastFlowNodeId(String lastFlowNodeId) {
        this.lastFlowNodeId = lastFlowNodeId;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
