/*
 * Carries only the id of the vote that the request acts on, as a BaseQO with a String type
 * argument.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;

public class DisposeVoteQO extends BaseQO<String> {

    /**
     * 投票 id
     */
    public String voteId;

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }
}
