/*
 * Carries one submission of vote choices: the vote id, a subject id and a list of
 * SubmitVotesQOItem entries, each naming a subject and a chosen option.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

import java.util.List;

public class SubmitVotesQO extends BaseQO<String> {

    /**
     * 投票主题 id
     */
    public String subjectId;

    /**
     * 提交的投票集合
     */
    public List<SubmitVotesQOItem> submitVotes;

    /**
     * 所属投票 id
     */
    public String voteId;

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * The list may hold several items. Each item carries its own subjectId, and nothing here
     * requires that id to match this object's subjectId.
     */
    public List<SubmitVotesQOItem> getSubmitVotes() {
        return submitVotes;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubmitVotes(List<SubmitVotesQOItem> submitVotes) {
        this.submitVotes = submitVotes;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
