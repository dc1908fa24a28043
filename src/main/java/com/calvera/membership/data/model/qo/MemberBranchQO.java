package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * 分会查询
 */
public class MemberBranchQO extends BaseQO<String> {
}
