package com.calvera.bind.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its index, the index of the next, whether it is the first and whether more
 * follow.
 */
public class Page<T> {

    public final int index;
    public final int next;
    public final boolean first;
    public final boolean hasMore;
    public List<T> list = new ArrayList<>();

    public Page(int index, int next, boolean first, boolean hasMore) {
        this.index = index;
        this.next = next;
        this.first = first;
        this.hasMore = hasMore;
    }

    public int getIndex() {
        return index;
    }

    public int getNext() {
        return next;
    }

    public boolean isFirst() {
        return first;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
