/*
 * Names, by id, the activity newsbrief to delete; that id is its only field.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * 删除活动快讯
 */
public class NewsbriefDeleteCommand extends BaseCommand {

    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
