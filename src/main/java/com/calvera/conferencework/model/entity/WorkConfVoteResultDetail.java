package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The result of one vote subject: how many may vote, how many did, and each option's count.
 */
public class WorkConfVoteResultDetail implements Serializable {

    public String subjectName;

    public int totalCount;

    public int votedCount;

    public List<WorkConfVoteResultOptionDTO> optionResults;

    public String getSubjectName() {
        return subjectName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getVotedCount() {
        return votedCount;
    }

    public List<WorkConfVoteResultOptionDTO> getOptionResults() {
        return optionResults;
    }
}
