/*
 * Queries activity sign-in statistics, narrowed by a nested activity query such as its name.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 活动签到统计查询
 */
public class ActivitySignResultQO extends BaseQO<String> {

    public ActivityQO activityQO;

    public void setActivityQO(ActivityQO activityQO) {
        this.activityQO = activityQO;
    }
}
