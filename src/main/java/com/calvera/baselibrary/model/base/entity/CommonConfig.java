package com.calvera.baselibrary.model.base.entity;

import java.io.Serializable;

/**
 * The client configuration that the server sends at start.
 */
public class CommonConfig implements Serializable {
    public String appShareAddress;

    public String getAppShareAddress() {
        return appShareAddress;
    }
}
