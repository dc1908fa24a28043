/*
 * Hosts the detail page for six kinds of OA record (leave, rentCar, safe, meeting, useCar, room).
 * startContainer checks the type and routes here with id, query-type and type extras; initData
 * copies them into the view model, sets the toolbar title, starts the type's load and observes
 * detailResult. On success it embeds that type's detail fragment and builds audit and flow
 * buttons, each tagged with its DTO. onClick handles the opinion, opinion-list and next-node keys
 * itself and forwards other keys to the embedded fragment, together with the opinion, next node
 * and handler ids that onActivityResult stored in the view model.
 */
package com.calvera.oa.hainan.ui.askleave;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import base.app.nav.result.PaginationHelper;
import shared.base.core.utils.AppUtils;
import app.core.base.util.json.JsonUtils;
import app.common.oa.data.AuditorListUtils;
import app.oa.view.clear.ClearListenerHolder;
import app.oa.view.clear.OnClearListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OAAskLeaveDetailButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.databinding.OaHainanFragmentAskLeaveContainerBinding;
import com.calvera.oa.hainan.ui.OAPostDocNextPointActivity;
import com.calvera.oa.hainan.ui.OAPostDocOpinionActivity;
import com.calvera.oa.hainan.ui.agenda.OAAgendaDetailFragment;
import com.calvera.oa.hainan.ui.askleavedetail.OAAskLeaveDetailFragment;
import com.calvera.oa.hainan.ui.auditopinion.OAAuditOpinionListFragment;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;
import com.calvera.oa.hainan.ui.rentcardetail.OARentCarDetailFragment;
import com.calvera.oa.hainan.ui.reserveconfroom.OAReserveConfRoomDetailFragment;
import com.calvera.oa.hainan.ui.securitypatroldetail.OASecurityPatrolDetailFragment;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.Arrays;
import java.util.List;

/**
 * The view model is the state shared by initData, onActivityResult, onClick and onClear. This page
 * is the click listener for every button it builds at runtime, and for the meeting type it is also
 * registered as the clear listener.
 */
