package com.calvera.baselibrary.model.base.entity;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.Map;

/**
 * An image on the server: its id and its addresses by size ("default" is the usual one).
 */
public class Image extends StringIdBaseEntity {

    public Map<String, String> specImageMap;
    /** Where the stored image is served (an upload's answer). */
    public String url;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getSpecImageMap() {
        return specImageMap;
    }

    /** The "default" address; null when there is none. */
    public String getDefaultImage() {
        return specImageMap == null ? null : specImageMap.get("default");
    }
}
