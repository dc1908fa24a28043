package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * A key with its shown value (a document-number part, a chosen node).
 */
public class SimpleVO implements Serializable {

    public String key;

    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
