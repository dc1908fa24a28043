/*
 * Plain data holder for one daily job entry: six public String fields, each with a getter and
 * setter that read or assign it unchanged. Because the fields are public, reading or assigning
 * them directly has the same effect as going through the accessors.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

public class OADailyJobInfo extends StringIdBaseEntity {

    /**
     * Kept as raw text rather than a Date, so whatever format the source supplies passes through
     * unchanged.
     */
    public String createDate;
    public String currentExecuteBasicPersonNames;
    public String documentStatus;
    public String iconUrl;
    public String title;
    public String type;

    public String getCreateDate() {
        return createDate;
    }

    public String getCurrentExecuteBasicPersonNames() {
        return currentExecuteBasicPersonNames;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCurrentExecuteBasicPersonNames(String currentExecuteBasicPersonNames) {
        this.currentExecuteBasicPersonNames = currentExecuteBasicPersonNames;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
