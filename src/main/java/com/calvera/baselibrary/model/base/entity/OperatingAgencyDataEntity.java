package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * The base of the entities that the server keeps per operating agency.
 */
public class OperatingAgencyDataEntity implements Serializable {
}
