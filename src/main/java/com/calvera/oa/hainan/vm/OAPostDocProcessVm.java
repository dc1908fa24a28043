/*
 * Holds a document's flow history, split into in-progress and completed rows, with an expanded
 * flag and a title. Both add methods turn HistoryAuditRecords into OAPostDocItemProgressVm rows
 * through AuditorListUtils.toProgressItems, append them, then announce the changed list property.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import app.common.oa.data.AuditorListUtils;

import com.calvera.oa.hainan.data.model.HistoryAuditRecords;

import java.util.List;

/**
 * 公文流转过程
 */
public class OAPostDocProcessVm extends BaseObservable {

    /**
     * 正在处理状态列表
     */
    public ObservableList<OAPostDocItemProgressVm> currentItems = new ObservableArrayList<>();

    /**
     * 已完成节点列表
     */
    public ObservableList<OAPostDocItemProgressVm> completedItems = new ObservableArrayList<>();

    /**
     * 标题
     */
    public String processName;

    /**
     * 是否展开
     */
    public final ObservableBoolean expanded = new ObservableBoolean();

    public final ObservableBoolean isPost = new ObservableBoolean(true);

    /**
     * Appends rather than replaces, so calling it twice with the same records shows them twice.
     * The expanded flag is read at call time, so toggling it later does not change rows already
     * added.
     */
    public void addCurrentRecords(final List<HistoryAuditRecords> records) {
        currentItems.addAll(AuditorListUtils.toProgressItems(records, expanded.get()));
        // 通知 currentItems 属性变化
        notifyPropertyChanged(33);
    }

    public void addCompletedRecords(final List<HistoryAuditRecords> records) {
        // Completed rows are always built with false instead of the expanded flag.
        completedItems.addAll(AuditorListUtils.toProgressItems(records, false));
        // 通知 completedItems 属性变化
        notifyPropertyChanged(38);
    }

}
