/*
 * Queries committees with the same two nested parts as the branch-member query: a member condition
 * and a branch query, each attached by its own setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 专委会查询
 */
public class CommitteeQO extends BaseQO<String> {

    public SecondMemberQO secondMemberQO;

    public MemberBranchQO memberBranchQO;

    public void setSecondMemberQO(SecondMemberQO secondMemberQO) {
        this.secondMemberQO = secondMemberQO;
    }

    public void setMemberBranchQO(MemberBranchQO memberBranchQO) {
        this.memberBranchQO = memberBranchQO;
    }
}
