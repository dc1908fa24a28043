package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A vote of a conference: its name, how long it runs, its state (created, voting, voted), when it
 * ran and its subjects.
 */
public class WorkConfVoteDetail implements Serializable {

    public String id;

    public String voteName;

    public Long votingTimeSecond;

    public Date voteBeginDate;

    public Date voteEndDate;

    public String status;

    public List<WorkConfVoteProjectSubjectsDTO> subjects;

    public String getId() {
        return id;
    }

    public String getVoteName() {
        return voteName;
    }

    public Long getVotingTimeSecond() {
        return votingTimeSecond;
    }

    public Date getVoteBeginDate() {
        return voteBeginDate;
    }

    public Date getVoteEndDate() {
        return voteEndDate;
    }

    public String getStatus() {
        return status;
    }

    public List<WorkConfVoteProjectSubjectsDTO> getSubjects() {
        return subjects;
    }
}
