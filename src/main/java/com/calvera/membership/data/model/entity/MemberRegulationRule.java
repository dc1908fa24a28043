package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 章程制度
 */
public class MemberRegulationRule extends StringIdBaseEntity {
    /** The rule's title and the page that shows it (empty in a page's rows until fetched). */
    public String name;
    public String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
