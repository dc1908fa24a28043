/*
 * Query that filters activities by a name set through its setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 活动查询
 */
public class ActivityQO extends BaseQO<String> {

    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