public class OACommonInfoContainerFragment extends BaseOAFragment<OaHainanFragmentAskLeaveContainerBinding, OACommonInfoContainerVM> implements OnClearListener, View.OnClickListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Null or empty messages are dropped, so a failed result with no message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }
    /**
     * Static entry point. A null type shows a toast and stops; any other type must be one of the
     * six names. The id, query type and type are then passed as the intent_id, intent_oa_querytype
     * and intent_Pending_type extras that initData reads back.
     */
    public static void startContainer(Context context, String intentId, String oaFileType, String oaQueryType) {
        if (oaFileType == null) {
            AppUtils.showToast(context, "没有获取到业务类型！");
            return;
        }
        boolean isRightType;
        // indexOf returns -1 for any name outside the list, and -1 falls to default. For example
        // "room" gives 5 and is accepted, but "Room" gives -1 because the match is case-sensitive.
        int typeKey = Arrays.asList("leave", "rentCar", "safe", "meeting", "useCar", "room").indexOf(oaFileType);
        switch (typeKey) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                isRightType = true;
                break;
            default:
                isRightType = false;
        }
        if (!isRightType) {
            AppUtils.showToast(context, "敬请期待！");
            return;
        }
        FragmentRequest request = FragmentRouter.build(OACommonInfoContainerFragment.class.getCanonicalName());
        request.extras.putString("intent_id", intentId);
        request.extras.putString("intent_oa_querytype", oaQueryType);
        request.extras.putString("intent_Pending_type", oaFileType);
        request.navigate(context);
    }

    /**
     * Registered with ClearListenerHolder only for the meeting type in initData. It drops the
     * chosen handlers, their joined ids, the next node id and the process text, so the next
     * chooseNext starts empty. The opinion in titleText is kept.
     */
    @Override
    public void onClear() {
        viewModel.messageBuilder = new StringBuffer();
        viewModel.selectedNextPoints.clear();
        viewModel.nextPoints.clear();
        viewModel.hint.setValue(null);
        viewModel.stepPoints.setValue(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_ask_leave_container;
    }

    @Override
    public OACommonInfoContainerVM createViewModel() {
        return (OACommonInfoContainerVM) createViewModel(OACommonInfoContainerVM.class);
    }

    /**
     * The arguments are copied into the view model first because the title switch, the loader
     * switch and the later detailResult observer all branch on pageTitle.
     */
    @Override
    public void initData(Bundle arguments) {
        viewModel.pageTitle.setValue(arguments.getString("intent_Pending_type"));
        viewModel.nodeKey.setValue(arguments.getString("intent_oa_querytype"));
        // Both the type and the query type are required. If either is null or empty, a message is
        // shown and the page closes before any load or observer starts.
        if (viewModel.pageTitle.getValue() == null || viewModel.nodeKey.getValue() == null ||
                TextUtils.isEmpty(viewModel.pageTitle.getValue()) || TextUtils.isEmpty(viewModel.nodeKey.getValue())) {
            onMessage("缺少参数");
            closePage();
            return;
        }
        String intentId = arguments.getString("intent_id");
        // Without an id, isLoading is set true and the toolbar shows the type's own title. With an
        // id, isLoading is false, the shared details title is used, and pageId keeps the id that
        // onClick later sends to the opinion-list and next-node pages.
        if (TextUtils.isEmpty(intentId)) {
            viewModel.isLoading.set(true);
            switch (viewModel.pageTitle.getValue()) {
                case "leave":
                    getToolbarVM().title.set(getString(R.string.oa_ask_leave_title));
                    break;
                case "rentCar":
                    getToolbarVM().title.set(getString(R.string.oa_rent_car_title));
                    break;
                case "safe":
                    getToolbarVM().title.set(getString(R.string.oa_safety_patrol_title));
                    break;
                case "meeting":
                    getToolbarVM().title.set(getString(R.string.oa_meeting_order_title));
                    break;
                case "useCar":
                    getToolbarVM().title.set(getString(R.string.oa_use_car_title));
                    break;
                case "room":
                    getToolbarVM().title.set(getString(R.string.oa_room_title));
                    break;
            }
        } else {
            viewModel.isLoading.set(false);
            getToolbarVM().title.set(getString(R.string.oa_ask_leave_file_details_title));
            viewModel.pageId.setValue(intentId);
        }
        // Each type calls a different view-model loader, and only meeting also registers this page
        // as the clear listener. A type outside the six names matches no case, so nothing is
        // loaded.
        switch (viewModel.pageTitle.getValue()) {
            case "leave":
                viewModel.fetchDetail();
                break;
            case "rentCar":
                viewModel.approveDetail();
                break;
            case "safe":
                viewModel.rejectDetail();
                break;
            case "meeting":
                ClearListenerHolder.setOnClearListener(this);
                viewModel.saveDetail();
                break;
            case "useCar":
                viewModel.withdrawDetail();
                break;
            case "room":
                viewModel.returnDetail();
                break;
        }
        // Null results are ignored. A failure hides the spinner and shows its message, a loading
        // result shows the spinner, and a success builds the page from the OACommonPageDetail it
        // carries.
        viewModel.detailResult.observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.isFailed()) {
                OACommonInfoContainerFragment.this.hideLoading();
                OACommonInfoContainerFragment.this.onMessage(result.getMessage());
            } else if (result.isLoading()) {
                OACommonInfoContainerFragment.this.showLoading();
            } else if (result.isSucceed()) {
                OACommonInfoContainerFragment.this.hideLoading();
                OACommonPageDetail pageDetail = (OACommonPageDetail) result.getData();
                if (pageDetail == null) {
                    return;
                }
                //表示流程节点
                viewModel.subtitle.setValue(pageDetail.getCurrentFlowId());
                // subtitle keeps the current flow id, which chooseNext later sends as
                // CURRENT_FLOWNODE_ID. stepKey keeps the flow tips, which chooseNext sends as
                // DATA_CAN_CHOOSE_NEXT_TIP.
                viewModel.stepKey.setValue(pageDetail.getFlowTips());
                // The edit flag falls back to false when the page button block or its canEdit
                // value is null. It is passed to the embedded fragment as intent_canEdit and also
                // decides whether a meeting's chooseNext reads the agenda request text.
                viewModel.isEditable.set(pageDetail.getPageButton() != null && pageDetail.getPageButton().getCanEdit() != null ? pageDetail.getPageButton().getCanEdit() : false);
                // A null page button or a null flow button list throws inside this try, and the
                // catch leaves stepVisible and stepEnabled at their previous values. The remark
                // button's required flag sets stepVisible, and chooseNext's required flag sets
                // stepEnabled, which chooseNext sends as DATA_CAN_CHOOSE_NEXT.
                try {
                    List<OAAskInnerButtonDTO> flowButtons = pageDetail.getPageButton().getFlowButtons();
                    for (OAAskInnerButtonDTO flowButton : flowButtons) {
                        if (TextUtils.equals(flowButton.getKey(), "remark")) {
                            viewModel.stepVisible.setValue(flowButton.isRequired());
                        } else if (TextUtils.equals(flowButton.getKey(), "chooseNext")) {
                            viewModel.stepEnabled.setValue(flowButton.isRequired());
                        }
                    }
                } catch (Exception e) {
                    //ignore
                }
                // Each branch builds its fragment the same way: the whole detail goes in as a
                // Serializable under intent_Pending_detail, plus the edit flag. detailFragment
                // keeps the instance so onClick can cast it back by type.
                switch (viewModel.pageTitle.getValue()) {
                    case "leave":
                        Fragment askLeaveDetail = new OAAskLeaveDetailFragment();
                        Bundle detailArg = new Bundle();
                        detailArg.putSerializable("intent_Pending_detail", pageDetail);
                        detailArg.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        askLeaveDetail.setArguments(detailArg);
                        detailFragment = askLeaveDetail;
                        break;
                    case "rentCar":
                        Fragment rentCarDetail = new OARentCarDetailFragment();
                        Bundle rentCarArg = new Bundle();
                        rentCarArg.putSerializable("intent_Pending_detail", pageDetail);
                        rentCarArg.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        rentCarDetail.setArguments(rentCarArg);
                        detailFragment = rentCarDetail;
                        break;
                    case "safe":
                        Fragment safetyPatrolDetail = new OASecurityPatrolDetailFragment();
                        Bundle safetyPatrolArg = new Bundle();
                        safetyPatrolArg.putSerializable("intent_Pending_detail", pageDetail);
                        safetyPatrolArg.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        safetyPatrolDetail.setArguments(safetyPatrolArg);
                        detailFragment = safetyPatrolDetail;
                        break;
                    case "meeting":
                        Fragment agendaDetail = new OAAgendaDetailFragment();
                        Bundle agendaArg = new Bundle();
                        agendaArg.putSerializable("intent_Pending_detail", pageDetail);
                        agendaArg.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        agendaDetail.setArguments(agendaArg);
                        detailFragment = agendaDetail;
                        break;
                    case "useCar":
                        Fragment officialCarsDetail = new OAOfficialCarsDetailFragment();
                        Bundle carsArg = new Bundle();
                        carsArg.putSerializable("intent_Pending_detail", pageDetail);
                        carsArg.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        officialCarsDetail.setArguments(carsArg);
                        detailFragment = officialCarsDetail;
                        break;
                    case "room":
                        Fragment roomDetail = new OAReserveConfRoomDetailFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_Pending_detail", pageDetail);
                        bundle.putBoolean("intent_canEdit", viewModel.isEditable.get());
                        roomDetail.setArguments(bundle);
                        detailFragment = roomDetail;
                        break;
                }
                // The detail fragment is added through the parent fragment manager into the view
                // with id oa_hainan_ask_leave, not into this fragment's own child manager.
                getParentFragmentManager().beginTransaction()
                        .add(R.id.oa_hainan_ask_leave, detailFragment)
                        .commit();
                //清空所有子View;
                binding.flowButtonContainer.removeAllViews();
                binding.auditButtonContainer.removeAllViews();
                //根据返回的按钮,添加至结束流程的容器中
                OAAskLeaveDetailButtonDTO pageButtonDTO = pageDetail.getPageButton();
                if (pageButtonDTO != null) {
                    List<OAAskInnerButtonDTO> auditButtons = pageButtonDTO.getAuditButtons();
                    if (auditButtons != null && auditButtons.size() > 0) {
                        for (int i = 0; i < auditButtons.size(); i++) {
                            OAAskInnerButtonDTO s = auditButtons.get(i);
                            // The dimension comes back in pixels and is truncated to int. It
                            // serves as both the margin and the vertical padding of every audit
                            // button.
                            int padding = (int) getResources().getDimension(R.dimen.oa_hainan_ten_height);
                            // A width of 0 with weight 1 shares the row equally among the audit
                            // buttons, whatever their text length.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.weight = 1.0f;
                            // Every button gets left, top and bottom margins, and only the last
                            // one also gets a right margin. With three buttons this gives single
                            // gaps between them and equal margins at both row edges. A lone button
                            // is also the last one, so both of the first two checks give the same
                            // full margin.
                            if (auditButtons.size() == 1) {
                                layoutParams.setMargins(padding, padding, padding, padding);
                            } else if ((auditButtons.size() - 1) == i) {
                                layoutParams.setMargins(padding, padding, padding, padding);
                            } else {
                                layoutParams.setMargins(padding, padding, 0, padding);
                            }
                            TextView textView = new TextView(getContext());
                            // onClick reads this DTO back from the tag to pick the action, so the
                            // tag must be set on every clickable view.
                            textView.setTag(s);
                            // The reject, finishSafe and delete keys get the orange background;
                            // every other key gets the primary one.
                            textView.setBackgroundResource(TextUtils.equals(s.getKey(), "reject") || TextUtils.equals(s.getKey(), "finishSafe") || TextUtils.equals(s.getKey(), "delete") ?
                                    R.drawable.oa_hainan_btn_orange_round_4 : R.drawable.oa_hainan_btn_primary_round_4);
                            textView.setLayoutParams(layoutParams);
                            textView.setPadding(0, padding, 0, padding);
                            textView.setText(s.getName());
                            textView.setMaxLines(1);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_title));
                            // The size is set in COMPLEX_UNIT_PX because getDimension has already
                            // converted the sp resource to pixels. Passing SP here would scale it
                            // a second time.
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.oa_hainan_sixteen_sp));
                            textView.setOnClickListener(this);
                            binding.auditButtonContainer.addView(textView);
                        }
                    }
                    // Flow buttons become full-width rows in flowButtonContainer through
                    // addFlowButton, placed separately from the audit button row built above.
                    List<OAAskInnerButtonDTO> buttonDTOS = pageButtonDTO.getFlowButtons();
                    if (buttonDTOS != null && buttonDTOS.size() > 0) {
                        for (int i = 0; i < buttonDTOS.size(); i++) {
                            OAAskInnerButtonDTO buttonDTO = buttonDTOS.get(i);
                            addFlowButton(buttonDTO);
                        }
                    }
                }
            }
        });

    }

    /**
     * The cast view model is handed to setViewModel, which attaches it to this fragment's binding
     * field.
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        setViewModel((OACommonInfoContainerVM) viewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with a non-null intent is handled. A cancelled opinion or next-node page
        // leaves the earlier choices as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        // 0x5001: opinion page, 0x5002: next flow node page
        if (requestCode == 0x5001) {
            // The opinion goes into titleText. The remark button sends it back to the opinion page
            // as KEY_OPINION, and other button keys pass it to the detail fragment.
            viewModel.titleText.setValue(intent.getStringExtra("KEY_OPINION"));
        } else if (requestCode == 0x5002) {
            // hint keeps the chosen next node id, which is sent back as intent_NextFlownodeId and
            // forwarded to the detail fragment. stepPoints and selectedIndex return to the
            // next-node page as KEY_PROCESS and KEY_PROCESS_PERSONCOUNT. selectedIndex falls back
            // to -1 when the extra is absent.
            viewModel.hint.setValue(intent.getStringExtra("KEY_PROCESS_ID"));
            viewModel.stepPoints.setValue(intent.getStringExtra("KEY_PROCESS"));
            viewModel.isExpanded.set(intent.getBooleanExtra("AUDITOR_HANDLER_SHOW_KEY", false));
            viewModel.selectedIndex.set(intent.getIntExtra("KEY_PROCESS_PERSONCOUNT", -1));
            // Each list is replaced only when its JSON extra is non-empty. A missing or empty
            // extra keeps the list that was already chosen.
            if (!TextUtils.isEmpty(intent.getStringExtra("AUDITOR_LIST_STR_KEY"))) {
                viewModel.selectedNextPoints.clear();
                List<SignChiefVO> selectedNextPoints = JsonUtils.listFromJson(intent.getStringExtra("AUDITOR_LIST_STR_KEY"), SignChiefVO.class);
                viewModel.selectedNextPoints.addAll(AuditorListUtils.toNextPointVms(selectedNextPoints));
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"))) {
                viewModel.nextPoints.clear();
                List<SignChiefVO> nextPoints = JsonUtils.listFromJson(intent.getStringExtra("AUDITOR_HANDLER_LIST_STR_KEY"), SignChiefVO.class);
                viewModel.nextPoints.addAll(AuditorListUtils.toNextPointVms(nextPoints));
            }
            // messageBuilder is rebuilt from nextPoints as comma-joined upload ids: each id is
            // appended with a trailing comma, and the last comma is then deleted. For ids a, b and
            // c this gives "a,b,c". The rebuild also runs when no list extra came back, using the
            // kept nextPoints.
            viewModel.messageBuilder.setLength(0);
            if (viewModel.nextPoints != null && viewModel.nextPoints.size() > 0) {
                for (OAPostDocItemNextPointVm nextPoint : viewModel.nextPoints) {
                    viewModel.messageBuilder.append(nextPoint.uploadId.get());
                    viewModel.messageBuilder.append(",");
                }
                if (viewModel.messageBuilder.length() > 1) {
                    viewModel.messageBuilder.deleteCharAt(viewModel.messageBuilder.length() - 1);
                }
            }
        }
    }

    /**
     * Set on each successful load and cast back to the type's fragment class in onClick. It stays
     * null until the first success, so other button keys are not forwarded before then.
     */
    public Fragment detailFragment;

    /**
     * The view's tag is cast to OAAskInnerButtonDTO, and its key picks the action. showRemark
     * opens the opinion list for pageId, remark and chooseNext open pages for result, and every
     * other key goes to the detail fragment.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        OAAskInnerButtonDTO buttonDTO = (OAAskInnerButtonDTO) tag;
        switch (buttonDTO.getKey()) {
            case "showRemark":
                FragmentRequest fragmentRequest = FragmentRouter.build(OAAuditOpinionListFragment.class.getCanonicalName());
                fragmentRequest.extras.putString("intent_audit_id", viewModel.pageId.getValue());
                fragmentRequest.navigate(getContext());
                break;
            case "remark":
                // Request code 0x5001 brings the returned opinion back through onActivityResult.
                // The current opinion and the record type are passed in as extras.
                FragmentRequest fragmentRequest1 = PaginationHelper.forResult(OAPostDocOpinionActivity.class, 0x5001);
                fragmentRequest1.extras.putString("KEY_OPINION", viewModel.titleText.getValue());
                fragmentRequest1.extras.putBoolean("DATA_IS_POST", false);
                fragmentRequest1.extras.putBoolean("DATA_IS_OPINION", true);
                fragmentRequest1.extras.putString("intent_Pending_type", viewModel.pageTitle.getValue());
                fragmentRequest1.startForResult(this);
                break;
            case "chooseNext":
                // For an editable meeting, the node id comes from the agenda fragment's request
                // text and overwrites subtitle. An empty value shows a message and stops before
                // the next-node page opens.
                if (viewModel.pageTitle.getValue().equals("meeting") && viewModel.isEditable.get()) {
                    String requestText = ((OAAgendaDetailFragment) detailFragment).getRequestText();
                    if (TextUtils.isEmpty(requestText)) {
                        onMessage("缺少当前节点的id,请先选择会议类型");
                        return;
                    }
                    viewModel.subtitle.setValue(requestText);
                }
                // The current selections are sent as JSON extras so the next-node page receives
                // them. What it returns under request code 0x5002 replaces them in
                // onActivityResult.
                FragmentRequest fragmentRequest2 = PaginationHelper.forResult(OAPostDocNextPointActivity.class, 0x5002);
                fragmentRequest2.extras.putString("KEY_AUDIT_ID", viewModel.pageId.getValue());
                fragmentRequest2.extras.putBoolean("KEY_SHOW_COUNTER_SIGN", false);
                fragmentRequest2.extras.putString("CURRENT_FLOW_ID", "");
                fragmentRequest2.extras.putString("CURRENT_FLOWNODE_ID", viewModel.subtitle.getValue());
                fragmentRequest2.extras.putString("KEY_PROCESS", viewModel.stepPoints.getValue());
                fragmentRequest2.extras.putInt("KEY_PROCESS_PERSONCOUNT", viewModel.selectedIndex.get());
                fragmentRequest2.extras.putString("KEY_TRANSACTOR_ID", "");
                fragmentRequest2.extras.putString("KEY_TRANSACTOR", "");
                fragmentRequest2.extras.putString("AUDITOR_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toSignChiefs(viewModel.selectedNextPoints)));
                fragmentRequest2.extras.putString("AUDITOR_HANDLER_LIST_STR_KEY", JsonUtils.toJson(AuditorListUtils.toSignChiefs(viewModel.nextPoints)));
                fragmentRequest2.extras.putBoolean("DATA_IS_POST", true);
                fragmentRequest2.extras.putBoolean("DATA_IS_READER", true);
                fragmentRequest2.extras.putBoolean("DATA_CAN_READER", false);
                fragmentRequest2.extras.putBoolean("DATA_CAN_COOPERATION", false);
                fragmentRequest2.extras.putBoolean("DATA_CAN_CHOOSE_NEXT_WITH_COOPERATION", false);
                fragmentRequest2.extras.putString("DATA_CAN_CHOOSE_NEXT_TIP", viewModel.stepKey.getValue());
                fragmentRequest2.extras.putString("DATA_CAN_CHOOSE_ORGANIZATION_TYPE", "");
                fragmentRequest2.extras.putBoolean("DATA_CAN_CHOOSE_NEXT", viewModel.stepEnabled.getValue());
                fragmentRequest2.extras.putString("intent_Pending_type", viewModel.pageTitle.getValue());
                fragmentRequest2.extras.putString("intent_NextFlownodeId", viewModel.hint.getValue());
                fragmentRequest2.startForResult(this);

                break;
            default:
                // The opinion, the next node id, the comma-joined handler ids and the type are
                // forwarded. Each fragment class names its handler differently, so every type
                // needs its own cast and call.
                if (detailFragment != null) {
                    switch (viewModel.pageTitle.getValue()) {
                        case "leave":
                            ((OAAskLeaveDetailFragment) detailFragment).onButtonClicked(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                        case "rentCar":
                            ((OARentCarDetailFragment) detailFragment).onButtonClick(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                        case "safe":
                            ((OASecurityPatrolDetailFragment) detailFragment).handleInnerButton(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                        case "meeting":
                            ((OAAgendaDetailFragment) detailFragment).submitAction(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                        case "useCar":
                            ((OAOfficialCarsDetailFragment) detailFragment).handleInnerButton(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                        case "room":
                            ((OAReserveConfRoomDetailFragment) detailFragment).submitAction(buttonDTO, viewModel.titleText.getValue(),
                                    viewModel.hint.getValue(), viewModel.messageBuilder.toString(), viewModel.pageTitle.getValue());
                            break;
                    }
                }
        }
    }

    /**
     * Making this fragment the lifecycle owner lets LiveData fields in the view model update the
     * bound layout while the fragment is active.
     */
    public void setViewModel(OACommonInfoContainerVM viewModel) {
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
    }

    /**
     * Builds one full-width row for a flow button: a title with weight 1 fills the width left over
     * after the trailing arrow. The same ten-height dimension gives the row's padding and top
     * margin. The row carries the DTO as its tag and this fragment as its click listener, so a tap
     * reaches onClick with the button's key.
     */
    public final void addFlowButton(OAAskInnerButtonDTO buttonDTO) {
        int padding = (int) getResources().getDimension(R.dimen.oa_hainan_ten_height);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.weight = 1.0f;
        TextView itemTitle = new TextView(getContext());
        itemTitle.setLayoutParams(textParams);
        itemTitle.setText(buttonDTO.getName());
        itemTitle.setMaxLines(1);
        itemTitle.setGravity(Gravity.LEFT);
        itemTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));

        ImageView itemArrow = new ImageView(getContext());
        itemArrow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        itemArrow.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_account_item_arrow));

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.topMargin = padding;

        LinearLayout itemContainer = new LinearLayout(getContext());
        itemContainer.setPadding(padding, padding, padding, padding);
        itemContainer.setBackgroundResource(R.color.bg_global_light);
        itemContainer.setLayoutParams(itemParams);
        itemContainer.removeAllViews();
        itemContainer.addView(itemTitle);
        itemContainer.addView(itemArrow);
        itemContainer.setTag(buttonDTO);
        itemContainer.setOnClickListener(this);
        binding.flowButtonContainer.addView(itemContainer);
    }
}
