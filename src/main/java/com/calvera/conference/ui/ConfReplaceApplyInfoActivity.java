/*
 * Builds a two-input form under the conference title. The button posts the name, hospital,
 * conference id and the paid flag to PATH_REPLACE_APPLY. A subclass changes only the paid flag,
 * through isPaid. On success the caller gets RESULT_OK and the page closes; on failure the
 * server's message is shown and the form stays as filled.
 */
package com.calvera.conference.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.conference.R;

/**
 * Signs up someone else to a conference (conference_data): their name and hospital; the sign-up
 * waits for the audit among the proxy-registration records.
 */
public class ConfReplaceApplyInfoActivity extends ConfFormActivity {

    public static final String PATH_REPLACE_APPLY = "/conference/replace_apply";

    public EditText nameInput;
    public EditText hospitalInput;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.conf_replace_apply_title));
        nameInput = addInput(getString(R.string.conf_replace_apply_name));
        hospitalInput = addInput(getString(R.string.conf_replace_apply_hospital));
        addButton(getString(R.string.conf_replace_apply_submit), v -> submit());
    }

    /** Whether the sign-up is a paid one. */
    public boolean isPaid() {
        return false;
    }

    public void submit() {
        // Both inputs are checked trimmed, so whitespace alone is refused here before any request
        // is made.
        if (isEmpty(nameInput) || isEmpty(hospitalInput)) {
            showToast(getString(R.string.conf_replace_apply_missing));
            return;
        }
        ReplaceApplyCommand command = new ReplaceApplyCommand();
        // A missing conference sends a null id instead of stopping the request.
        command.conferenceId = conference == null ? null : conference.getId();
        command.userName = text(nameInput);
        command.hospitalName = text(hospitalInput);
        // False in this class; the paid subclass overrides isPaid to send true.
        command.pay = isPaid();
        PostEngine.requestObject(PATH_REPLACE_APPLY, command, new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(JSONResultO result) {
                showToast(result.getMessage());
            }
        });
    }

    /**
     * Fields sent as the request body; names must match what the server reads.
     */
    public static class ReplaceApplyCommand extends BaseCommand {
        public String conferenceId;
        public String userName;
        public String hospitalName;
        public boolean pay;
    }
}
