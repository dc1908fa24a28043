/*
 * Serializable detail-page button or field identified by key and name; required stays false unless
 * the data sets it.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 详情页的一个按钮或字段：key、名称与是否必填
 */
public class OAAskInnerButtonDTO implements Serializable {

    public String key;
    public String name;
    public boolean required;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public boolean isRequired() {
        return required;
    }
}
