/*
 * A confirm-or-cancel dialog that shows message and calls the listener from its buttons. If no
 * listener was set directly, onCreateDialog takes the parent fragment, or failing that the
 * activity, when either implements the interface. The message is saved in the instance state so a
 * recreated fragment shows it again.
 */
package com.calvera.baseresource.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A question with 确定 and 取消.
 */
public class SimpleDialogFragment extends DialogFragment {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();
    }

    private static final String KEY_MESSAGE = "message";

    public String message;
    public OnDialogClickListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // After recreation the fields start out null, so the message comes back from the bundle; a
        // message set before showing takes precedence.
        if (message == null && savedInstanceState != null) {
            message = savedInstanceState.getString(KEY_MESSAGE);
        }
        if (listener == null) {
            if (getParentFragment() instanceof OnDialogClickListener) {
                listener = (OnDialogClickListener) getParentFragment();
            } else if (getActivity() instanceof OnDialogClickListener) {
                listener = (OnDialogClickListener) getActivity();
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> {
                    // With a null listener, either button just closes the dialog.
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .create();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MESSAGE, message);
    }
}
