package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 专委会证书
 */
public class CommitteeCertificate extends StringIdBaseEntity {
    /** The certificate's name and the page (a router url) that shows it. */
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
