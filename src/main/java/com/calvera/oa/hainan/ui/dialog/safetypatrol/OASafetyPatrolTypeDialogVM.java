/*
 * Observable state for the safety patrol type dialog: the title, the button texts, a content field
 * and a hint field. Its listener has only cancel and confirm, with no refresh action.
 */
package com.calvera.oa.hainan.ui.dialog.safetypatrol;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class OASafetyPatrolTypeDialogVM extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Button texts start at fixed defaults and can be replaced through set.
     */
    public ObservableField<String> cancelText = new ObservableField<>("取消");
    public ObservableField<String> confirmText = new ObservableField<>("确定");
    public ObservableField<String> content;
    public ObservableField<String> hint;

    public OASafetyPatrolTypeDialogVM() {
        new ObservableInt();
        content = new ObservableField<>();
        // Content and hint both start with no value until the dialog's user sets them.
        hint = new ObservableField<>();
    }

    public interface SafetyPatrolTypeDialogListener {
        void onCancel();

        void onConfirm();
    }
}
