/*
 * Shows one dorlanor item parsed from the "data" JSON extra and lets the user join it after a
 * confirmation dialog. The view is filled once in onCreate. join calls the repository, and on
 * success flips info.joined, redraws the join button and sets RESULT_OK. DorlanorListActivity
 * reacts to that result for its REQUEST_DETAIL request. info and joinView are shared state that
 * showJoined reads, so both must be set before it runs.
 */
package com.calvera.dorlanor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.base.util.json.JsonUtils;
import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baseresource.base.BaseLogicActivity;
import com.calvera.dorlanor.data.DorlanorInfo;
import com.calvera.dorlanor.data.DorlanorRepository;
import com.calvera.dorlanor.vm.DorlanorItemVm;
import com.calvera.hebys.R;

import dorlanor.listener.DorlanorDetailCancelListener;
import router.FragmentRequest;
import router.FragmentRouter;

/**
 * One dorlanor item (calvera://biz/dorlanor/detail, extra "data": the item as JSON): its title,
 * date, type, place and text; 报名 asks before it joins, and a joined item gives RESULT_OK.
 * 观看 opens the item's video when it has one.
 */
public class DorlanorDetailActivity extends BaseLogicActivity {

    /** Told when the user declines the join question. */
    public interface CancelCallback {
        void onCancel();
    }

    /**
     * Parsed from the intent. join and showJoined read and change it for the lifetime of the
     * screen.
     */
    public DorlanorInfo info;
    public DorlanorRepository repository;
    public TextView joinView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dorlanor_activity_detail);
        repository = new DorlanorRepository(ApiClient.getInstance());
        // A missing or unparsable extra leaves info null. The screen then closes, and the return
        // stops the view code below from dereferencing null.
        info = JsonUtils.fromJson(getIntent().getStringExtra("data"), DorlanorInfo.class);
        if (info == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.dorlanor_detail_title)).setText(info.title);
        ((TextView) findViewById(R.id.dorlanor_detail_subtitle)).setText(new DorlanorItemVm(info).getSubtitle());
        ((TextView) findViewById(R.id.dorlanor_detail_content)).setText(info.content);
        View watchView = findViewById(R.id.dorlanor_detail_watch);
        // The watch button exists only for items with a video URL; null and "" both hide it.
        watchView.setVisibility(TextUtils.isEmpty(info.videoUrl) ? View.GONE : View.VISIBLE);
        watchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player route gets the video URL and the title in its bundle under "url" and
                // "title".
                FragmentRequest request = FragmentRouter.build("calvera://biz/dorlanor/dorlaNorPlay");
                request.bundle.putString("url", info.videoUrl);
                request.bundle.putString("title", info.title);
                request.navigate(DorlanorDetailActivity.this);
            }
        });
        joinView = findViewById(R.id.dorlanor_detail_join);
        joinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askJoin();
            }
        });
        // Runs last because it needs both joinView and info; an item already joined opens with the
        // button disabled.
        showJoined();
    }

    /**
     * Nothing is sent until the user confirms. 确定 calls join, and 取消 leaves the item unchanged.
     */
    public void askJoin() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.dorlanor_join_confirm)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        join();
                    }
                })
                .setNegativeButton("取消", new DorlanorDetailCancelListener(new CancelCallback() {
                    @Override
                    public void onCancel() {
                        // declining leaves the item as it was; the listener does not call this
                    }
                }))
                .show();
    }

    /**
     * The loading indicator is dismissed in both callbacks, so success and failure each clear it.
     */
    public void join() {
        showLoading();
        repository.join(new BaseDataObserver<Boolean>() {
            @Override
            public void onNext(Boolean joined) {
                dismissLoading();
                // The Boolean from the server is not read: any successful reply marks the item
                // joined.
                info.joined = true;
                showJoined();
                // The list screen started this one with REQUEST_DETAIL, and on RESULT_OK it
                // reloads its page and join status.
                setResult(RESULT_OK);
            }

            @Override
            public void onDataError(DataException exception) {
                // On failure info.joined stays false and the button stays enabled, so the user can
                // try again.
                dismissLoading();
                showToast(exception.getMsg());
            }
        }, info.id);
    }

    /** 已报名 and off once joined, else 报名. */
    public void showJoined() {
        // Once joined, the button is disabled, so askJoin cannot be reached again from this
        // screen.
        joinView.setText(info.joined ? R.string.dorlanor_joined : R.string.dorlanor_join);
        joinView.setEnabled(!info.joined);
    }
}
