package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 专委会证书
 */
public class CommitteeCertificate extends StringIdBaseEntity {
}
