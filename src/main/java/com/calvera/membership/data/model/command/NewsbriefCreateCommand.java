/*
 * Holds the fields for creating or editing an activity newsbrief: its own id, the activity it
 * belongs to, its text, and the ids of attached images. Each field is filled in through its own
 * setter.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;
import java.util.List;

/**
 * 新建 / 修改活动快讯
 */
public class NewsbriefCreateCommand extends BaseCommand {

    public String id;

    public String activityId;

    public String content;

    public List<String> imageIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }
}
