/*
 * Serializable office entrance entry: icon url, name and type strings, exposed through getters
 * only.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 日常办公入口的一项：图标、名称与类型
 */
public class OAEntranceItem implements Serializable {

    public String iconUrl;
    public String name;
    public String type;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
