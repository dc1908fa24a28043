/*
 * Names, by id, the activity for which a sign-in code is to be generated.
 */
package com.calvera.membership.data.model.command;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * 生成活动签到码
 */
public class SignCodeCreateCommand extends BaseCommand {

    public String activityId;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
