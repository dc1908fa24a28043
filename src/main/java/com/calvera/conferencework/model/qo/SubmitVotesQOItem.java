package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.mobile.model.base.OperatingAgencyDataEntity;

/**
 * One chosen option for a subject. Its base class comes from the mobile model package, not the one
 * CreateVoteQOSubjectOptions uses.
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
