/*
 * Describes one safety patrol item: its name and item name, a flow id, the options to pick from,
 * the option currently chosen, a list of MeetingDTO types and a scale flag. Each
 * SafetyPatrolOption carries its own scale flag, so whether a score is asked for can be set per
 * item and per option.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

public class SafetyPatrolItem extends StringIdBaseEntity {

    /**
     * 选项
     */
    public String chooseOption;
    /**
     * 选项列表
     */
    public List<SafetyPatrolOption> options;
    /**
     * 流程节点
     */
    public String flowId;
    /**
     * 名称
     */
    public String name;
    /**
     * 安全巡访类型
     */
    public List<MeetingDTO> types;
    /**
     * 条目
     */
    public String itemName;
    /**
     * 是否需要评分
     */
    public boolean scale;

    public String getChooseOption() {
        return chooseOption;
    }

    public List<SafetyPatrolOption> getOptions() {
        return options;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getName() {
        return name;
    }

    /**
     * Boolean getter uses the is prefix, following JavaBean naming, unlike the get prefix on the
     * other accessors; scale is false until set.
     */
    public boolean isScale() {
        return scale;
    }

    public List<MeetingDTO> getTypes() {
        return types;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * chooseOption is not checked against the optionKey or optionName values in options, so it can
     * hold any string.
     */
    public void setChooseOption(String chooseOption) {
        this.chooseOption = chooseOption;
    }

    public void setOptions(List<SafetyPatrolOption> options) {
        this.options = options;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypes(List<MeetingDTO> types) {
        this.types = types;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    @Override
    public String toString() {
        // Puts itemName first, ahead of declaration order, and renders options and types through
        // each element's own toString, so a full SafetyPatrolOption list appears inline. A null
        // list prints as null.
        return "SafetyPatrolItem{" +
                "itemName='" + itemName + '\'' +
                ", chooseOption='" + chooseOption + '\'' +
                ", options=" + options +
                ", flowId='" + flowId + '\'' +
                ", name='" + name + '\'' +
                ", types=" + types +
                ", scale=" + scale +
                '}';
    }
}
