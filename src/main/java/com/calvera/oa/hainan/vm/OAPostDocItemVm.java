/*
 * Display state for one document in a list: status, title, dates, current handlers, next node,
 * read and urgent flags, and an optional summary. Most fields are plain observables set from
 * outside. summary is the one field with a derived property, and it overrides notifyChange so
 * bindings on isHasSummary refresh along with it. statusText and nextNode start as 无, so a row
 * shows that text until real values are set.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import shared.base.core.utils.AppUtils;

import java.util.Date;

/**
 * 单个公文
 */
public class OAPostDocItemVm extends DividerItemVm {

    public interface ItemCallback {

    }

    /**
     * 状态
     */
    public ObservableField<String> statusText = new ObservableField<>("无");

    /**
     * A plain field, not observable, so changing it does not update bound views.
     */
    public String id;

    /**
     * 主题
     */
    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<Date> draftDate = new ObservableField<>();

    public ObservableField<String> nodePersonnelName = new ObservableField<>();

    public ObservableField<String> documentStatus = new ObservableField<>();

    public ObservableBoolean canAudit = new ObservableBoolean();

    public ObservableField<String> type = new ObservableField<>();

    /**
     * 时间
     */
    public ObservableField<Date> time = new ObservableField<>();

    /**
     * 下一节点
     */
    public ObservableField<String> nextNode = new ObservableField<>("无");

    /**
     * 处理人
     */
    public ObservableField<String> handlers = new ObservableField<>();

    /**
     * 节点名称
     */
    public ObservableField<String> flowNodeName = new ObservableField<>();

    /**
     * 节点处理意见
     */
    public ObservableField<String> itemRemark = new ObservableField<>();

    /**
     * 是否阅读(已读/未读)
     */
    public ObservableBoolean read = new ObservableBoolean();

    /**
     * 摘要
     */
    public ObservableField<String> summary = new ObservableField<String>("") {
        @Override
        public void notifyChange() {
            // The super call runs first so that bindings on summary update before the derived flag
            // is re-announced.
            super.notifyChange();
            // 通知 hasSummary 属性变化
            OAPostDocItemVm.this.notifyPropertyChanged(35);
        }
    };

    /**
     * Computed from summary on every read rather than stored. The override on summary is what
     * keeps bindings to it current.
     */
    @Bindable
    public boolean isHasSummary() {
        return !AppUtils.isEmpty(summary.get());
    }

    /**
     * 是否紧急
     */
    public ObservableBoolean urgent = new ObservableBoolean();

}
