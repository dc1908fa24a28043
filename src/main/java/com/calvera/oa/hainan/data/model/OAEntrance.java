/*
 * Data holder pairing one image URL with a list of OAEntranceItem entries; the setter and getter
 * store and return the same list reference.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

public class OAEntrance extends StringIdBaseEntity {

    public String imageUrl;
    public List<OAEntranceItem> enters;

    public List<OAEntranceItem> getEnters() {
        return enters;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setEnters(List<OAEntranceItem> enters) {
        this.enters = enters;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
