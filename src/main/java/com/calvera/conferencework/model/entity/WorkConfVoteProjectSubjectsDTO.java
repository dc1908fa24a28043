package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A subject of a vote: single or multi choice (single_select, multi_select), how many options may
 * be chosen, and its options.
 */
public class WorkConfVoteProjectSubjectsDTO implements Serializable {

    public String subjectId;

    public String subjectName;

    public String voteType;

    public Long maxChoicesCount;

    public List<WorkConfVoteProjectSubjectOptionsDTO> subjectOptions;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getVoteType() {
        return voteType;
    }

    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }

    public Long getMaxChoicesCount() {
        return maxChoicesCount;
    }

    public void setMaxChoicesCount(long maxChoicesCount) {
        this.maxChoicesCount = maxChoicesCount;
    }

    /** The maximum as text; null when it isn't set. */
    public String getMaxChoicesCountStr() {
        return maxChoicesCount == null ? null : String.valueOf(maxChoicesCount);
    }

    public List<WorkConfVoteProjectSubjectOptionsDTO> getSubjectOptions() {
        return subjectOptions;
    }

    public void setSubjectOptions(List<WorkConfVoteProjectSubjectOptionsDTO> subjectOptions) {
        this.subjectOptions = subjectOptions;
    }
}
