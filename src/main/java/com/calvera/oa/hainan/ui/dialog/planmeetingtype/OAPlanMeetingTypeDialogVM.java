/*
 * Observable state for the planned meeting type dialog: the title, the cancel and confirm button
 * texts and a content field, plus a listener for cancel, confirm and refresh actions.
 */
package com.calvera.oa.hainan.ui.dialog.planmeetingtype;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class OAPlanMeetingTypeDialogVM extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>();
    /**
     * Button texts start at fixed defaults and can be replaced through set.
     */
    public ObservableField<String> cancelText = new ObservableField<>("取消");
    public ObservableField<String> confirmText = new ObservableField<>("确定");
    public ObservableField<String> content;

    public OAPlanMeetingTypeDialogVM() {
        new ObservableInt();
        new ObservableField<>();
        // Content starts with no value until the dialog's user sets it.
        content = new ObservableField<>();
    }

    /**
     * Refresh is a separate action from confirm and cancel.
     */
    public interface PlanMeetingTypeDialogListener {
        void onCancel();

        void onConfirm();

        void onRefresh();
    }
}
