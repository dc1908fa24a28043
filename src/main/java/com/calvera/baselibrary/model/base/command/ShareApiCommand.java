package com.calvera.baselibrary.model.base.command;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Asks for the share content of an item: its domain type (e.g. "conference") and id.
 */
public class ShareApiCommand extends BaseCommand {
    public String domainType;
    public String domainId;

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
