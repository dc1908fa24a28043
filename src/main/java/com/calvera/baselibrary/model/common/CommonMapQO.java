/*
 * A query for dictionary items, filtered by the type string it carries.
 */
package com.calvera.baselibrary.model.common;

/**
 * 通用字典查询：按类型
 */
public class CommonMapQO extends BaseQO<String> {

    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
