package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * What sharing an item sends: its title, a line of content and the address it opens.
 */
public class ShareInfo implements Serializable {
    public String title;
    public String content;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
