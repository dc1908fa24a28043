package com.calvera.baselibrary.model.expert;

import java.io.Serializable;

/**
 * The record of a medical expert application.
 */
public class MedicalExpertAuthApplyRecord implements Serializable {
    public String id;
    public String status;
}
