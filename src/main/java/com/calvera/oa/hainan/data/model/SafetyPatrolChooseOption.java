/*
 * Records one answer in a safety patrol: the item name and the option chosen for it, both plain
 * strings.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 安全巡访 选项
 */
public class SafetyPatrolChooseOption extends StringIdBaseEntity {

    /**
     * 选项
     */
    public String chooseOption;
    /**
     * 条目
     */
    public String itemName;

    public String getChooseOption() {
        return chooseOption;
    }

    public void setChooseOption(String chooseOption) {
        this.chooseOption = chooseOption;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public String toString() {
        // Prints only these two fields, so superclass fields are left out; a null field shows as
        // null inside the quotes.
        return "SafetyPatrolChooseOption{" +
                "chooseOption='" + chooseOption + '\'' +
                ", itemName='" + itemName + '\'' +
                '}';
    }
}
