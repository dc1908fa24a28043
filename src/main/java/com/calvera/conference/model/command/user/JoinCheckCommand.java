package com.calvera.conference.model.command.user;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Asks whether the user may sign up to a conference as live or scene.
 */
public class JoinCheckCommand extends BaseCommand {
    public String id;
    public String businessType;

    public void setId(String id) {
        this.id = id;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
