package com.calvera.conferencework.model.entity;

import java.io.Serializable;

/**
 * An option of a vote subject: its name (the server gives A, B, ...; a ballot names these) and
 * its text.
 */
public class WorkConfVoteProjectSubjectOptionsDTO implements Serializable {

    public String optionName;

    public String optionValue;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
