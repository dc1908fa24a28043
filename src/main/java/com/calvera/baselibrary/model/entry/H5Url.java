package com.calvera.baselibrary.model.entry;

import java.io.Serializable;

/**
 * The address of an H5 page, looked up by its key.
 */
public class H5Url implements Serializable {
    public String key;
    public String url;

    public String getUrl() {
        return url;
    }
}
