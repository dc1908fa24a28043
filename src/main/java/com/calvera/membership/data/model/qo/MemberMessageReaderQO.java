/*
 * Pages through member messages, with the message filter itself held in a nested MemberMessageQO.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 会员消息分页查询
 */
public class MemberMessageReaderQO extends BaseQO<String> {

    public MemberMessageQO memberMessageQO;

    public void setMemberMessageQO(MemberMessageQO memberMessageQO) {
        this.memberMessageQO = memberMessageQO;
    }
}
