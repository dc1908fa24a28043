package com.calvera.baselibrary.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: its number (from 1), its size, the whole list's count and its items.
 */
public class Pagination<T> implements Serializable {
    public int pageNo;
    public int pageSize;
    public int totalCount;
    public List<T> list;

    public Pagination() {
    }

    public Pagination(int pageNo, int pageSize, int totalCount, List<T> list) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
        this.list = list;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<T> getList() {
        return list;
    }

    /** The page after this one. */
    public int getNextPage() {
        return pageNo + 1;
    }

    public boolean isFirstPage() {
        return pageNo <= 1;
    }

    public boolean isLastPage() {
        return pageSize <= 0 || pageNo * pageSize >= totalCount;
    }
}
