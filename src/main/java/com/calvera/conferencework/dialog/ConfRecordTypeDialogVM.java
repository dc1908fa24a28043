package com.calvera.conferencework.dialog;

import androidx.databinding.ObservableField;

/**
 * The sign-type dialog's texts: its title and the cancel and confirm buttons.
 */
public class ConfRecordTypeDialogVM {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> cancelText = new ObservableField<>();
    public final ObservableField<String> confirmText = new ObservableField<>();

    public ConfRecordTypeDialogVM() {
    }

    /**
     * The dialog's buttons.
     */
    public interface RecordTypeListener {

        void onCancel(ConfRecordTypeDialogVM vm);

        void onConfirm(ConfRecordTypeDialogVM vm);
    }
}
