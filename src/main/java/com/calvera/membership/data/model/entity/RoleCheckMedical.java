package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 医务人员角色检查结果
 */
public class RoleCheckMedical extends StringIdBaseEntity {
}
