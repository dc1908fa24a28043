/*
 * Queries branch members by combining two nested queries: a member condition (name or mobile,
 * hospital) and a branch query. Each is attached through its own setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 分会会员查询
 */
public class BranchMemberQO extends BaseQO<String> {

    public SecondMemberQO secondMemberQO;

    public MemberBranchQO memberBranchQO;

    public void setSecondMemberQO(SecondMemberQO secondMemberQO) {
        this.secondMemberQO = secondMemberQO;
    }

    public void setMemberBranchQO(MemberBranchQO memberBranchQO) {
        this.memberBranchQO = memberBranchQO;
    }
}
