/*
 * Opened through open, which serializes the conference into conference_data, puts the credit type
 * live or scene in credit_type, and starts the page for a result. The page holds only the
 * conference title and a submit button. apply posts the conference id and that type to
 * PATH_CREDIT_APPLY. On success it returns RESULT_OK and closes; on failure it shows the server
 * message and stays.
 */
package com.calvera.conference.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.core.base.util.json.JsonUtils;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseCommand;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;

/**
 * Applies for a conference's live or on-site credit ("credit_type" live / scene).
 */
public class ConferenceCreditApplyActivity extends ConfFormActivity {

    public static final String PATH_CREDIT_APPLY = "/conference/credit/apply";

    /**
     * Shortcut for open with type live; the caller's requestCode comes back with the result.
     */
    public static void openLiveCredit(Activity activity, Conference conference, int requestCode) {
        open(activity, conference, "live", requestCode);
    }

    public static void openSceneCredit(Activity activity, Conference conference, int requestCode) {
        open(activity, conference, "scene", requestCode);
    }

    public static void open(Activity activity, Conference conference, String type, int requestCode) {
        Intent intent = new Intent(activity, ConferenceCreditApplyActivity.class);
        // The conference travels as JSON because ConfFormActivity parses conference_data back with
        // JsonUtils.
        intent.putExtra("conference_data", JsonUtils.toJson(conference));
        intent.putExtra("credit_type", type);
        // Started for a result, so the caller's onActivityResult sees RESULT_OK with requestCode
        // after a successful apply.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.conf_credit_apply_title));
        addButton(getString(R.string.conf_credit_apply_submit), v -> apply());
    }

    public void apply() {
        CreditApplyCommand command = new CreditApplyCommand();
        command.conferenceId = conference == null ? null : conference.getId();
        // Read from the intent at each tap, so a page not opened through open sends a null type.
        command.type = getIntent().getStringExtra("credit_type");
        PostEngine.requestObject(PATH_CREDIT_APPLY, command, new NetResponseListener() {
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

    public static class CreditApplyCommand extends BaseCommand {
        public String conferenceId;
        public String type;
    }
}
