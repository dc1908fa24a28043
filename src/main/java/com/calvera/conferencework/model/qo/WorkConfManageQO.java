package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Work conference query: one by id (UNIQUE), or a page (PAGINATION) filtered by title.
 */
public class WorkConfManageQO extends BaseQO<String> {

    /**
     * 会议标题（包含即可）
     */
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
