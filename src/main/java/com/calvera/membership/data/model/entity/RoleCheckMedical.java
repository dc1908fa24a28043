package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 医务人员角色检查结果
 */
public class RoleCheckMedical extends StringIdBaseEntity {
    /** 学会的医务人员入口要求用户是医务人员 */
    public boolean yesNoMedical;
}
