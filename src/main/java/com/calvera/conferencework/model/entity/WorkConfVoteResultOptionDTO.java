/*
 * Carries one option's tally inside a vote result's optionResults list; currentTotalCount is the
 * only field with a setter, so it can be filled after the rest arrives.
 */
package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * One option's votes; currentTotalCount is what the page measures the count against.
 */
public class WorkConfVoteResultOptionDTO implements Serializable {

    public String optionName;

    public String optionValue;

    public int count;

    public int currentTotalCount;

    public String getOptionName() {
        return optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public int getCount() {
        return count;
    }

    public int getCurrentTotalCount() {
        return currentTotalCount;
    }

    /**
     * Stores the value as given, with no check against count, so zero or a base below count is
     * kept.
     */
    public void setCurrentTotalCount(int currentTotalCount) {
        this.currentTotalCount = currentTotalCount;
    }
}
