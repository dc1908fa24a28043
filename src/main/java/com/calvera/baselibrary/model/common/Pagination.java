package com.calvera.baselibrary.model.common;

import java.io.Serializable;
import java.util.ArrayList;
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

    /** The same page with each item mapped; null stays null. */
    public static <S, T> Pagination<T> convert(Pagination<S> source, androidx.arch.core.util.Function<S, T> mapper) {
        if (source == null) {
            return null;
        }
        List<T> items = new ArrayList<>();
        if (source.list != null) {
            for (S item : source.list) {
                items.add(mapper.apply(item));
            }
        }
        return new Pagination<>(source, items);
    }

    /** A page without items. */
    public Pagination(int pageNo, int pageSize, int totalCount) {
        this(pageNo, pageSize, totalCount, new ArrayList<T>());
    }

    /** The same page as source, holding other items. */
    public Pagination(Pagination<?> source, List<T> list) {
        this(source.pageNo, source.pageSize, source.totalCount, list);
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
