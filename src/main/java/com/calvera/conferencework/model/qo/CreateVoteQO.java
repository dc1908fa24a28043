/*
 * Carries the parameters for creating a vote in a work conference: the conference and vote ids,
 * the vote name and type, the voting time in seconds, the list of subjects and the cap on choices.
 * Every field is public and also reachable through its getter and setter. Nothing here validates
 * or copies the values.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;

import java.util.List;

public class CreateVoteQO extends BaseQO<String> {

    /**
     * 会议id
     */
    public String workConferenceId;

    /**
     * 投票id
     */
    public String voteId;

    /**
     * 投票名称
     */
    public String voteName;

    /**
     * 投票类型
     */
    public String voteType;

    /**
     * 投票时间秒
     */
    public Long votingTimeSecond;

    /**
     * 投票议题
     */
    public List<WorkConfVoteProjectSubjectsDTO> subjects;

    /**
     * 最大选择数量
     */
    public Long maxChoicesCount;

    public Long getMaxChoicesCount() {
        return maxChoicesCount;
    }

    public List<WorkConfVoteProjectSubjectsDTO> getSubjects() {
        return subjects;
    }

    public String getVoteId() {
        return voteId;
    }

    public String getVoteName() {
        return voteName;
    }

    public String getVoteType() {
        return voteType;
    }

    public Long getVotingTimeSecond() {
        return votingTimeSecond;
    }

    public String getWorkConferenceId() {
        return workConferenceId;
    }

    /**
     * The setter takes a primitive long and autoboxes it, so it can never put null back. The
     * getter returns the boxed Long, which stays null until a value is set or the public field is
     * assigned directly.
     */
    public void setMaxChoicesCount(long maxChoicesCount) {
        this.maxChoicesCount = maxChoicesCount;
    }

    public void setSubjects(List<WorkConfVoteProjectSubjectsDTO> subjects) {
        this.subjects = subjects;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }

    public void setVoteType(String voteType) {
        this.voteType = voteType;
    }

    /**
     * This works like the max-choices setter: the long argument is boxed, so null comes only from
     * leaving the field unset.
     */
    public void setVotingTimeSecond(long votingTimeSecond) {
        this.votingTimeSecond = votingTimeSecond;
    }

    public void setWorkConferenceId(String workConferenceId) {
        this.workConferenceId = workConferenceId;
    }
}
