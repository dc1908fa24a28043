/*
 * Lets the user write or pick an opinion text and returns it to the caller under KEY_OPINION.
 * start passes the current opinion, isPost, isOpinion and a pending type, and handleIntent puts
 * them in vm, which the layout binds together with OpinionListener. initData asks PostDocApi for
 * stock opinions, and OpinionObserver ticks the one equal to the current text before filling the
 * adapter. Taps on a stock item, the clear action and the toolbar all go through OpinionListener,
 * and only 完成 sets a result.
 */
package com.calvera.oa.hainan.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import oa.postdoc.flow.PostDocApi;

import app.common.bind.view.base.listener.OnToolbarListener;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostOpinionBinding;
import com.calvera.oa.hainan.ui.adapter.OAItemPostDocOpinionAdapter;
import com.calvera.oa.hainan.vm.OAPostDocItemOpinionVm;
import com.calvera.oa.hainan.vm.OAPostDocOpinionVm;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 填写意见页面
 */
public class OAPostDocOpinionActivity extends BaseBindToolbarActivity {

    /**
     * 意见内容 KEY
     */
    public static final String KEY_OPINION = "KEY_OPINION";

    /**
     * Passed to fetchRemarks to choose which remarks are fetched; it is true when absent.
     */
    public static final String DATA_IS_POST = "DATA_IS_POST";

    /**
     * 是否为填写意见
     */
    public static final String DATA_IS_OPINION = "DATA_IS_OPINION";
    /**
     * 待办类型
     */
    public static final String DATA_PENDING_TYPE = "intent_Pending_type";

    public BaseBindToolbarVm toolbarVm;

    public OAPostDocOpinionVm vm;
    public OpinionListener listener;
    public OaHainanActivityPostOpinionBinding binding;
    public PostDocApi presenter;
    public OAItemPostDocOpinionAdapter adapter;

    @Override
    public void handleIntent(Intent intent) {
        // A missing opinion becomes an empty string, so later length and equality checks do not
        // meet null.
        vm.opinion.set(intent.getStringExtra(KEY_OPINION) == null ? "" : intent.getStringExtra(KEY_OPINION));
        vm.isPost.set(intent.getBooleanExtra(DATA_IS_POST, true));
        vm.isOpinion.set(intent.getBooleanExtra(DATA_IS_OPINION, true));
        // Here isOpinion only switches the title, between 填写意见 and 处理结果.
        toolbarVm.title.set(vm.isOpinion.get() ? "填写意见" : "处理结果");
        vm.pendingType.set(intent.getStringExtra(DATA_PENDING_TYPE));
    }

    @Override
    public void initViews() {
        vm = new OAPostDocOpinionVm();
        listener = new OpinionListener();
        binding = (OaHainanActivityPostOpinionBinding) bindContentView(R.layout.oa_hainan_activity_post_opinion);
        binding.setVm(vm);
        binding.setListener(listener);
        presenter = new PostDocApi();
    }

    @Override
    public void initData() {
        // This uses isPost and pendingType, so it needs handleIntent to have run; presenter comes
        // from initViews.
        presenter.fetchRemarks(new OpinionObserver(), vm.isPost.get(), vm.pendingType.get());
    }

    @Override
    public void initRecycler() {
        adapter = new OAItemPostDocOpinionAdapter(listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);
        // 已有意见时输入框获取焦点，光标移到末尾
        if (vm.opinion.get() != null && !TextUtils.isEmpty(vm.opinion.get())) {
            // Pending bindings run first so the EditText already holds the text, since
            // setSelection past the text's end would throw. With an opinion of five characters,
            // the cursor lands at index 5, after the last one.
            binding.executePendingBindings();
            binding.etOpinion.requestFocus();
            binding.etOpinion.setSelection(vm.opinion.get().length());
        }
    }

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        toolbarVm = super.initToolbarVm();
        toolbarVm.rightText.set("完成");
        return toolbarVm;
    }

    /**
     * 启动意见
     *
     * @param activity
     * @param requestCode
     * @param opinion
     * @param isPost
     * @param isOpinion   是否为填写意见
     * @param remark      待办类型
     */
    @Override
    public OnToolbarListener getToolbarListener() {
        return listener;
    }

    /**
     * opinion may be null, and handleIntent turns it into an empty string. remark is stored under
     * DATA_PENDING_TYPE.
     */
    public static void start(Activity activity, int requestCode, String opinion,
                             boolean isPost, boolean isOpinion, String remark) {
        SoftReference<Activity> mActivity = new SoftReference<>(activity);
        Intent mIntent = new Intent(mActivity.get(), OAPostDocOpinionActivity.class);
        mIntent.putExtra(KEY_OPINION, opinion);
        mIntent.putExtra(DATA_IS_POST, isPost);
        mIntent.putExtra(DATA_IS_OPINION, isOpinion);
        mIntent.putExtra(DATA_PENDING_TYPE, remark);
        mActivity.get().startActivityForResult(mIntent, requestCode);
    }

    /**
     * 获取意见列表回调
     */
    public class OpinionObserver extends BaseDataObserver<List<OAPostDocItemOpinionVm>> {

        @Override
        public void onDataError(DataException e) {
            showError(e.getMsg());
        }

        @Override
        public void onNext(List<OAPostDocItemOpinionVm> list) {
            if (list != null && list.size() > 0) {
                // hasOpinions is only ever set to true here, never back to false.
                vm.hasOpinions.set(true);
            }
            if (!TextUtils.isEmpty(vm.opinion.get())) {
                // 选中与当前意见相同的一项
                for (OAPostDocItemOpinionVm item : list) {
                    if (TextUtils.equals(vm.opinion.get(), item.opinion.get())) {
                        item.agreed.set(true);
                        break;
                    }
                }
            }
            adapter.setData(list);
        }
    }

    /**
     * 意见监听
     */
    public class OpinionListener implements OAPostDocOpinionVm.OpinionVmCallback,
            OAPostDocItemOpinionVm.OpinionCallback, OnToolbarListener {

        /** A stock opinion tapped becomes the opinion written, and the only one ticked. */
        @Override
        public void onSelect(OAPostDocItemOpinionVm item) {
            for (OAPostDocItemOpinionVm opinionVm : adapter.getData()) {
                opinionVm.agreed.set(opinionVm == item);
            }
            // vm.opinion is what onConfirm returns, so picking an item replaces any typed text.
            vm.opinion.set(item.opinion.get());
        }

        /** 完成: the opinion goes back to the screen that asked for it. */
        @Override
        public void onConfirm() {
            Intent intent = new Intent();
            // The text may be empty if it was cleared. It goes back under the same key it came in
            // with.
            intent.putExtra(KEY_OPINION, vm.opinion.get());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onConfirmDefault() {
            // Leaves without calling setResult here.
            onBackPressed();
        }

        @Override
        public void onClearOpinion(OAPostDocOpinionVm vm) {
            // The parameter vm shadows the activity's field, so the text is cleared on the
            // instance passed to the callback.
            vm.opinion.set("");
            // Guards against the adapter having no data yet, since it only receives a list in
            // OpinionObserver.onNext.
            if (adapter.getData() != null) {
                for (OAPostDocItemOpinionVm opinionVm : adapter.getData()) {
                    opinionVm.agreed.set(false);
                }
            }
        }
    }
}
