package com.calvera.conference.ui.vm;

import androidx.databinding.ObservableField;

/**
 * What the conference notice dialog shows: a title and a message.
 */
public class DialogConfApplyVM {

    public interface ApplyListener {
        void onConfirm(DialogConfApplyVM viewModel);
    }

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
}
