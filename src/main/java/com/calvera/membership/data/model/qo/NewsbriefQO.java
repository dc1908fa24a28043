/*
 * Queries activity newsbriefs, narrowed by a nested activity query attached through its setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 活动快讯查询
 */
public class NewsbriefQO extends BaseQO<String> {

    public ActivityQO activityQO;

    public void setActivityQO(ActivityQO activityQO) {
        this.activityQO = activityQO;
    }
}
