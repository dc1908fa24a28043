package com.calvera.conference.ui.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the conference check dialog shows: a title and message, a confirm text, which of its two
 * buttons show, and what the dialog is for (action).
 */
public class DialogConfCheckVM {

    /** What a confirm is for; callers fill the texts for the first one (APPROVE). */
    public enum DialogAction {
        APPROVE, REJECT
    }

    public interface DialogListener {
        void onConfirm(DialogConfCheckVM viewModel);

        void onCancel(DialogConfCheckVM viewModel);

        void onClose(DialogConfCheckVM viewModel);
    }

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> confirmText = new ObservableField<>();
    public final ObservableBoolean cancelVisible = new ObservableBoolean(true);
    public final ObservableBoolean confirmVisible = new ObservableBoolean(true);
    public final ObservableField<DialogAction> action = new ObservableField<>();
}
