package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * The user's total watch time of a conference's live, in seconds.
 */
public class ModifyConferenceLiveWatchTimeCommand extends BaseCommand {
    public String conferenceId;
    public int liveWatchTime;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setLiveWatchTime(int liveWatchTime) {
        this.liveWatchTime = liveWatchTime;
    }
}
