package com.calvera.conferencework.dialog;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the hint dialog shows: its message, the confirm text, whether it has a cancel button, and
 * what the confirm is for.
 */
public class ConfWorkHintDialogVM {

    /**
     * What a confirm does. The vote manager branches on the ordinal: 0 deletes the vote, 1 starts
     * it.
     */
    public enum HintType {
        REJECT, APPROVE
    }

    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> confirmText = new ObservableField<>();
    public final ObservableBoolean showCancel = new ObservableBoolean(true);
    public final ObservableField<HintType> type = new ObservableField<>();

    public ConfWorkHintDialogVM() {
    }

    public interface HintDialogListener {

        void onCancel(ConfWorkHintDialogVM vm);

        void onShown(ConfWorkHintDialogVM vm);

        void onConfirm(ConfWorkHintDialogVM vm);
    }
}
