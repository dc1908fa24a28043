package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Cancels the user's sign-up to a conference.
 */
public class ApplyCancelCommand extends BaseCommand {
    public String conferenceId;

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }
}
