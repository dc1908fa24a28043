/*
 * Shows and edits one car-rental request: initData hands the page detail to OARentCarDetailVM, the
 * layout binds to that view model, and this fragment handles time picking, form validation and the
 * confirm dialog. A button click copies the inputs into the view model, runs the validator for
 * that button key and opens the dialog. onConfirm then calls a view model action chosen by the
 * dialog's stored code. Each action reports through loadResult, which this fragment observes to
 * show progress, show messages and close the page on success.
 */
package com.calvera.oa.hainan.ui.rentcardetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.core.base.ui.picker.time.TimePickerBuilder;
import app.oa.view.common.CommonDialog;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.databinding.OaHainanFragmentRentCarDetailBinding;
import com.calvera.oa.hainan.vm.DialogCommonVM;

import java.util.Calendar;
import java.util.Date;

/**
 * 拟租车申请单 详情
 *
 */

public class OARentCarDetailFragment extends BaseOAFragment<OaHainanFragmentRentCarDetailBinding, OARentCarDetailVM>
        implements OARentCarDetailVM.OnTimeSelectListener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Empty or null messages are dropped, so callers may pass a Resource message without
        // checking it.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * Created on the first showConfirmDialog call and reused afterwards, so it is null until then;
     * onCancel and onConfirm dismiss this same instance.
     */
    public CommonDialog dialog;

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public OARentCarDetailVM createViewModel() {
        return createViewModel(OARentCarDetailVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing detail returns at once, so neither the view model load nor the loadResult
        // observer below is set up.
        OACommonPageDetail pageDetail = (OACommonPageDetail) bundle.getSerializable("intent_Pending_detail");
        if (pageDetail == null) {
            return;
        }
        viewModel.loadPageDetail(pageDetail);

        // Runs after loadPageDetail, which sets canEdit from the page button, so the bundle flag
        // wins; a missing key reads as false.
        viewModel.canEdit.set(bundle.getBoolean("intent_canEdit"));

        viewModel.loadResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                // A null Resource is ignored. Loading shows the spinner, failure hides it and
                // shows the message, and any other state counts as success and also closes the
                // page.
                Resource res = (Resource) obj;
                if (res != null) {
                    if (res.isLoading()) {
                        showLoading();
                    } else if (res.isFailed()) {
                        hideLoading();
                        onMessage(res.getMessage());
                    } else {
                        hideLoading();
                        onMessage(res.getMessage());
                        closePage();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_rent_car_detail;
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel vm) {
        OARentCarDetailVM vm1 = (OARentCarDetailVM) vm;
        bindViewModel(vm1);

    }

    public void bindViewModel(OARentCarDetailVM vm) {
        binding.setVm(vm);
        // The fragment is the layout's listener, so time-field taps come back to onBeginTimeClick
        // and onEndTimeClick.
        binding.setListener(this);
        // Needed so LiveData fields bound in the layout refresh while the fragment is alive.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onBeginTimeClick(OARentCarDetailVM vm) {
        // Taps are ignored when the form is read-only. The flag is set before the picker opens
        // because both the picker title and its callback read it to know which field is being
        // edited.
        if (viewModel.canEdit.get()) {
            //开始时间
            viewModel.isBeginSelected.set(true);
            showDatePicker();
        }
    }

    @Override
    public void onEndTimeClick(OARentCarDetailVM vm) {
        if (viewModel.canEdit.get()) {
            //结束时间
            viewModel.isBeginSelected.set(false);
            showDatePicker();
        }
    }

    /**
     * Opens a picker that starts at the current time and ends in year 2100, with the current month
     * and day kept. The chosen date is checked against the current minute and the other date; a
     * rejected date shows a message, clears that LiveData value and blanks its text view.
     */
    public void showDatePicker() {

        //设置默认时间
        Date currentDate = new Date();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        //设置最大时间
        int maxYear = 2100;
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, maxYear);

        TimePickerBuilder.DatePickerBuilder datePickerBuilder = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A begin time in the current minute is allowed (strict less-than), while an end
                // time must be in a later minute. For example, at 10:05:30 a begin of 10:05 passes
                // and an end of 10:05 is rejected.
                if (viewModel.isBeginSelected.get()) {
                    //开始时间
                    if (viewModel.endDate.getValue() == null) {
                        //所选时间不能早于当前时间
                        if (toMinutes(date.getTime()) < toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                            return;
                        }

                        viewModel.beginDate.setValue(date);
                    } else {
                        if (toMinutes(date.getTime()) < toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                            return;
                        } else if (toMinutes(date.getTime()) >= toMinutes((viewModel.endDate.getValue().getTime()))) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u7ed3\u675f\u65f6\u95f4\u665a\u7684\u65f6\u95f4");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                            return;
                        }
                        viewModel.beginDate.setValue(date);
                    }
                } else {
                    //结束时间
                    if (viewModel.beginDate.getValue() == null) {
                        //所选时间不能早于当前时间
                        if (toMinutes(date.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                            return;
                        }

                        viewModel.endDate.setValue(date);
                    } else {
                        if (toMinutes(date.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                            return;
                        } else if (toMinutes(date.getTime()) <= toMinutes(viewModel.beginDate.getValue().getTime())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f00\u59cb\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                            return;
                        }
                        viewModel.endDate.setValue(date);
                    }


                }
            }
        });
        datePickerBuilder.setType(true, true, true, true, true, false);
        datePickerBuilder.title = viewModel.isBeginSelected.get() ? getString(R.string.oa_rent_car_begin_time_title) : getString(R.string.oa_rent_car_end_time_title);
        datePickerBuilder.selectedDate = currentCalendar;
        datePickerBuilder.endDate = maxDate;

        datePickerBuilder.build().show();
    }

    /**
     * The id comes from loadPageDetail; without it no form action can target a record.
     */
    public final boolean validateId() {
        if (TextUtils.isEmpty(viewModel.detailId.getValue())) {
            onMessage("\u672a\u83b7\u53d6\u5230id");
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order, and only the first failure is reported. A date whose epoch
     * time is zero or less counts as unset. A null required-flag means the next handler is
     * optional; when the flag is true, both the id and the name must be present.
     */
    public final boolean validateSubmit() {
        if (TextUtils.isEmpty(viewModel.rentItem.getValue())) {
            onMessage("\u672a\u83b7\u53d6\u5230\u79df\u8f66\u4e8b\u9879");
            return false;
        }

        if (viewModel.beginDate.getValue() == null || viewModel.beginDate.getValue().getTime() <= 0) {
            onMessage("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
            return false;
        }

        if (viewModel.endDate.getValue() == null || viewModel.endDate.getValue().getTime() <= 0) {
            onMessage("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.rentTypeAndPrice.getValue())) {
            onMessage("\u8bf7\u8f93\u5165\u62df\u79df\u8f66\u8f86\u7c7b\u578b\u548c\u4ef7\u683c");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.targetLocation.getValue())) {
            onMessage("\u8bf7\u8f93\u5165\u5730\u70b9");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.businessRemark.getValue())) {
            onMessage("\u8bf7\u8f93\u5165\u79df\u8f66\u4e8b\u7531");
            return false;
        }

        if (viewModel.isNextHandlerRequired.getValue() != null
                && viewModel.isNextHandlerRequired.getValue()
                && (TextUtils.isEmpty(viewModel.nextHandlerId.getValue()) || TextUtils.isEmpty(viewModel.nextHandlerName.getValue()))) {
            onMessage("\u8bf7\u9009\u62e9\u4e0b\u4e00\u529e\u7406\u4eba");
            return false;
        }

        return true;
    }

    /**
     * Used for the audit button: id first, then the opinion if remark is required, then the next
     * handler if that is required.
     */
    public final boolean validateAuditForm() {
        if (!validateId()) return false;

        if (viewModel.isRemarkRequired.getValue() != null
                && viewModel.isRemarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.auditOpinion.getValue())) {
            onMessage("\u8bf7\u586b\u5199\u5ba1\u6838\u610f\u89c1");
            return false;
        }

        if (viewModel.isNextHandlerRequired.getValue() != null
                && viewModel.isNextHandlerRequired.getValue()
                && (TextUtils.isEmpty(viewModel.nextHandlerId.getValue()) || TextUtils.isEmpty(viewModel.nextHandlerName.getValue()))) {
            onMessage("\u8bf7\u9009\u62e9\u4e0b\u4e00\u529e\u7406\u4eba");
            return false;
        }
        return true;
    }

    /**
     * Used for any button key other than beginNode, edit and audit; it checks only the id and,
     * when required, the opinion.
     */
    public final boolean validateRemarkRequired() {
        if (!validateId()) return false;

        if (viewModel.isRemarkRequired.getValue() != null
                && viewModel.isRemarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.auditOpinion.getValue())) {
            onMessage("\u8bf7\u586b\u5199\u5ba1\u6838\u610f\u89c1");
            return false;
        }

        return true;
    }

    /**
     * The inputs are stored in the view model before the switch because every validator reads the
     * view model, not the parameters. Only edit also checks the id; beginNode does not. A null key
     * throws NullPointerException, since a switch on a String needs a value.
     */
    public void onButtonClick(OAAskInnerButtonDTO button, String auditOpinion, String nextHandlerId, String nextHandlerName, String rentItem) {
        //设置参数
        viewModel.buttonKey.setValue(button.getKey());
        viewModel.auditOpinion.setValue(auditOpinion);
        viewModel.nextHandlerId.setValue(nextHandlerId);
        viewModel.nextHandlerName.setValue(nextHandlerName);
        viewModel.rentItem.setValue(rentItem);

        //区分不同按钮点击
        switch (button.getKey()) {
            case "beginNode":
                //起始节点
                if (validateSubmit()) {
                    showConfirmDialog(DIALOG_ICON_BEGIN_CREATE_RENT_FORM, button.getKey());
                }
                break;
            case "edit":
                //编辑（保存）
                if (validateId() && validateSubmit()) {
                    showConfirmDialog(DIALOG_ICON_SAVE_RENT_FORM, button.getKey());
                }
                break;
            case "audit":
                //审核
                if (validateAuditForm()) {
                    showConfirmDialog(DIALOG_ICON_SUBMIT_AUDIT, button.getKey());
                }
                break;
            default:
                if (validateRemarkRequired()) {
                    //其他
                    showConfirmDialog(DIALOG_ICON_SUBMIT_WITH_REMARK, button.getKey());
                }
                break;
        }

    }

    /**
     * Each action code is stored in the dialog's iconResId and read back in onConfirm to choose
     * the action, so the four values must stay distinct.
     */
    private static final int DIALOG_ICON_SUBMIT_AUDIT = 0x10012;
    private static final int DIALOG_ICON_SUBMIT_WITH_REMARK = 0x2000;
    private static final int DIALOG_ICON_BEGIN_CREATE_RENT_FORM = 0x10011;
    private static final int DIALOG_ICON_SAVE_RENT_FORM = 0x10013;

    /**
     * The key is stored on the dialog so onConfirm can pass it on for the remark action; the
     * dialog is shown only if it is not already visible.
     */
    public final void showConfirmDialog(int dialogType, String key) {

        // One dialog is created and then reused, and every field is overwritten on each call.
        // inputText carries the button key, which onConfirm passes on as the remark for the remark
        // action.
        if (dialog == null) {
            dialog = new CommonDialog(getContext(), this);
        }

        dialog.viewModel.iconResId.set(dialogType);
        dialog.viewModel.message.set("\u60a8\u662f\u5426\u786e\u5b9a\u5f53\u524d\u64cd\u4f5c\uff1f");
        dialog.viewModel.cancelVisible.set(true);
        dialog.viewModel.inputText.set(key);

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogCommonVM vm) {
    }

    @Override
    public void onCancel(DialogCommonVM vm) {
        //关闭对话框
        dialog.dismiss();
    }

    /**
     * Begin and save both go to saveRentForm, so they differ only in how they were validated. An
     * unknown code runs nothing, but the dialog is still dismissed.
     */
    @Override
    public void onConfirm(DialogCommonVM vm) {
        //根据对话框类型，执行对应操作
        switch (vm.iconResId.get()) {
            case DIALOG_ICON_SUBMIT_WITH_REMARK:
                //提交审批意见
                viewModel.submitWithRemark(vm.inputText.get());
                break;
            case DIALOG_ICON_BEGIN_CREATE_RENT_FORM:
                //发起申请
                viewModel.saveRentForm();
                break;
            case DIALOG_ICON_SAVE_RENT_FORM:
                //保存
                viewModel.saveRentForm();
                break;
            case DIALOG_ICON_SUBMIT_AUDIT:
                //提交审批
                viewModel.submitAudit();
                break;
        }

        //关闭对话框
        dialog.dismiss();
    }

    /**
     * Truncates to whole minutes and returns that count times 60. For example, 125000 ms gives
     * floor(2.08)=2 and returns 120. Zero or negative input returns 0, so callers compare only
     * truncated values.
     */
    public final long toMinutes(long timeMills) {
        if (timeMills <= 0) {
            return 0;
        }
        double temp = timeMills;
        Double ceil = Math.floor(temp / (1000 * 60)) * 60;

        return ceil.longValue();
    }

}
