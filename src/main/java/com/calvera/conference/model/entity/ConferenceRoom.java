package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * An exhibition room of a conference: its card (title, image) and either a web address or its
 * own content.
 */
public class ConferenceRoom extends StringIdBaseEntity {
    public String title;
    public String imageUrl;
    public String webUrl;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getContent() {
        return content;
    }
}
