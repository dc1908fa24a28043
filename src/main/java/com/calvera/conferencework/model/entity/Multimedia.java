package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * An attachment of a conference: its title (with the file's extension), address, date and size.
 */
public class Multimedia implements Serializable {

    public String id;

    public String title;

    public String url;

    public Date createDate;

    public StorageInfo storageInfoMap;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public StorageInfo getStorageInfoMap() {
        return storageInfoMap;
    }

    /**
     * How the file is stored.
     */
    public static class StorageInfo implements Serializable {

        /** In bytes. */
        public int size;

        public int getSize() {
            return size;
        }
    }
}
