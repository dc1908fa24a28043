/*
 * Lets the user choose the next flow node and the people who handle a posted document, shown as
 * two wrapping, removable person lists (sign points and handle points). start() packs the caller's
 * state into intent extras, and handleIntent() unpacks them into the view model; it dereferences
 * viewModel and toolbarVm, so initViews() and initToolbarVm() must have run first. initData()
 * seeds and observes the chosen node, and initRecycler() binds one adapter per list. The picker
 * methods launch child screens whose results return through onActivityResult(), keyed by request
 * code, and update the view model and adapters that all these methods share.
 */
package com.calvera.oa.hainan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableList;
import androidx.lifecycle.Observer;

import app.core.base.util.json.JsonUtils;
import app.common.oa.data.AuditorListUtils;
import oa.postdoc.flow.PostDocApi;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.bind.view.toolbar.BaseBindToolbarActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.FlowNodeDTO;
import com.calvera.oa.hainan.data.model.FlowNodeDTOInner;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.data.model.SimpleVO;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNextPointBinding;
import com.calvera.oa.hainan.ui.adapter.OAItemPostDocNextPointAdapter;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocNextPointVm;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;

public class OAPostDocNextPointActivity extends BaseBindToolbarActivity {

    public OaHainanActivityPostNextPointBinding binding;
    public OAPostDocNextPointVm viewModel;
    /**
     * Also passed to the binding as its handler, so it serves both as the layout's PointCallback
     * and as the first adapter's removal callback.
     */
    public OAPostDocNextPointActivity.FirstListRemoveListener firstListRemoveListener;
    public OAItemPostDocNextPointAdapter firstListAdapter;
    public OAPostDocNextPointActivity.SecondListRemoveListener secondListRemoveListener;
    public OAItemPostDocNextPointAdapter secondListAdapter;
    /**
     * Created in initViews() and read only through the static getAuditorSelectHelper().
     */
    public PostDocApi auditorSelectHelper;
    /**
     * Captured in initToolbarVm() so handleIntent() can set the title later.
     */
    public BaseBindToolbarVm toolbarVm;

