/*
 * Drives a leave-request detail page. The view model is filled from a serialized page detail
 * passed in the arguments bundle, and the user edits the times and the leave type through pickers.
 * A button press copies its inputs into the view model, validates them by button key and asks for
 * confirmation. The confirm dialog carries an integer code and the button key, and onConfirm reads
 * the code back to pick which view-model submit to run. Every submit writes to requestResult,
 * which the observer registered in initData turns into a loading state, a toast and, on success,
 * closing the page.
 */
package com.calvera.oa.hainan.ui.askleavedetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.core.base.ui.picker.time.TimePickerBuilder;

import app.oa.view.common.CommonDialog;
import app.oa.view.leavetype.OALeaveTypeDialog;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.databinding.OaHainanFragmentAskLeaveDetailBinding;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;
import com.calvera.oa.hainan.vm.DialogCommonVM;

import java.util.Calendar;
import java.util.Date;

/**
 * 请假申请的fragment。
 */

public class OAAskLeaveDetailFragment  extends BaseOAFragment<OaHainanFragmentAskLeaveDetailBinding, OAAskLeaveDetailVM>
        implements OAAskLeaveDetailVM.Listener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Null or empty messages are dropped, so validators and the request observer can pass
        // along whatever text they have without checking it first.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }
    /**
     * Created on the first confirmation and reused for every later one; onConfirm and onCancel
     * both dismiss this same instance.
     */
    public CommonDialog commonDialog;

    /**
     * Created lazily by onLeaveTypeClick; both leave-type listeners below dereference it, so they
     * can only be triggered once it exists.
     */
    public OALeaveTypeDialog leaveTypeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_ask_leave_detail;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((OAAskLeaveDetailVM) viewModel);
    }

    public boolean isAutoRefresh() {
        return false;
    }


    @Override
    public OAAskLeaveDetailVM createViewModel() {
        return (OAAskLeaveDetailVM) createViewModel(OAAskLeaveDetailVM.class);
    }


    /**
     * Setting the lifecycle owner lets the LiveData fields of the view model update the bound
     * layout.
     */
    public void bindViewModel(OAAskLeaveDetailVM viewModel) {
        binding.setViewModel(viewModel);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing entry gives null, and the method then returns before anything loads or the
        // result observer is registered, so no submit result would be shown.
        OACommonPageDetail pageDetail = (OACommonPageDetail) bundle.getSerializable("intent_Pending_detail");
        if (pageDetail == null) {
            return;
        }

        viewModel.loadDetail(pageDetail);
        // This is set after loadDetail, so the bundle's flag overrides the canEdit value read from
        // the page buttons; a missing key reads as false.
        viewModel.canEdit.set(bundle.getBoolean("intent_canEdit"));

        viewModel.requestResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                // Null resources are ignored, and anything that is neither loading nor failed is
                // handled as success.
                if (resource != null) {
                    if (resource.isLoading()) {
                        showLoading();
                    } else if (resource.isFailed()) {
                        hideLoading();
                        onMessage(resource.getMessage());
                    } else {
                        hideLoading();
                        onMessage(resource.getMessage());
                        // On success the server message is shown first and then the page closes.
                        closePage();
                    }
                }
            }
        });
    }

    /**
     * The inputs are copied into the view model first because the validators and the later submit
     * calls read them from there, not from these arguments.
     */
    public void onButtonClicked(OAAskInnerButtonDTO buttonDTO, String auditOpinion, String nextHandlerId, String nextHandlerName, String leaveTypeName) {
        viewModel.buttonKey.setValue(buttonDTO.getKey());
        viewModel.auditOpinion.setValue(auditOpinion);
        viewModel.nextHandlerId.setValue(nextHandlerId);
        viewModel.nextHandlerName.setValue(nextHandlerName);
        viewModel.leaveItemName.setValue(leaveTypeName);

        boolean flag = false;
        // Each branch runs its own validator, and a failed check shows a toast and opens no
        // dialog. The integer passed on is read back in onConfirm to choose the submit call. Any
        // key other than the three named ones takes the remark path.
        switch (buttonDTO.getKey()) {
            case "beginNode":
                // 开始节点/提交
                flag = validateLeaveForm();
                if (flag) {
                    showConfirmDialog(65553, buttonDTO.getKey());
                }
                break;
            case "audit":
                // 审核节点/提交
                flag = validateForAudit();
                if (flag) {
                    showConfirmDialog(65554, buttonDTO.getKey());
                }
                break;
            case "edit":
                // The id is checked before the form, so a missing id shows only its own message.
                flag = validateId() && validateLeaveForm();
                if (flag) {
                    showConfirmDialog(65555, buttonDTO.getKey());
                }
                break;
            default:
                // 其它, remark
                flag = validateRemark();
                if (flag) {
                    showConfirmDialog(8192, buttonDTO.getKey());
                }
        }
    }


    /**
     * The code goes into iconResId and the button key into inputText, and onConfirm later reads
     * both from the dialog's view model. If the dialog is already open, its fields are updated in
     * place and it is not shown again.
     */
    public final void showConfirmDialog(int type, String key) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext(), this);
        }
        commonDialog.viewModel.iconResId.set(type);
        commonDialog.viewModel.message.set("您是否确定当前操作？");
        commonDialog.viewModel.cancelVisible.set(true);
        commonDialog.viewModel.inputText.set(key);
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * 校验请假信息。
     * @return 通过校验返回true
     */
    public final boolean validateLeaveForm() {
        // The checks run in a fixed order and stop at the first failure, so the user sees one
        // message at a time.
        if (TextUtils.isEmpty(viewModel.leaveItemName.getValue())) {
            onMessage("未获取到请假事项");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.leaveType.getValue())) {
            onMessage("请选择请假类型");
            return false;
        }

        // A time counts as missing when it is null or its millisecond value is zero or below.
        if (viewModel.beginTime.getValue() == null || viewModel.beginTime.getValue().getTime() <= 0) {
            onMessage("请选择请假开始时间");
            return false;
        }

        if (viewModel.endTime.getValue() == null || viewModel.endTime.getValue().getTime() <= 0) {
            onMessage("请选择请假结束时间");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.contactWay.getValue())) {
            onMessage("请填写请假期间联系方式");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.reason.getValue())) {
            onMessage("请输入请假事由");
            return false;
        }

        // A null flag, as when the page had no chooseNext button, counts as not required.
        if (viewModel.isNextHandlerRequired.getValue() != null && viewModel.isNextHandlerRequired.getValue()) {
            if (TextUtils.isEmpty(viewModel.nextHandlerId.getValue()) || TextUtils.isEmpty(viewModel.nextHandlerName.getValue())) {
                onMessage("请选择下一办理人");
                return false;
            }
        }

        return true;
    }

    /**
     * 校验参数id
     * @return id值不为空返回true
     */
    public final boolean validateId() {
        if (TextUtils.isEmpty(viewModel.pageId.getValue())) {
            onMessage("未获取到id");
            return false;
        }
        return true;
    }

    /**
     * 校验审核信息。
     * @return 通过审核信息的校验，返回true
     */
    public final boolean validateForAudit() {
        // Requires the id, then an opinion only if isRemarkRequired is true, then a next handler
        // only if isNextHandlerRequired is true.
        if (!validateId()) return false;

        if (viewModel.isRemarkRequired.getValue() != null && viewModel.isRemarkRequired.getValue()) {
            if (TextUtils.isEmpty(viewModel.auditOpinion.getValue())) {
                onMessage("请填写审核意见");
                return false;
            }
        }

        if (viewModel.isNextHandlerRequired.getValue() != null && viewModel.isNextHandlerRequired.getValue()) {
            if (TextUtils.isEmpty(viewModel.nextHandlerId.getValue()) || TextUtils.isEmpty(viewModel.nextHandlerName.getValue())) {
                onMessage("请选择下一办理人");
                return false;
            }
        }

        return true;
    }

    /**
     * 校验处理事项的请求信息
     * @return 通过校验，就返回true
     */
    public final boolean validateRemark() {
        // Same as validateForAudit but without the next-handler check.
        if (!validateId()) return false;

        if (viewModel.isRemarkRequired.getValue() != null && viewModel.isRemarkRequired.getValue()) {
            if (TextUtils.isEmpty(viewModel.auditOpinion.getValue())) {
                onMessage("请填写审核意见");
                return false;
            }
        }
        return true;
    }


    @Override
    public void onConfirm(DialogCommonVM viewModel) {
        // The parameter is the dialog's view model and shadows the field, so the page's model is
        // reached through this.viewModel. Codes 65553 and 65555 both submit the full form. Code
        // 8192 passes the dialog's inputText, which holds the clicked button key, as the remark.
        switch (viewModel.iconResId.get()) {
            case 65553:
                this.viewModel.submitLeaveForm();
                break;
            case 65554:
                this.viewModel.submitWithNextHandler();
                break;
            case 8192:
                this.viewModel.submitWithRemark(viewModel.inputText.get());
                break;
            case 65555:
                this.viewModel.submitLeaveForm();
                break;
            default:
        }
        // Reached for every code, including unmatched ones, so the dialog always closes after
        // confirm.
        commonDialog.dismiss();
    }

    @Override
    public void onCancel(DialogCommonVM viewModel) {
        commonDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogCommonVM viewModel) {

    }

    @Override
    public void onBeginTimeClick(OAAskLeaveDetailVM viewModel) {
        if (this.viewModel.canEdit.get()) {
            // The flag is set before the picker opens because both the picker's title and its
            // selection callback read it.
            this.viewModel.isPickingBeginTime.set(true);
            showDatePicker();
        }
    }

    @Override
    public void onEndTimeClick(OAAskLeaveDetailVM viewModel) {
        if (this.viewModel.canEdit.get()) {
            this.viewModel.isPickingBeginTime.set(false);
            showDatePicker();

        }
    }

    @Override
    public void onLeaveTypeClick(OAAskLeaveDetailVM viewModel) {
        if (this.viewModel.canEdit.get()) {
            ObservableList<LeaveTypeDTO> leaveTypes = this.viewModel.leaveTypes;
            // The dialog is built once; an existing instance is dismissed before its texts and
            // options are reset and it is shown again.
            if (leaveTypeDialog == null) {
                leaveTypeDialog = new OALeaveTypeDialog(getContext(), leaveTypeDialogListener, leaveTypeItemListener);
            } else {
                leaveTypeDialog.dismiss();
            }
            leaveTypeDialog.viewModel.cancelText.set("取消");
            leaveTypeDialog.viewModel.title.set("请选择请假类型");
            leaveTypeDialog.viewModel.confirmText.set("确定");
            // The pending selection is passed along so the dialog can mark the current choice.
            leaveTypeDialog.setLeaveTypes(leaveTypes, this.viewModel.selectedLeaveType.getValue());
            leaveTypeDialog.show();
        }
    }

    public OALeaveTypeDialogVM.LeaveTypeListener leaveTypeDialogListener = new OALeaveTypeDialogVM.LeaveTypeListener() {
        @Override
        public void onCancel(OALeaveTypeDialogVM viewModel) {
            leaveTypeDialog.dismiss();
        }

        @Override
        public void onConfirm(OALeaveTypeDialogVM viewModel) {
            // Confirm copies the pending selection into leaveType, and an empty selection becomes
            // null. Cancel leaves leaveType unchanged, although item clicks may already have
            // changed selectedLeaveType.
            if (TextUtils.isEmpty(OAAskLeaveDetailFragment.this.viewModel.selectedLeaveType.getValue())) {
                OAAskLeaveDetailFragment.this.viewModel.leaveType.setValue(null);
            } else {
                OAAskLeaveDetailFragment.this.viewModel.leaveType.setValue(OAAskLeaveDetailFragment.this.viewModel.selectedLeaveType.getValue());
            }
            leaveTypeDialog.dismiss();
        }
    };

    /**
     * 单选。
     */
    public OALeaveTypeDialogItemVM.ItemClickListener leaveTypeItemListener = new OALeaveTypeDialogItemVM.ItemClickListener() {
        @Override
        public void onItemClick(OALeaveTypeDialogItemVM itemViewModel) {
            // Clears the mark on every item and then sets it on the clicked one, so at most one
            // item stays marked. The choice is held as pending in selectedLeaveType until the
            // dialog is confirmed.
            for (OALeaveTypeDialogItemVM itemVM : leaveTypeDialog.getItems()) {
                itemVM.scale.set(false);
            }
            itemViewModel.scale.set(true);
            OAAskLeaveDetailFragment.this.viewModel.selectedLeaveType.setValue(itemViewModel.content.get());
        }
    };

    /**
     * The picker opens on the current time and allows dates up to the same day and time in year
     * 2100, since only YEAR is changed on a fresh Calendar.
     */
    public void showDatePicker() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);

        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, 2100);

        TimePickerBuilder.DatePickerBuilder datePicker = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Both branches compare whole minutes from truncateToMinute. A begin time in the
                // current minute passes the strict less-than check, while an end time in the
                // current minute fails the less-than-or-equal check. For example, with the clock
                // at 10:30:20, picking 10:30 is accepted as a begin time but rejected as an end
                // time.
                if (viewModel.isPickingBeginTime.get()) {
                    if (viewModel.endTime.getValue() == null) {
                        // 结束时间没选，只需比较开始时间要大于当前时间
                        if (truncateToMinute(date.getTime()) < truncateToMinute(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.beginTime.setValue(null);
                            // On rejection both the LiveData and the TextView are cleared, so the
                            // field shows nothing instead of the previous value.
                            binding.tvBeginTime.setText("");
                        } else {
                            viewModel.beginTime.setValue(date);
                        }
                    } else {
                        // 开始时间与结束时间都要比较
                        if (truncateToMinute(date.getTime()) < truncateToMinute(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.beginTime.setValue(null);
                            binding.tvBeginTime.setText("");
                        } else if (truncateToMinute(date.getTime()) >= truncateToMinute(viewModel.endTime.getValue().getTime())) {
                            // The begin time must fall in an earlier minute than the end time; the
                            // same minute is rejected.
                            onMessage("不能选择比结束时间晚的时间");
                            viewModel.beginTime.setValue(null);
                            binding.tvBeginTime.setText("");
                        } else {
                            viewModel.beginTime.setValue(date);
                        }
                    }
                } else {
                    if (viewModel.beginTime.getValue() == null) {
                        if (truncateToMinute(date.getTime()) <= truncateToMinute(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.endTime.setValue(null);
                            binding.tvEndTime.setText("");
                        } else {
                            viewModel.endTime.setValue(date);
                        }
                    } else {
                        if (truncateToMinute(date.getTime()) <= truncateToMinute(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.endTime.setValue(null);
                            binding.tvEndTime.setText("");
                        } else if (truncateToMinute(date.getTime()) <= truncateToMinute(viewModel.beginTime.getValue().getTime())) {
                            // The end time must fall in a later minute than the begin time; the
                            // same minute is rejected, which matches the begin-time rule from the
                            // other side.
                            onMessage("不能选择比开始时间早的时间");
                            viewModel.endTime.setValue(null);
                            binding.tvEndTime.setText("");
                        } else {
                            viewModel.endTime.setValue(date);
                        }
                    }
                }
            }
        });
        datePicker.setType(true, true, true, true, true, false);
        // The title is picked from the flag set by the click handler just before this call.
        datePicker.title = getString(viewModel.isPickingBeginTime.get() ? R.string.oa_ask_leave_begin_time_title : R.string.oa_ask_leave_end_time_title);
        datePicker.selectedDate = calendar;
        datePicker.endDate = maxDate;

        datePicker.build().show();
    }

    /**
     * 截取分钟之前的时间。为了比较方便。
     * @param time 期望截取分钟的时间，时间戳
     * @return 只包含到分钟的时间
     */
    public final long truncateToMinute(long time) {
        // Zero or negative stamps map to 0.
        if (time <= 0) return 0;
        // time / 60000L is long division, so the value is already whole minutes before floor, and
        // the result is that count times 60. For 125000 ms, 125000 / 60000 = 2, which is returned
        // as 120. Any two stamps in the same minute give the same value, which is all the
        // comparisons in the picker need.
        Double minute = Math.floor(time / 60000L);
        return minute.longValue() * 60;
    }

}
