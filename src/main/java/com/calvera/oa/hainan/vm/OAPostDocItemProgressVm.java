/*
 * One row of a processing history: highlight and visibility flags, processing time, handler name
 * and remark text. The remark field overrides notifyChange, so each change to it also re-announces
 * the derived bindable isHasRemark to bound views.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import shared.base.core.utils.AppUtils;

import java.util.Date;

/**
 * 进度信息
 */
public class OAPostDocItemProgressVm extends DividerItemVm {

    /**
     * 是否高亮
     */
    public ObservableBoolean highlighted = new ObservableBoolean();

    public ObservableBoolean visible = new ObservableBoolean(true);

    /**
     * 处理时间
     */
    public ObservableField<Date> processTime = new ObservableField<>();

    /**
     * 经办人
     */
    public ObservableField<String> handlerName = new ObservableField<>("");

    /**
     * 处理意见
     */
    public ObservableField<String> remark = new ObservableField<String>("") {
        @Override
        public void notifyChange() {
            // The super call runs first, so bindings on remark itself are told before the
            // dependent property is announced.
            super.notifyChange();
            // 通知 hasRemark 属性变化
            OAPostDocItemProgressVm.this.notifyPropertyChanged(40);
        }
    };

    /**
     * Not stored. It is computed from remark on each read, and only the notifyChange override
     * above keeps bindings in step with it.
     */
    @Bindable
    public boolean isHasRemark() {
        return !AppUtils.isEmpty(remark.get());
    }
}
