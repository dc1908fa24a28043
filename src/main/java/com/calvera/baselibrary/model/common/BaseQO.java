/*
 * A query body that names the kind of result it wants and, where they apply, the id of one item
 * and the page to fetch; subclasses add their own filter fields.
 */
package com.calvera.baselibrary.model.common;

/**
 * A query: what kind of result it wants and, for one item, its id.
 */
public class BaseQO<T> extends BaseCommand {
    /**
     * The values that resultType is meant to take are named here.
     */
    public static final String RESULT_TYPE_UNIQUE = "unique";
    public static final String RESULT_TYPE_LIST = "list";
    public static final String RESULT_TYPE_PAGINATION = "pagination";
    public static final String RESULT_TYPE_COUNT = "count";

    public String resultType;
    public T id;
    public Integer pageNo;
    public Integer pageSize;

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setId(T id) {
        this.id = id;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
