/*
 * Drives an agenda detail page. initData loads the page detail and the edit flag into
 * OAAgendaDetailVM and observes its result LiveData to show loading, toast messages and close the
 * page. A button press goes through submitAction, which copies inputs into the view model,
 * validates them by button key and opens one shared confirm dialog. That dialog's iconResId
 * carries an action code, and onConfirm maps the code back to a submit call. Two picker dialogs,
 * one for the meeting type and one for the planned meeting, are created lazily, reused, and open
 * only when canEdit is true.
 */
package com.calvera.oa.hainan.ui.agenda;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.MeetingDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.SafetyPatrolItem;
import com.calvera.oa.hainan.databinding.OaHainanFragmentAgendaDetailBinding;
import app.oa.view.common.CommonDialog;
import app.oa.view.meetingtype.OAMeetingTypeDialog;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.meetingtype.OAMeetingTypeDialogVM;
import app.oa.dialog.meetingtype.MeetingTypeDialog;
import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.planmeetingtype.OAPlanMeetingTypeDialogVM;
import com.calvera.oa.hainan.vm.DialogCommonVM;

/**
 * The detail listener lets the view model ask for the pickers. The common dialog listener receives
 * the confirm dialog's buttons.
 */
public class OAAgendaDetailFragment extends BaseOAFragment
        implements OAAgendaDetailVM.DetailListener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Null or empty messages are dropped, so a result without a message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    public String getRequestText() {
        // Maps a null or empty flow id to "" so callers never get null.
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).flowId.getValue())) {
            return "";
        }
        return ((OAAgendaDetailVM) viewModel).flowId.getValue();
    }

    /**
     * 校验提交审核信息
     */
    public final boolean validateAudit() {
        // Audit needs an agenda id, an opinion when remarkRequired is true, and both next step and
        // next user when chooseNextRequired is true. A null flag counts as not required.
        if (!checkId()) {
            return false;
        }
        if (((OAAgendaDetailVM) viewModel).remarkRequired.getValue() != null && ((OAAgendaDetailVM) viewModel).remarkRequired.getValue() && TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).opinion.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        // Either field empty fails; for example, a chosen step with no user shows the same
        // message.
        if (((OAAgendaDetailVM) viewModel).chooseNextRequired.getValue() != null && ((OAAgendaDetailVM) viewModel).chooseNextRequired.getValue() && (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).nextStep.getValue()) || TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).nextUser.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }
        return true;
    }

    /**
     * 校验提交审核意见信息（只需要校验意见信息）
     */
    public final boolean validateAuditOpinion() {
        // Same checks as validateAudit without the next-handler rule.
        if (!checkId()) {
            return false;
        }
        if (((OAAgendaDetailVM) viewModel).remarkRequired.getValue() != null && ((OAAgendaDetailVM) viewModel).remarkRequired.getValue() && TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).opinion.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        return true;
    }

    /**
     * 校验提交议题信息
     */
    public final boolean validateAgendaFields() {

        // Checks stop at the first empty field in this order: step name, meeting type, planned
        // meeting, title, content, then next handler. This method does not check the agenda id.
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).stepName.getValue())) {
            onMessage("未获取到议题申请事项");
            return false;
        }
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).meetingTypeOne.getValue())) {
            onMessage("请选择会议类型");
            return false;
        }
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).meetingTypeTwo.getValue())) {
            onMessage("请选择拟列会议");
            return false;
        }
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).meetingName.getValue())) {
            onMessage("请输入议题名称");
            return false;
        }
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).businessRemark.getValue())) {
            onMessage("请输入议题内容");
            return false;
        }

        // Same next-handler rule as validateAudit, with a null flag counting as not required.
        if (((OAAgendaDetailVM) viewModel).chooseNextRequired.getValue() != null && ((OAAgendaDetailVM) viewModel).chooseNextRequired.getValue() && (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).nextStep.getValue()) || TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).nextUser.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }
        return true;
    }

    public final boolean checkId() {
        // Audit, edit and opinion paths call this first; beginNode does not.
        if (TextUtils.isEmpty(((OAAgendaDetailVM) viewModel).agendaId.getValue())) {
            onMessage("未获取到id");
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_agenda_detail;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Casts to the agenda view model; any other ViewModel type here throws ClassCastException.
        bindViewModel((OAAgendaDetailVM) viewModel);
    }

    /**
     * The layout receives the view model and this fragment. Setting the lifecycle owner lets its
     * LiveData expressions update as values change.
     */
    public void bindViewModel(OAAgendaDetailVM vm) {
        ((OaHainanFragmentAgendaDetailBinding) binding).setVm(vm);
        ((OaHainanFragmentAgendaDetailBinding) binding).setFragment(this);
        ((OaHainanFragmentAgendaDetailBinding) binding).setLifecycleOwner(this);
    }

    // 会议类型的弹窗
    public OAMeetingTypeDialog meetingTypeDialog;
    // 拟列会议的弹窗
    public MeetingTypeDialog planMeetingTypeDialog;

    /**
     * 会议类型的item点击事件
     */
    public OAMeetingTypeDialogItemVM.MeetingTypeItemListener meetingTypeItemListener = new OAMeetingTypeDialogItemVM.MeetingTypeItemListener() {

        @Override
        public void onMeetingTypeItemClicked(OAMeetingTypeDialogItemVM itemVM) {
            // Single choice: every item is cleared, then the clicked row is marked, on the
            // dialog's rows and on the view model's items of the same name. Read-only pages
            // ignore clicks.
            if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
                for (SafetyPatrolItem item : ((OAAgendaDetailVM) viewModel).items) {
                    item.setScale(TextUtils.equals(item.getName(), itemVM.name.get()));
                }
                // Rows are cleared through the dialog's adapter, so this relies on
                // meetingTypeDialog having been built. Clicks only come from that dialog, which is
                // created before it is shown.
                for (OAMeetingTypeDialogItemVM row : meetingTypeDialog.adapter.getData()) {
                    row.scale.set(false);
                }
                itemVM.scale.set(true);

            }
        }
    };
    /**
     * 会议类型的dialog的事件
     */
    public OAMeetingTypeDialogVM.MeetingTypeDialogListener meetingTypeListener = new OAMeetingTypeDialogVM.MeetingTypeDialogListener() {
        @Override
        public void onCancel() {
            // Cancel only closes the dialog. Marks already set on the view model's items by clicks
            // stay in place.
            meetingTypeDialog.dismiss();
        }

        @Override
        public void onConfirm() {
            // Writes the first marked item's name to both the value and the display field.
            // getTypes is then called even if no item is marked, in which case meetingTypeOne
            // keeps its old value.
            if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
                for (SafetyPatrolItem item : ((OAAgendaDetailVM) viewModel).items) {
                    if (item.isScale()) {
                        ((OAAgendaDetailVM) viewModel).meetingTypeOne.setValue(item.getName());
                        ((OAAgendaDetailVM) viewModel).meetingTypeOneDisplay.setValue(item.getName());
                        break;
                    }
                }
                ((OAAgendaDetailVM) viewModel).getTypes();
            }
            meetingTypeDialog.dismiss();
        }

        @Override
        public void onRefresh() {
            // Same steps as onRefresh(OAAgendaDetailVM): build the dialog once or dismiss the
            // reused one, reset its texts, load items with the current display name, then show it.
            if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
                ObservableList<SafetyPatrolItem> items = ((OAAgendaDetailVM) viewModel).items;
                if (meetingTypeDialog == null) {
                    // Only the first call constructs the dialog. Later calls dismiss the existing
                    // one before refilling and showing it.
                    meetingTypeDialog = new OAMeetingTypeDialog(getContext(), meetingTypeListener, meetingTypeItemListener);
                } else {
                    meetingTypeDialog.dismiss();
                }

                meetingTypeDialog.viewModel.cancelText.set("取消");
                meetingTypeDialog.viewModel.title.set("请选择会议类型");
                meetingTypeDialog.viewModel.confirmText.set("确定");
                meetingTypeDialog.setMeetingTypes(items, ((OAAgendaDetailVM) viewModel).meetingTypeOneDisplay.getValue());
                meetingTypeDialog.show();
            }
        }
    };

    /**
     * 拟列会议的item点击事件
     */
    public OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener planMeetingTypeItemListener = new OAPlanMeetingTypeDialogItemVM.PlanMeetingTypeItemListener() {
        @Override
        public void onMeetingTypeItemClicked(OAPlanMeetingTypeDialogItemVM itemVM) {
            // Clears every type, then marks the clicked row and writes its name at once. A click
            // selects and closes without needing confirm.
            for (MeetingDTO safetyPatrolItem : ((OAAgendaDetailVM) viewModel).types) {
                // Only types whose name equals the clicked row's name end up checked. This
                // listener does not test canEdit, but its dialog is opened only when canEdit is
                // true.
                safetyPatrolItem.setChecked(TextUtils.equals(safetyPatrolItem.getName(), itemVM.name.get()));
            }

            // The name written to the view model comes from the row's planMeeting, while the
            // matching above used the row's name field.
            itemVM.scale.set(true);
            ((OAAgendaDetailVM) viewModel).meetingTypeTwo.setValue(itemVM.planMeeting.getName());
            ((OAAgendaDetailVM) viewModel).meetingTypeTwoDisplay.setValue(itemVM.planMeeting.getName());

            planMeetingTypeDialog.dismiss();
        }
    };

    /**
     * 拟列会议的dialog的事件
     */
    public OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener planMeetingTypeListener = new OAPlanMeetingTypeDialogVM.PlanMeetingTypeDialogListener() {
        @Override
        public void onCancel() {
            // Cancel keeps the checked flags that item clicks set on types.
            planMeetingTypeDialog.dismiss();
        }

        @Override
        public void onConfirm() {
            // Takes the first checked type; if none is checked, both fields keep their values.
            // Unlike the meeting type confirm, nothing is called afterwards.
            if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
                for (MeetingDTO item : ((OAAgendaDetailVM) viewModel).types) {
                    if (item.isChecked()) {
                        ((OAAgendaDetailVM) viewModel).meetingTypeTwo.setValue(item.getName());
                        ((OAAgendaDetailVM) viewModel).meetingTypeTwoDisplay.setValue(item.getName());
                        break;
                    }
                }
            }
            planMeetingTypeDialog.dismiss();
        }

        @Override
        public void onRefresh() {
            // Mirrors onDetailReady and shares the same dialog instance, so both paths work on one
            // types list.
            if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
                ObservableList<MeetingDTO> types = ((OAAgendaDetailVM) viewModel).types;
                if (planMeetingTypeDialog == null) {
                    planMeetingTypeDialog = new MeetingTypeDialog(getContext(), planMeetingTypeListener, planMeetingTypeItemListener);
                } else {
                    planMeetingTypeDialog.dismiss();
                }

                planMeetingTypeDialog.viewModel.cancelText.set("取消");
                planMeetingTypeDialog.viewModel.title.set("请选择拟列会议");
                planMeetingTypeDialog.viewModel.confirmText.set("确定");

                planMeetingTypeDialog.refreshItems(types, ((OAAgendaDetailVM) viewModel).meetingTypeTwoDisplay.getValue());
                planMeetingTypeDialog.show();
            }

        }
    };

    @Override
    public OAAgendaDetailVM createViewModel() {
        // Built through the base fragment's helper and cast to the agenda view model.
        return (OAAgendaDetailVM) createViewModel(OAAgendaDetailVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a detail nothing else is set up: canEdit keeps its default, bindDetail is not
        // called and no result observer is registered.
        OACommonPageDetail detail = (OACommonPageDetail) bundle.getSerializable("intent_Pending_detail");
        if (null == detail) {
            return;
        }

        /* 是否可编辑*/
        ((OAAgendaDetailVM) viewModel).canEdit.set(bundle.getBoolean("intent_canEdit"));
        ((OAAgendaDetailVM) viewModel).bindDetail(detail);
        ((OAAgendaDetailVM) viewModel).resultLiveData.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource resource) {
                // Loading shows the spinner. A failure hides it and toasts the message. Any other
                // state is treated as success: it toasts and closes the page.
                if (resource != null) {
                    if (resource.isLoading()) {
                        showLoading();
                    } else if (resource.isFailed()) {
                        hideLoading();
                        onMessage(resource.getMessage());
                    } else {
                        hideLoading();
                        onMessage(resource.getMessage());
                        closePage();

                    }
                }
            }
        });

    }

    @Override
    public void onConfirm(DialogCommonVM viewModel) {
        // iconResId holds the action code chosen in submitAction. 65553 (beginNode) and 65555
        // (edit) both call submitFlow, 65554 (audit) calls submitTransfer, and 8192 (any other
        // key) calls submitOpinion with inputText, which showConfirmDialog set to the button key.
        // Any other code calls nothing but still dismisses.
        switch (viewModel.iconResId.get()) {
            case 65553:
                ((OAAgendaDetailVM) this.viewModel).submitFlow();
                break;
            case 65555:
                ((OAAgendaDetailVM) this.viewModel).submitFlow();
                break;
            case 8192:
                ((OAAgendaDetailVM) this.viewModel).submitOpinion(viewModel.inputText.get());
                break;
            case 65554:
                ((OAAgendaDetailVM) this.viewModel).submitTransfer();
                break;
        }
        // The dialog closes after whichever submit call ran; results come back through
        // resultLiveData.
        confirmDialog.dismiss();
    }

    @Override
    public void onCancel(DialogCommonVM viewModel) {
        // Cancel only closes the dialog; the values submitAction copied into the view model stay
        // set.
        confirmDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogCommonVM viewModel) {
    }

    public void onNeutralClick(DialogCommonVM viewModel) {
    }

    public CommonDialog confirmDialog;

    public boolean isInnerCheckEnabled() {
        return false;
    }

    /**
     * One CommonDialog is created with this fragment as its listener and then reused. Each call
     * overwrites the action code and input text. show() is skipped while the dialog is visible, so
     * a second call retargets the pending action without reopening.
     */
    public final void showConfirmDialog(int type, String text) {

        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(getContext(), this);
        }
        confirmDialog.viewModel.iconResId.set(type);
        confirmDialog.viewModel.message.set("您是否确定当前操作？");
        confirmDialog.viewModel.cancelVisible.set(true);
        confirmDialog.viewModel.inputText.set(text);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * 按按钮类型校验后弹出确认框
     *
     * @param button
     */
    public void submitAction(OAAskInnerButtonDTO button, String remark, String sponsorTransactStepId, String sponsorTransactUserId, String stepName) {
        ((OAAgendaDetailVM) viewModel).extraText.setValue(button.getKey());
        ((OAAgendaDetailVM) viewModel).opinion.setValue(remark);
        ((OAAgendaDetailVM) viewModel).nextStep.setValue(sponsorTransactStepId);
        ((OAAgendaDetailVM) viewModel).nextUser.setValue(sponsorTransactUserId);
        ((OAAgendaDetailVM) viewModel).stepName.setValue(stepName);
        // The five inputs are already in the view model at this point, so the validators read them
        // there. They stay set even when validation fails.
        String key = button.getKey();
        // Example: for key "audit" with remarkRequired true and an empty opinion, the toast
        // "请填写审核意见" appears and no dialog opens. With all fields set, the dialog opens with code
        // 65554, and confirming calls submitTransfer.
        switch (key) {
            // 开始节点
            case "beginNode":
                if (validateAgendaFields()) {
                    //提交直接展示弹窗确认
                    showConfirmDialog(65553, button.getKey());
                }
                break;
            // 编辑
            case "edit":
                // Edit checks the agenda id first and then the topic fields. beginNode checks only
                // the topic fields.
                if (checkId() && validateAgendaFields()) {
                    //提交直接展示弹窗确认
                    showConfirmDialog(65555, button.getKey());
                }

                break;
            // 审核节点
            case "audit":
                if (validateAudit()) {
                    //提交直接展示弹窗确认
                    showConfirmDialog(65554, button.getKey());
                }
                break;
            default:
                // Any other key needs only an id and, when required, an opinion. Its code 8192
                // makes onConfirm call submitOpinion.
                if (validateAuditOpinion()) {
                    //提交直接展示弹窗确认
                    showConfirmDialog(8192, button.getKey());
                }
                break;
        }


    }

    /**
     * 弹出会议类型选择框
     *
     * @param vm
     */
    @Override
    public void onRefresh(OAAgendaDetailVM vm) {
        // Opens the meeting type picker with the view model's items and current display name. It
        // shares the dialog instance with meetingTypeListener.onRefresh.
        if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
            ObservableList<SafetyPatrolItem> items = ((OAAgendaDetailVM) viewModel).items;
            if (meetingTypeDialog == null) {
                meetingTypeDialog = new OAMeetingTypeDialog(getContext(), meetingTypeListener, meetingTypeItemListener);
            } else {
                meetingTypeDialog.dismiss();
            }

            meetingTypeDialog.viewModel.cancelText.set("取消");
            meetingTypeDialog.viewModel.title.set("请选择会议类型");
            meetingTypeDialog.viewModel.confirmText.set("确定");
            meetingTypeDialog.setMeetingTypes(items, ((OAAgendaDetailVM) viewModel).meetingTypeOneDisplay.getValue());
            meetingTypeDialog.show();
        }
    }

    /**
     * 弹出拟列会议选择框
     *
     * @param vm
     */
    @Override
    public void onDetailReady(OAAgendaDetailVM vm) {
        // Opens the planned meeting picker with the view model's types and current display name.
        // It reuses the dialog instance that planMeetingTypeListener.onRefresh also uses.
        if (((OAAgendaDetailVM) viewModel).canEdit.get()) {
            ObservableList<MeetingDTO> types = ((OAAgendaDetailVM) viewModel).types;
            if (planMeetingTypeDialog == null) {
                planMeetingTypeDialog = new MeetingTypeDialog(getContext(), planMeetingTypeListener, planMeetingTypeItemListener);
            } else {
                planMeetingTypeDialog.dismiss();
            }

            planMeetingTypeDialog.viewModel.cancelText.set("取消");
            planMeetingTypeDialog.viewModel.title.set("请选择拟列会议");
            planMeetingTypeDialog.viewModel.confirmText.set("确定");

            planMeetingTypeDialog.refreshItems(types, ((OAAgendaDetailVM) viewModel).meetingTypeTwoDisplay.getValue());
            planMeetingTypeDialog.show();
        }
    }
}