    /**
     * Static wrapper around openFlowNodePicker(); onActivityResult() treats the result as a node
     * pick only when requestCode is 32912.
     */
    public static void startFlowNodePicker(OAPostDocNextPointActivity activity, int requestCode) {
        activity.openFlowNodePicker(requestCode);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Extra keys do not match the view-model field names; each key pairs with the same key
        // written in start(), e.g. "KEY_PROCESS" carries start's nodeName into currentNodeName and
        // "intent_NextFlownodeId" carries flowNodeId into nodeName.
        viewModel.handleInfo.set(intent.getStringExtra("KEY_AUDIT_ID"));
        // start() never writes "intent_Pending_type", so message stays null unless the launching
        // intent adds it some other way.
        viewModel.message.setValue(intent.getStringExtra("intent_Pending_type"));
        viewModel.selectAll.set(intent.getBooleanExtra("KEY_SHOW_COUNTER_SIGN", false));
        viewModel.currentNodeId = intent.getStringExtra("CURRENT_FLOW_ID");
        viewModel.remark.set(intent.getStringExtra("CURRENT_FLOWNODE_ID"));
        viewModel.nodeName = intent.getStringExtra("intent_NextFlownodeId");
        viewModel.currentNodeName.set(intent.getStringExtra("KEY_PROCESS"));
        // Default -1 is the same "no node" value the nextNode observer sets when the node is
        // cleared.
        viewModel.selectedIndex.set(intent.getIntExtra("KEY_PROCESS_PERSONCOUNT", -1));
        viewModel.nextNodeId = intent.getStringExtra("KEY_TRANSACTOR_ID");
        viewModel.opinion.set(intent.getStringExtra("KEY_TRANSACTOR"));
        viewModel.errorMessage.setValue(intent.getStringExtra("DATA_CAN_CHOOSE_ORGANIZATION_TYPE"));
        viewModel.loading.set(intent.getBooleanExtra("DATA_CAN_CHOOSE_NEXT", false));

        // A current node named with this literal always starts in multi-select mode, before any
        // node buttons are seen.
        if(TextUtils.equals(viewModel.currentNodeName.get(),"传阅")){
            viewModel.multiSelect.set(true);
        }

        // The sign list is replaced only when the extra is non-empty; otherwise whatever the view
        // model already holds is kept.
        if (!TextUtils.isEmpty(intent.getStringExtra("AUDITOR_LIST_STR_KEY"))) {
            viewModel.signPoints.clear();
            viewModel.signPoints.addAll(AuditorListUtils.toItemVmList(JsonUtils.listFromJson(intent.getStringExtra("AUDITOR_LIST_STR_KEY"), SignChiefVO.class)));
        }
        if(!TextUtils.isEmpty(intent.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"))) {
            viewModel.handlePoints.clear();
            viewModel.handlePoints.addAll(AuditorListUtils.toItemVmList(JsonUtils.listFromJson(intent.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"), SignChiefVO.class)));
            // the flow node id is the part of the upload id after the last "_"
            for(OAPostDocItemNextPointVm vm : viewModel.handlePoints){
                // Any failure, such as a null uploadId, is swallowed and leaves that item's
                // flowNodeId unchanged. Example: "u7_n3" gives "n3"; an id with no "_" gives
                // lastIndexOf -1, so substring(0) keeps the whole string.
                try{
                    String uploadId = vm.uploadId.get();
                    String flowNodeId = uploadId.substring(uploadId.lastIndexOf("_") + 1);
                    vm.flowNodeId.set(flowNodeId);

                }catch(Exception e){

                }
            }
        }

        // Both list flags default to true when absent, while the three action flags below default
        // to false.
        viewModel.showSign.set(intent.getBooleanExtra("DATA_IS_POST", true));
        viewModel.showHandle.set(intent.getBooleanExtra("DATA_IS_READER", true));
        viewModel.showSubmit.set(intent.getBooleanExtra("DATA_CAN_READER", false));
        viewModel.showReturn.set(intent.getBooleanExtra("DATA_CAN_COOPERATION", false));
        viewModel.showCopy.set(intent.getBooleanExtra("DATA_CAN_CHOOSE_NEXT_WITH_COOPERATION", false));
        viewModel.signInfo.set(intent.getStringExtra("DATA_CAN_CHOOSE_NEXT_TIP"));

        // The list title changes only when the sign section is hidden: showHandle true picks the
        // circulation title, false picks the co-handler title.
        if(!viewModel.showSign.get()){
            viewModel.signListTitle.set(viewModel.showHandle.get() ? "传阅人员列表" : "协办人员列表");
        }
        // The title is the next-handler text whenever either showSign or showHandle is true; only
        // when both are false does it become the co-handler picker title.
        toolbarVm.title.set(viewModel.showSign.get() ? "下一办理人" : viewModel.showHandle.get() ? "下一办理人" : "选择协办人");

    }

    @Override
    public void initViews() {
        // The view model is created here, not in a field initializer, and everything later in the
        // screen dereferences it.
        viewModel = new OAPostDocNextPointVm();
        firstListRemoveListener = new OAPostDocNextPointActivity.FirstListRemoveListener();
        secondListRemoveListener = new OAPostDocNextPointActivity.SecondListRemoveListener();
        binding = (OaHainanActivityPostNextPointBinding) bindContentView(R.layout.oa_hainan_activity_post_next_point);
        binding.setVm(viewModel);
        binding.setHandler(firstListRemoveListener);
        auditorSelectHelper = new PostDocApi();
    }

    @Override
    public void initData() {
        // Seed node built from the values handleIntent() read; the observer compares against this
        // exact instance to tell the first delivery apart from later picker results.
        final FlowNodeDTO flowNodeDTO = new FlowNodeDTO();
        flowNodeDTO.setFlowNodeId(viewModel.nodeName);
        flowNodeDTO.setFlowNodeName(viewModel.currentNodeName.get());
        flowNodeDTO.setPersonCount(viewModel.selectedIndex.get());
        // The node is seeded before observe() so the observer receives it on its first delivery.
        // That first delivery keeps the nextNodeId, opinion and multi-select state read from the
        // intent.
        viewModel.nextNode.setValue(flowNodeDTO);
        viewModel.nextNode.observe(this, new Observer<FlowNodeDTO>() {
            @Override
            public void onChanged(FlowNodeDTO nextNode) {
                if (nextNode != null) {
                    // Identity, not equals(), is used: only a node other than the seed, and one
                    // with a non-empty id, clears the previously chosen transactor id and opinion.
                    if (nextNode != flowNodeDTO && !TextUtils.isEmpty(nextNode.getFlowNodeId())) {
                        OAPostDocNextPointActivity.this.viewModel.nextNodeId = "";
                        OAPostDocNextPointActivity.this.viewModel.opinion.set("");
                    }
                    // Reads nextNode.getValue() rather than the parameter; both are the same
                    // object while the value is unchanged between setValue and delivery.
                    OAPostDocNextPointActivity.this.viewModel.nodeName = OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().getFlowNodeId();
                    OAPostDocNextPointActivity.this.viewModel.currentNodeName.set(OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().getFlowNodeName());
                    OAPostDocNextPointActivity.this.viewModel.selectedIndex.set(OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().getPersonCount());
                    List<FlowNodeDTOInner> button = OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().getButtonDTOList();
                    //有多选按钮
                    if(button != null && button.size() > 0){
                        for(FlowNodeDTOInner buttonInner : button){
                            // Buttons whose parameter is "partly" name the sign list and those
                            // with "all" name the handle list; if several match, the last one
                            // wins.
                            if(TextUtils.equals(buttonInner.getParameter(), "partly")){
                                OAPostDocNextPointActivity.this.viewModel.signNames.set(buttonInner.getName());
                            }else if(TextUtils.equals(buttonInner.getParameter(), "all")){
                                OAPostDocNextPointActivity.this.viewModel.handleNames.set(buttonInner.getName());
                            }
                        }
                        OAPostDocNextPointActivity.this.viewModel.multiSelect.set(true);
                    }else if(nextNode != flowNodeDTO){
                        OAPostDocNextPointActivity.this.viewModel.multiSelect.set(false);
                    }

                } else {
                    // A null node, e.g. a picker result without "selected_DTO", resets the id,
                    // name and person count to empty values and -1.
                    OAPostDocNextPointActivity.this.viewModel.nodeName = "";
                    OAPostDocNextPointActivity.this.viewModel.currentNodeName.set("");
                    OAPostDocNextPointActivity.this.viewModel.selectedIndex.set(-1);
                }
            }
        });

        this.viewModel.selectedVo.observe(this, new Observer<SimpleVO>() {
            @Override
            public void onChanged(SimpleVO simpleVO) {
                // Copies the selected entry's key and value into nextNodeId and opinion; a null
                // value posted to selectedVo would fail here.
                OAPostDocNextPointActivity.this.viewModel.nextNodeId = OAPostDocNextPointActivity.this.viewModel.selectedVo.getValue().getKey();
                OAPostDocNextPointActivity.this.viewModel.opinion.set(OAPostDocNextPointActivity.this.viewModel.selectedVo.getValue().getValue());
            }
        });
    }

    /**
     * Sends the current sign list as JSON; the reply is read in onActivityResult() when
     * requestCode is 39064.
     */
    public final void openCounterSignPicker(int requestCode){
        Intent intent = new Intent();
        intent.setClass(this, OACounterSignSelectedActivity.class);
        intent.putExtra("newAuditId", viewModel.handleInfo.get());
        intent.putExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toSignChiefList(viewModel.signPoints)));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Adapters are created only once, so repeated calls keep their data; new layout managers are
     * built each time because a RecyclerView LayoutManager can be attached to only one
     * RecyclerView.
     */
    @Override
    public void initRecycler() {
        if(firstListAdapter == null) {
            firstListAdapter = new OAItemPostDocNextPointAdapter(firstListRemoveListener);
            firstListAdapter.setData(viewModel.signPoints);
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvSignPoints.setLayoutManager(layoutManager);
        binding.rvSignPoints.setAdapter(firstListAdapter);

        FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(getContext());
        layoutManager1.setFlexDirection(FlexDirection.ROW);
        layoutManager1.setFlexWrap(FlexWrap.WRAP);
        layoutManager1.setJustifyContent(JustifyContent.FLEX_START);

        if(secondListAdapter == null) {
            secondListAdapter = new OAItemPostDocNextPointAdapter(secondListRemoveListener);
            secondListAdapter.setData(viewModel.handlePoints);
        }
        binding.rvHandlePoints.setLayoutManager(layoutManager1);
        binding.rvHandlePoints.setAdapter(secondListAdapter);
    }

    /**
     * Sends the current node as "selected_DTO" so the picker can show it; the reply replaces
     * nextNode through the 32912 case.
     */
    public final void openFlowNodePicker(int requestCode){
        Intent intent = new Intent();
        intent.setClass(this, FlowNodeActivity.class);
        intent.putExtra("newAuditId", viewModel.handleInfo.get());
        intent.putExtra("selected_DTO", viewModel.nextNode.getValue());
        intent.putExtra("currentFlowNodeId", viewModel.remark.get());
        intent.putExtra("intent_Pending_type", viewModel.message.getValue());
        startActivityForResult(intent, requestCode);
    }

    @Override
    public BaseBindToolbarVm initToolbarVm() {
        toolbarVm = super.initToolbarVm();
        return toolbarVm;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, are ignored for all three request codes.
        if(resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Handler picks: each uploadId becomes id + "_" + current node id, the reverse of
                // the split in handleIntent(); e.g. id "u7" and node "n3" give "u7_n3". nextNode
                // must hold a value here.
                case 39065:
                    if(!TextUtils.isEmpty(data.getStringExtra("AUDITOR_LIST_STR_KEY"))) {
                        List<OAPostDocItemNextPointVm> handlers = AuditorListUtils.toItemVmList(JsonUtils.listFromJson(data.getStringExtra("AUDITOR_LIST_STR_KEY"), SignChiefVO.class));
                        for(OAPostDocItemNextPointVm vm : handlers){
                            vm.uploadId.set(vm.id.get() + "_" + viewModel.nextNode.getValue().getFlowNodeId());
                            vm.flowNodeId.set(viewModel.nodeName);
                        }
                        //只有两种情况下可以替换
                        if(OAPostDocNextPointActivity.this.viewModel.currentNode.getValue() != null
                                && (OAPostDocNextPointActivity.this.viewModel.currentNode.getValue().isRemove()
                                || OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().isRemove())){
                            secondListAdapter.getData().clear();
                        }

                        // Newly picked people already in the list are dropped, so existing entries
                        // keep their data; e.g. list [a, b] plus picks [b, c] gives [a, b, c].
                        for(OAPostDocItemNextPointVm old : secondListAdapter.getData()){
                            Iterator<OAPostDocItemNextPointVm> it = handlers.iterator();
                            while(it.hasNext()){
                                OAPostDocItemNextPointVm newVm = it.next();
                                if(TextUtils.equals(old.id.get(), newVm.id.get())){
                                    it.remove();
                                }
                            }
                        }
                        secondListAdapter.getData().addAll(handlers);
                        secondListAdapter.notifyDataSetChanged();
                    }
                    break;
                case 39064:
                    if(!TextUtils.isEmpty(data.getStringExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY"))) {
                        // Countersign picks replace the whole sign list instead of merging with
                        // it.
                        viewModel.signPoints.clear();
                        viewModel.signPoints.addAll(AuditorListUtils.toItemVmList(JsonUtils.listFromJson(data.getStringExtra("AUDITOR_COUNTERSIGN_LIST_STR_KEY"), SignChiefVO.class)));
                        firstListAdapter.setData(viewModel.signPoints);
                    }
                    break;
                // Node pick: the old nextNode is moved into currentNode before being overwritten,
                // so currentNode always holds the previous pick, and setValue() runs the nextNode
                // observer.
                case 32912:
                    if(OAPostDocNextPointActivity.this.viewModel.nextNode.getValue() != null){
                        OAPostDocNextPointActivity.this.viewModel.currentNode.setValue(OAPostDocNextPointActivity.this.viewModel.nextNode.getValue());
                    }
                    OAPostDocNextPointActivity.this.viewModel.nextNode.setValue((FlowNodeDTO) data.getExtras().get("selected_DTO"));
                    // Same rule as the 39065 case: leaving or entering a node that reports
                    // isRemove() empties the handler list, because people chosen for one node no
                    // longer apply.
                    if(OAPostDocNextPointActivity.this.viewModel.currentNode.getValue() != null
                            && (OAPostDocNextPointActivity.this.viewModel.currentNode.getValue().isRemove()
                                || OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().isRemove())){
                        secondListAdapter.getData().clear();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static access to the helper, which the class itself never calls.
     */
    public static PostDocApi getAuditorSelectHelper(OAPostDocNextPointActivity activity) {
        return activity.auditorSelectHelper;
    }

    /**
     * Each argument goes under the extra key that handleIntent() reads back, so the order of
     * parameters and keys must stay matched; the two person lists travel as JSON of SignChiefVO
     * lists.
     */
    public static void start(Activity activity, int requestCode, String auditId, boolean selectAll, String currentNodeId, String remark,
                             String nodeName, int selectedIndex, String nextNodeId, String opinion,
                             ObservableList<OAPostDocItemNextPointVm> signPoints,
                             ObservableList<OAPostDocItemNextPointVm> handlePoints,
                             boolean showSign, boolean showHandle, boolean showSubmit,
                             boolean showReturn, boolean showCopy, String signInfo, String errorMessage,
                             boolean showPoupWin, String flowNodeId){
        SoftReference<Activity> mActivity = new SoftReference<Activity>(activity);
        Intent intent = new Intent((Context) mActivity.get(), OAPostDocNextPointActivity.class);
        intent.putExtra("KEY_AUDIT_ID", auditId);
        intent.putExtra("KEY_SHOW_COUNTER_SIGN", selectAll);
        intent.putExtra("CURRENT_FLOW_ID", currentNodeId);
        intent.putExtra("CURRENT_FLOWNODE_ID", remark);
        intent.putExtra("KEY_PROCESS", nodeName);
        intent.putExtra("KEY_PROCESS_PERSONCOUNT", selectedIndex);
        intent.putExtra("KEY_TRANSACTOR_ID", nextNodeId);
        intent.putExtra("KEY_TRANSACTOR", opinion);
        intent.putExtra("AUDITOR_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toSignChiefList(signPoints)));
        intent.putExtra("AUDITOR_HANDLER_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toSignChiefList(handlePoints)));
        intent.putExtra("DATA_IS_POST", showSign);
        intent.putExtra("DATA_IS_READER", showHandle);
        intent.putExtra("DATA_CAN_READER", showSubmit);
        intent.putExtra("DATA_CAN_COOPERATION", showReturn);
        intent.putExtra("DATA_CAN_CHOOSE_NEXT_WITH_COOPERATION", showCopy);
        intent.putExtra("DATA_CAN_CHOOSE_NEXT_TIP", signInfo);
        intent.putExtra("DATA_CAN_CHOOSE_ORGANIZATION_TYPE", errorMessage);
        intent.putExtra("DATA_CAN_CHOOSE_NEXT", showPoupWin);
        intent.putExtra("intent_NextFlownodeId", flowNodeId);
        mActivity.get().startActivityForResult(intent, requestCode);
    }

    /**
     * Unlike the 39065 result, which merges, a list delivered here replaces the whole handler
     * list, and each entry gets the same uploadId and flowNodeId tagging; data errors are ignored.
     */
    public class AuditorListObserver extends BaseDataObserver {

        @Override
        public void onNext(Object o) {
            List<OAPostDocItemNextPointVm> handlers = (List<OAPostDocItemNextPointVm>) o;
            for(OAPostDocItemNextPointVm vm : handlers){
                vm.uploadId.set(vm.id.get() + "_" + OAPostDocNextPointActivity.this.viewModel.nextNode.getValue().getFlowNodeId());
                vm.flowNodeId.set(OAPostDocNextPointActivity.this.viewModel.nodeName);
            }
            secondListAdapter.getData().clear();
            secondListAdapter.getData().addAll(handlers);
            secondListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDataError(DataException e) {

        }
    }

    /**
     * Tapping a person in the sign list unchecks that item and removes it from the first adapter's
     * list, then redraws the whole list.
     */
    public class FirstListRemoveListener implements OAPostDocNextPointVm.PointCallback, OAPostDocItemNextPointVm.NextPointCallback{

        public final OAPostDocNextPointActivity activity = OAPostDocNextPointActivity.this;

        @Override
        public void onSelect(OAPostDocItemNextPointVm posNextPointVm) {
            firstListAdapter.getData().indexOf(posNextPointVm);
            posNextPointVm.check.set(false);
            firstListAdapter.getData().remove(posNextPointVm);
            firstListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same removal behaviour as the first listener, applied to the handler list and its adapter.
     */
    public class SecondListRemoveListener implements OAPostDocItemNextPointVm.NextPointCallback{

        @Override
        public void onSelect(OAPostDocItemNextPointVm posNextPointVm) {
            secondListAdapter.getData().indexOf(posNextPointVm);
            posNextPointVm.check.set(false);
            secondListAdapter.getData().remove(posNextPointVm);
            secondListAdapter.notifyDataSetChanged();
        }
    }
}
