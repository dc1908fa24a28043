/*
 * Lets the user pick who handles the next flow node and returns the picks to the starting screen
 * as a JSON list under KEY_AUDITOR_LIST_STR. start packs the auditors already chosen, the audit
 * id, the node id, a selection limit and a pending type into the Intent. handleIntent copies them
 * into vm and seeds both defaultList and selectedList from the JSON, then initData fetches the
 * node's staff through StaffObserver. StaffObserver ticks staff whose id is in selectedList, and
 * ChooseListener keeps selectedList in step with taps and the limit. The toolbar's 完成 returns
 * selectedList, while the default confirm returns defaultList untouched.
 */
package com.calvera.oa.hainan.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.util.json.JsonUtils;
import app.common.bind.view.base.listener.OnItemListener;
import app.common.bind.view.base.listener.OnToolbarListener;
import app.common.oa.data.AuditorListUtils;
import oa.postdoc.flow.PostDocApi;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNextPointUserChooseBinding;
import com.calvera.oa.hainan.ui.adapter.OAItemPostDocNextPointUserAdapter;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocNextPointUserChooseVm;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 选择下一结点处理人
 */
public class OAPostDocNextPointUserChooseActivity extends BaseBindToolbarActivity {

    /**
     * list str
     */
    public static final String KEY_AUDITOR_LIST_STR = "AUDITOR_LIST_STR_KEY";
    /**
     * 审核项ID
     */
    public static final String AUDITID = "NEWAUDITID";
    /**
     * 结点Id
     */
    public static final String CURRENTFLOWNODEID = "CURRENTFLOWNODEID";
    /**
     * 结点最大处理人数
     */
    public static final String DATA_FLOWNODE_MAXIMUMTHRESHOLD = "DATA_FLOWNODE_MAXIMUMTHRESHOLD";
    /**
     * 待办类型
     */
    public static final String DATA_PENDING_TYPE = "intent_Pending_type";

    /**
     * Holds the intent values and the three lists. It is created in initViews, so handleIntent and
     * initData depend on initViews having run first.
     */
    public OAPostDocNextPointUserChooseVm vm;

    public OaHainanActivityPostNextPointUserChooseBinding binding;

    public PostDocApi presenter;

    public OAItemPostDocNextPointUserAdapter adapter;

    /**
     * One object serves as item listener, toolbar listener and adapter callback, so every row tap
     * and toolbar action ends in ChooseListener.
     */
    public ChooseListener listener;

    public BaseBindToolbarVm toolbarVm;

