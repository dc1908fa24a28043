package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.base.entity.Media;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A study file of a conference: its title and the media to download.
 */
public class ConferenceStudyFile extends StringIdBaseEntity {
    public String title;
    public Media media;

    public String getTitle() {
        return title;
    }

    public Media getMedia() {
        return media;
    }
}
