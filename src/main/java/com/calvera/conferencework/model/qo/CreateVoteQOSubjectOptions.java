/*
 * Holds the text value of one option for a vote subject, adding a single optionValue field to the
 * inherited OperatingAgencyDataEntity data.
 */
package com.calvera.conferencework.model.qo;

import com.calvera.baselibrary.model.base.entity.OperatingAgencyDataEntity;

public class CreateVoteQOSubjectOptions extends OperatingAgencyDataEntity {

    public String optionValue;

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
