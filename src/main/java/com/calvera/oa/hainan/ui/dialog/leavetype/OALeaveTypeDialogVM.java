/*
 * Holds the observable texts of a choice dialog and declares the callback for its two buttons.
 */
package com.calvera.oa.hainan.ui.dialog.leavetype;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The texts of the single-choice bottom list: cancel, title and confirm.
 */
public class OALeaveTypeDialogVM extends BaseObservable {
    /**
     * Starts null, unlike the two button texts.
     */
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> cancelText = new ObservableField<>("取消");
    public ObservableField<String> confirmText = new ObservableField<>("确定");

    /**
     * Both calls pass the vm itself rather than a chosen value.
     */
    public interface LeaveTypeListener {
        void onCancel(OALeaveTypeDialogVM viewModel);

        void onConfirm(OALeaveTypeDialogVM viewModel);
    }
}
