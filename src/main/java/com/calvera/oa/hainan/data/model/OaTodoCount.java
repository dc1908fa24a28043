/*
 * Serializable wrapper for a single to-do count, 0 until set.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 待办数量：一个列表分页的待办条数
 */
public class OaTodoCount implements Serializable {

    public int count;

    public int getCount() {
        return count;
    }
}
