/*
 * Represents one selected option inside a SubmitVotesQO submission. It pairs a subject id with the
 * chosen option value, on top of the inherited OperatingAgencyDataEntity fields, and both are
 * plain strings with no checks.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.base.entity.OperatingAgencyDataEntity;

/**
 * One chosen option for a subject.
 */
public class SubmitVotesQOItem extends OperatingAgencyDataEntity {
    /**
     *投票主题 id
     */
    public String subjectId;

    /**
     * 投票选项
     */
    public String choicesOption;

    public String getChoicesOption() {
        return choicesOption;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setChoicesOption(String choicesOption) {
        this.choicesOption = choicesOption;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
