package com.calvera.baselibrary.model.expert;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * An application to be certified as a medical expert, kept until it is sent.
 */
public class ApplyAuthMedicalExpertCommand extends BaseCommand {
    public String id;
}
