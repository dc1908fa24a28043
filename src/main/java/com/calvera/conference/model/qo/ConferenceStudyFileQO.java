package com.calvera.conference.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of study files by their lessons' conference; fetchMedia adds each file's media.
 */
public class ConferenceStudyFileQO extends BaseQO<String> {
    public Boolean fetchMedia;
    public ConferenceLessonQO lessonQO;

    public void setFetchMedia(boolean fetchMedia) {
        this.fetchMedia = fetchMedia;
    }

    public void setLessonQO(ConferenceLessonQO lessonQO) {
        this.lessonQO = lessonQO;
    }
}
