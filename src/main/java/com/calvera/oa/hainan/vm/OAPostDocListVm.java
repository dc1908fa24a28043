/*
 * Query and result state for a paged document list: document type, page number and size, date
 * range, and the observable items list that list views bind to. pageNo starts at 1 and pageSize at
 * 10. Both are plain longs, so changing them notifies no view.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import oa.postdoc.flow.DocStage;

import java.util.Date;

/**
 * 公文列表
 */
public class OAPostDocListVm extends BaseObservable {

    public interface ListCallback {

    }

    /**
     * 公文类型
     */
    public final ObservableField<DocStage> docType = new ObservableField<>();

    /**
     * 当前页
     */
    public long pageNo = 1;

    /**
     * 每页多大
     */
    public long pageSize = 10;

    /**
     * 起始时间
     */
    public ObservableField<Date> startDate = new ObservableField<>();

    /**
     * 终止时间
     */
    public ObservableField<Date> endDate = new ObservableField<>();

    /**
     * An ObservableArrayList, so bound list views see each add and remove.
     */
    public ObservableList<OAPostDocItemVm> items = new ObservableArrayList<>();

}