    @Override
    public void handleIntent(Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra(KEY_AUDITOR_LIST_STR))) {
            // defaultList keeps the auditors as passed in, for onConfirmDefault. selectedList
            // starts with the same people but is edited by onSelect, so each gets its own parsed
            // list.
            vm.defaultList.addAll(AuditorListUtils.toItemVmList(JsonUtils.listFromJson(intent.getStringExtra(KEY_AUDITOR_LIST_STR), SignChiefVO.class)));
            vm.selectedList.addAll(AuditorListUtils.toItemVmList(JsonUtils.listFromJson(intent.getStringExtra(KEY_AUDITOR_LIST_STR), SignChiefVO.class)));
        }
        vm.auditId.set(intent.getStringExtra(AUDITID));
        vm.currentFlowNodeId.set(intent.getStringExtra(CURRENTFLOWNODEID));
        // This is -1 when the extra is absent, and onSelect treats any negative limit as no limit.
        vm.maxThreshold.set(intent.getIntExtra(DATA_FLOWNODE_MAXIMUMTHRESHOLD, -1));
        vm.pendingType.set(intent.getStringExtra(DATA_PENDING_TYPE));
        toolbarVm.title.set("处理人员选择");
    }

    @Override
    public void initViews() {
        vm = new OAPostDocNextPointUserChooseVm();
        listener = new ChooseListener();
        binding = (OaHainanActivityPostNextPointUserChooseBinding) bindContentView(R.layout.oa_hainan_activity_post_next_point_user_choose);
    }

    @Override
    public void initData() {
        // requestStaffList reads auditId, currentFlowNodeId and pendingType, so it must run after
        // handleIntent has filled them.
        presenter = new PostDocApi();
        requestStaffList();
    }

    @Override
    public void initRecycler() {
        adapter = new OAItemPostDocNextPointUserAdapter(listener);
        // The adapter starts on the empty staffList; StaffObserver.onNext fills that list and
        // hands it to the adapter again.
        adapter.setData(vm.staffList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public OnItemListener getItemListener() {
        return listener;
    }

    @Override
    public OnToolbarListener getToolbarListener() {
        return listener;
    }

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        toolbarVm = super.initToolbarVm();
        toolbarVm.rightText.set("完成");
        return toolbarVm;
    }

    /**
     * 请求处理人列表
     */
    public void requestStaffList() {
        // A null or empty pending type uses /oa/flowNode/getStaff and any other value uses
        // /oa/common/flow/getStaff. Both paths get the same audit and node ids.
        presenter.fetchNextPoints(new StaffObserver(), TextUtils.isEmpty(vm.pendingType.get()) ? "/oa/flowNode/getStaff" : "/oa/common/flow/getStaff", vm.auditId.get(), vm.currentFlowNodeId.get());
    }

    /**
     * 开始当前页面
     *
     * @param activity          起始activity
     * @param requestCode       请求码
     * @param auditorListStr    审核人员列表
     * @param auditID           审核项目ID
     * @param currentFlowNodeId 流程结点ID
     * @param thresholdNum      最大选择人员数量
     * @param typeStr           待办类型
     */
    public static void start(Activity activity, int requestCode, String auditorListStr, String auditID,
                             String currentFlowNodeId, int thresholdNum, String typeStr) {
        SoftReference<Activity> mActivity = new SoftReference<>(activity);
        Intent mIntent = new Intent(mActivity.get(), OAPostDocNextPointUserChooseActivity.class);
        // The list extra is left out when empty, which handleIntent's isEmpty check reads the same
        // as an empty string. A thresholdNum below zero means no limit.
        if (!TextUtils.isEmpty(auditorListStr)) {
            mIntent.putExtra(KEY_AUDITOR_LIST_STR, auditorListStr);
        }
        mIntent.putExtra(AUDITID, auditID);
        mIntent.putExtra(CURRENTFLOWNODEID, currentFlowNodeId);
        mIntent.putExtra(DATA_FLOWNODE_MAXIMUMTHRESHOLD, thresholdNum);
        mIntent.putExtra(DATA_PENDING_TYPE, typeStr);
        // It is started for result, so the caller receives the chosen list in onActivityResult
        // under requestCode.
        mActivity.get().startActivityForResult(mIntent, requestCode);
    }

    /**
     * 处理人员列表监听
     */
    public class StaffObserver extends BaseDataObserver<List<OAPostDocItemNextPointVm>> {

        @Override
        public void onDataError(DataException e) {
            showError(e.getMsg());
        }

        @Override
        public void onNext(List<OAPostDocItemNextPointVm> list) {
            // The list is replaced, not merged, so a repeated fetch does not duplicate rows.
            vm.staffList.clear();
            vm.staffList.addAll(list);
            // 判断默认选中人员
            for (OAPostDocItemNextPointVm item : vm.staffList) {
                for (OAPostDocItemNextPointVm node : vm.selectedList) {
                    // Matching is by id because selectedList holds items built from the intent
                    // JSON, while staffList holds the fetched items. For example, a fetched id
                    // found among two preset auditors is ticked and stamped with the current node
                    // id. The check runs staff size times selected size.
                    if (TextUtils.equals(item.id.get(), node.id.get())) {
                        item.check.set(true);
                        item.flowNodeId.set(vm.currentFlowNodeId.get());
                    }
                }
            }
            adapter.setData(vm.staffList);
        }
    }

    /**
     * item Listener
     */
    public class ChooseListener implements OnToolbarListener, OAPostDocItemNextPointVm.NextPointCallback, OnItemListener {

        @Override
        public void onSelect(OAPostDocItemNextPointVm vm) {
            // The parameter vm is the tapped row and shadows the activity's vm field, which is why
            // the field is reached through OAPostDocNextPointUserChooseActivity.this.
            if (vm.check.get()) {
                vm.check.set(!vm.check.get());
                //移除选中的人
                for (OAPostDocItemNextPointVm item : OAPostDocNextPointUserChooseActivity.this.vm.selectedList) {
                    if (TextUtils.equals(item.id.get(), vm.id.get())) {
                        // The entry is removed by id because the stored entry can be a different
                        // object from the row, since preset auditors come from the intent. The
                        // break stops the for-each before it iterates a list it just changed,
                        // which would throw ConcurrentModificationException.
                        OAPostDocNextPointUserChooseActivity.this.vm.selectedList.remove(item);
                        break;
                    }
                }
            } else {
                boolean toSelect = true;
                // 判断最大处理人数
                if (OAPostDocNextPointUserChooseActivity.this.vm.maxThreshold.get() >= 0
                        && OAPostDocNextPointUserChooseActivity.this.vm.selectedList.size() >= OAPostDocNextPointUserChooseActivity.this.vm.maxThreshold.get()) {
                    showError(new StringBuilder("您最多只能选择").append(OAPostDocNextPointUserChooseActivity.this.vm.maxThreshold.get()).append("人").toString());
                    toSelect = false;
                }
                if (toSelect) {
                    vm.check.set(!vm.check.get());
                    // 已在选中列表中则不重复添加
                    for (OAPostDocItemNextPointVm node : OAPostDocNextPointUserChooseActivity.this.vm.selectedList) {
                        if (TextUtils.equals(node.id.get(), vm.id.get())) {
                            return;
                        }
                    }
                    OAPostDocNextPointUserChooseActivity.this.vm.selectedList.add(vm);
                }
            }
        }

        @Override
        public void onConfirm() {
            // Confirming needs at least one pick. The result reuses the input key and the
            // SignChiefVO JSON shape, so the caller can read it the way it wrote it.
            if (vm.selectedList != null && vm.selectedList.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra(KEY_AUDITOR_LIST_STR, JsonUtils.toJson(AuditorListUtils.toSignChiefList(vm.selectedList)));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showError("请选择人员");
            }
        }

        @Override
        public void onConfirmDefault() {
            // Returns the auditors passed in, unchanged by any taps, with RESULT_OK. With none
            // passed in, it leaves through onBackPressed instead.
            if (vm.defaultList != null && vm.defaultList.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra(KEY_AUDITOR_LIST_STR, JsonUtils.toJson(AuditorListUtils.toSignChiefList(vm.defaultList)));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                onBackPressed();
            }
        }
    }

}
