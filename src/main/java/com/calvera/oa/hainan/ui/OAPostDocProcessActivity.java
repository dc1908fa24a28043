/*
 * Shows two read-only lists of audit history. Records passed under DATA_LEADER_OPINIONS go into
 * vm.completedItems and rvLeader, and those under DATA_COUNTERSIGN_OPINIONS go into
 * vm.currentItems and rvCountersign. start serialises both lists to JSON, and handleIntent parses
 * them back and adds only non-empty results. handleIntent and initViews each create vm if it is
 * missing, so either may run first, but initData needs the adapters made in initRecycler.
 */
package com.calvera.oa.hainan.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.util.json.JsonUtils;

import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.HistoryAuditRecords;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostProcessBinding;
import com.calvera.oa.hainan.ui.adapter.OAItemPostDocProcessAdapter;
import com.calvera.oa.hainan.vm.OAPostDocProcessVm;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 审批流程页面（领导意见、会签意见）
 */
public class OAPostDocProcessActivity extends BaseBindToolbarActivity {

    /**
     * Carries the process name into vm.processName.
     */
    public static final String DATA_ID = "DATA_ID";

    /**
     * 领导意见
     */
    public static final String DATA_LEADER_OPINIONS = "DATA_LEADER_OPINIONS";
    /**
     * 会签意见
     */
    public static final String DATA_COUNTERSIGN_OPINIONS = "DATA_COUNTERSIGN_OPINIONS";

    /**
     * Copied into vm.isPost; it is true when absent.
     */
    public static final String DATA_IS_POST = "DATA_IS_POST";

    public OAPostDocProcessVm vm;
    public OaHainanActivityPostProcessBinding binding;
    public OAItemPostDocProcessAdapter leaderAdapter;
    public OAItemPostDocProcessAdapter countersignAdapter;

    @Override
    public void handleIntent(Intent intent) {
        if (vm == null) {
            vm = new OAPostDocProcessVm();
        }
        vm.processName = intent.getStringExtra(DATA_ID);
        vm.isPost.set(intent.getBooleanExtra(DATA_IS_POST, true));
        // A missing or empty extra is skipped, as is a parsed list that is null or empty, so
        // either section can stay empty.
        if (!TextUtils.isEmpty(intent.getStringExtra(DATA_LEADER_OPINIONS))) {
            List<HistoryAuditRecords> auditRecords1 = JsonUtils.listFromJson(intent.getStringExtra(DATA_LEADER_OPINIONS), HistoryAuditRecords.class);
            if (auditRecords1 != null && auditRecords1.size() > 0) {
                vm.addCompletedRecords(auditRecords1);
            }
        }
        if (!TextUtils.isEmpty(intent.getStringExtra(DATA_COUNTERSIGN_OPINIONS))) {
            List<HistoryAuditRecords> auditRecords1 = JsonUtils.listFromJson(intent.getStringExtra(DATA_COUNTERSIGN_OPINIONS), HistoryAuditRecords.class);
            if (auditRecords1 != null && auditRecords1.size() > 0) {
                vm.addCurrentRecords(auditRecords1);
            }
        }
    }

    @Override
    public void initViews() {
        if (vm == null) {
            vm = new OAPostDocProcessVm();
        }
        binding = (OaHainanActivityPostProcessBinding) bindContentView(R.layout.oa_hainan_activity_post_process);
    }

    @Override
    public void initData() {
        // Needs initRecycler to have created both adapters, and shows whatever handleIntent added.
        leaderAdapter.setData(vm.completedItems);
        countersignAdapter.setData(vm.currentItems);
    }

    @Override
    public void initRecycler() {
        leaderAdapter = new OAItemPostDocProcessAdapter();
        binding.rvLeader.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvLeader.setAdapter(leaderAdapter);
        // The lists are fixed by the intent, so pull-to-refresh and load-more are switched off on
        // both views.
        binding.rvLeader.setEnableRefresh(false);
        binding.rvLeader.setEnableLoadMore(false);

        countersignAdapter = new OAItemPostDocProcessAdapter();
        binding.rvCountersign.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvCountersign.setAdapter(countersignAdapter);
        binding.rvCountersign.setEnableRefresh(false);
        binding.rvCountersign.setEnableLoadMore(false);
    }

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        BaseBindToolbarVm toolbarVm = super.initToolbarVm();
        // The title stays the same whichever list has data.
        toolbarVm.title.set("领导意见");
        return toolbarVm;
    }

    /**
     * 启动流程
     *
     * @param mContext       上下文
     * @param processName
     * @param completedList  领导意见
     * @param currentList    会签意见
     * @param isPost
     */
    public static void start(Context mContext, String processName, List<HistoryAuditRecords> completedList,
                             List<HistoryAuditRecords> currentList, boolean isPost) {
        SoftReference<Context> mActivity = new SoftReference<>(mContext);
        Intent mIntent = new Intent(mActivity.get(), OAPostDocProcessActivity.class);
        mIntent.putExtra(DATA_ID, processName);
        // Both lists travel as JSON strings and are parsed back into HistoryAuditRecords in
        // handleIntent.
        mIntent.putExtra(DATA_LEADER_OPINIONS, JsonUtils.toJson(completedList));
        mIntent.putExtra(DATA_COUNTERSIGN_OPINIONS, JsonUtils.toJson(currentList));
        mIntent.putExtra(DATA_ID, processName);
        mIntent.putExtra(DATA_IS_POST, isPost);
        // Started without a request code, so nothing comes back to the caller.
        mActivity.get().startActivity(mIntent);
    }

}
