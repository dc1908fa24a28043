/*
 * Filters member messages by a name set through its one setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 会员消息查询
 */
public class MemberMessageQO extends BaseQO<String> {

    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
