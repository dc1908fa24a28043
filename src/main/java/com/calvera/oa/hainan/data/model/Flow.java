package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 公文所属流程（只按类型使用）
 */
public class Flow extends StringIdBaseEntity {
}
