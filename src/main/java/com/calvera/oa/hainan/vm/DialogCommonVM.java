/*
 * Holds the texts, icon and visibility flags a confirmation dialog binds to, plus an input field.
 * Defaults are a generic prompt title, a confirmation question and cancel and confirm labels, all
 * visible.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class DialogCommonVM extends BaseObservable {

    /**
     * 提示图标
     */
    public ObservableInt iconResId = new ObservableInt();
    /**
     * 提示标题
     */
    public ObservableField<String> title = new ObservableField<>("提示");
    public ObservableBoolean titleVisible = new ObservableBoolean(true);

    /**
     * 提示消息
     */
    public ObservableField<String> message = new ObservableField<>("您是否确定当前操作？");
    public ObservableBoolean messageVisible = new ObservableBoolean(true);

    public ObservableField<String> cancelText = new ObservableField<>("取消");
    public ObservableBoolean cancelVisible = new ObservableBoolean(true);

    public ObservableField<String> confirmText = new ObservableField<>("确定");
    public ObservableBoolean confirmVisible = new ObservableBoolean(true);

    /**
     * Has no default, so get() returns null until the dialog writes into it.
     */
    public ObservableField<String> inputText = new ObservableField<>();


    public DialogCommonVM() {

    }

    /**
     * Each callback receives the dialog's model so the handler can read inputText or other fields.
     */
    public interface DialogCommonListener {

        void onDismiss(DialogCommonVM vm);

        void onCancel(DialogCommonVM vm);

        void onConfirm(DialogCommonVM vm);

    }


}
