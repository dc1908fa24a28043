/*
 * Shows and drives the conference room reservation detail page. initData hands the serialized page
 * detail to the view model, then observes its result, its room list and its chosen room name. The
 * room list is rebuilt as inflated row views, and tapping a row toggles the shared roomName, whose
 * observer re-marks each row's selected flag. The view model's confirm and cancel callbacks open a
 * date-time picker for the begin or end time, and the loading flag tells the picker's callback
 * which one is being edited. submitAction stores the button's inputs, validates them for that
 * action, and opens a confirm dialog whose icon key later picks which view-model submit runs.
 */
package com.calvera.oa.hainan.ui.reserveconfroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.oa.view.common.CommonDialog;

import app.shared.base.data.model.Resource;
import app.core.base.ui.picker.time.TimePickerBuilder;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.databinding.OaHainanFragmentReserveConfRoomDetailBinding;
import com.calvera.oa.hainan.databinding.OaHainanItemRoomBinding;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListFragment;
import com.calvera.oa.hainan.vm.DialogCommonVM;

import router.FragmentRequest;
import router.FragmentRouter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 预定会议室 详情页
 */
public class OAReserveConfRoomDetailFragment
    extends      BaseOAFragment<OaHainanFragmentReserveConfRoomDetailBinding, OAReserveConfRoomDetailVM>
    implements   OAReserveConfRoomDetailVM.DetailListener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Null or empty messages, such as those from a Resource without text, are dropped.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * Created lazily by showConfirmDialog and then reused; onConfirm and onCancel dismiss it, so
     * they rely on it having been shown first.
     */
    public CommonDialog dialog;
    /**
     * Every row binding and every row's click handler share this one callback, so all rows change
     * selection through the same roomName in the view model.
     */
    public final ConfRoomItemVM.ItemCallback itemListener = new ConfRoomItemVM.ItemCallback() {

        @Override
        public void onSelect(ConfRoomItemVM itemVM) {
            // With no list there are no rows to keep in sync, so taps are ignored.
            if (viewModel.roomItems.getValue() == null) {
                return;
            }
            // A null selected value counts as unselected. Deselecting clears roomName; selecting
            // updates roomName, whose observer then marks only rows with that name as selected.
            if (itemVM.selected.getValue() != null && itemVM.selected.getValue()) {
                itemVM.selected.setValue(false);
                viewModel.roomName.setValue(null);
            } else {
                itemVM.selected.setValue(true);
                viewModel.roomName.setValue(itemVM.getRoomName());
            }
        }

        @Override
        public void onTimeline(ConfRoomItemVM itemVM) {
            // Opens the timeline list with type room and the row's room name as the business
            // number; a row without a room passes null.
            FragmentRequest router = FragmentRouter.build(OAUseTimelineListFragment.class.getCanonicalName());
            router.bundle.putString("type", "room");
            router.bundle.putString("business_number", itemVM.getRoomName());
            router.start(getContext());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_reserve_conf_room_detail;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    /**
     * 校验审核
     *
     * @return boolean
     */
    public final boolean validateAuditAction() {
        // Runs the same checks as validateAuditOpinion plus the next-handler check: when
        // chooseNextRequired is true, both bizType and approver must be non-empty. A null flag
        // counts as false.
        if (!validateId()) {
            return false;
        }
        // operator holds the review opinion that submitAction stored from its comment argument,
        // and it is only required when remarkRequired is true.
        if (viewModel.remarkRequired.getValue() != null
                && viewModel.remarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.operator.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        if (viewModel.chooseNextRequired.getValue() != null
                && viewModel.chooseNextRequired.getValue()
                && (TextUtils.isEmpty(viewModel.bizType.getValue()) || TextUtils.isEmpty(viewModel.approver.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }
        return true;
    }

    /**
     * 校验审核意见
     *
     * @return boolean
     */
    public final boolean validateAuditOpinion() {
        if (!validateId()) {
            return false;
        }
        if (viewModel.remarkRequired.getValue() != null
                && viewModel.remarkRequired.getValue()
                && TextUtils.isEmpty(viewModel.operator.getValue())) {
            onMessage("请填写审核意见");
            return false;
        }
        return true;
    }

    /**
     * 提交前校验
     *
     * @return boolean
     */
    public final boolean validateBeforeSubmit() {
        // Checks run in this order and stop at the first failure, so one message shows per
        // attempt. flowCode holds the taskId that submitAction stored just before.
        if (TextUtils.isEmpty(viewModel.flowCode.getValue())) {
            onMessage("未获取到请假事项");
            return false;
        }
        if (TextUtils.isEmpty(viewModel.roomName.getValue())) {
            onMessage("请选择会议室");
            return false;
        }
        // A time at or before epoch zero is treated as unset, the same as null.
        if (viewModel.beginDate.getValue() == null || viewModel.beginDate.getValue().getTime() <= 0) {
            onMessage("请选择会议开始时间");
            return false;
        }
        if ((viewModel.endDate.getValue() == null || viewModel.endDate.getValue().getTime() <= 0)) {
            onMessage("请选择会议结束时间");
            return false;
        }
        if (TextUtils.isEmpty(viewModel.contentWay.getValue())) {
            onMessage("请填写会议期间联系方式");
            return false;
        }
        if (TextUtils.isEmpty(viewModel.remark.getValue())) {
            onMessage("请输入会议室用途");
            return false;
        }
        if (viewModel.chooseNextRequired.getValue() != null
                && viewModel.chooseNextRequired.getValue()
                && (TextUtils.isEmpty(viewModel.bizType.getValue()) || TextUtils.isEmpty(viewModel.approver.getValue()))) {
            onMessage("请选择下一办理人");
            return false;
        }
        return true;
    }

    /**
     * 校验id
     *
     * @return boolean
     */
    public final boolean validateId() {
        // recordId must be non-empty for edit and for every audit or opinion action; only
        // beginNode skips this check.
        if (TextUtils.isEmpty(viewModel.recordId.getValue())) {
            onMessage("未获取到id");
            return false;
        }
        return true;
    }

    /**
     * 基本时间选择器
     */
    public void showTimePicker() {
        // The picker opens on the current moment, and its upper bound is the endDate set below.
        Date date = new Date();

        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);

        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2100);

        //时间选择器
        TimePickerBuilder.DatePickerBuilder builder = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                // When loading is true, set by onConfirm, the begin time is being picked; onCancel
                // clears it so the end time is picked instead.
                if (viewModel.loading.get()) {
                    if (viewModel.endDate.getValue() == null) {
                        // With no end time yet, the begin time only needs to avoid an earlier
                        // minute than now. Because the test is strict, the current minute is
                        // accepted: at 10:05:40 a pick of 10:05 passes, since both round to the
                        // same minute.
                        if (toMinutes(date.getTime()) < toMinutes(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                        } else {
                            viewModel.beginDate.setValue(date);
                        }
                        return;
                    } else {
                        if (toMinutes(date.getTime()) < toMinutes(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                        } else if (toMinutes(date.getTime()) >= toMinutes(viewModel.endDate.getValue().getTime())) {
                            onMessage("不能选择比结束时间晚的时间");
                            viewModel.beginDate.setValue(null);
                            binding.tvBeginTime.setText("");
                        } else {
                            viewModel.beginDate.setValue(date);
                        }
                    }
                } else {
                    if (viewModel.beginDate.getValue() == null) {
                        // Unlike the begin time, the end time must fall in a later minute than
                        // now, because the test here is <=.
                        if (toMinutes(date.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                        } else {
                            viewModel.endDate.setValue(date);
                        }
                    } else {
                        if (toMinutes(date.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            onMessage("不能选择比当前时间早的时间");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                        } else if (toMinutes(date.getTime()) <= toMinutes(viewModel.beginDate.getValue().getTime())) {
                            onMessage("不能选择比开始时间早的时间");
                            viewModel.endDate.setValue(null);
                            binding.tvEndTime.setText("");
                        } else {
                            viewModel.endDate.setValue(date);
                        }
                    }
                }
            }
        });
        builder.setType(true, true, true, true, true, false);
        // The title follows the same loading flag that onTimeSelect reads, so the title shown
        // matches the field that gets updated.
        builder.title = viewModel.loading.get() ? getString(R.string.oa_ask_leave_begin_time_title) : getString(R.string.oa_ask_leave_end_time_title);
        builder.selectedDate = selectedDate;
        builder.endDate = endDate;
        builder.build().show();
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindViewModel((OAReserveConfRoomDetailVM) viewModel);
    }

    @Override
    public void onConfirm(OAReserveConfRoomDetailVM viewModel) {
        // Serves as the begin-time trigger: on an editable page, loading is set true so the
        // picker's callback writes beginDate; a read-only page ignores the event.
        if (this.viewModel.editable.get()) {
            this.viewModel.loading.set(true);
            showTimePicker();
        }
    }

    @Override
    public void onCancel(OAReserveConfRoomDetailVM viewModel) {
        // Counterpart of the begin trigger: loading is set false, so the picked value goes to
        // endDate.
        if (this.viewModel.editable.get()) {
            this.viewModel.loading.set(false);
            showTimePicker();
        }
    }

    public void bindViewModel(OAReserveConfRoomDetailVM viewModel) {
        // The view model and this fragment are both handed to the layout binding, and setting the
        // lifecycle owner lets the layout follow LiveData changes.
        binding.setVm(viewModel);
        binding.setListener(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public OAReserveConfRoomDetailVM createViewModel() {
        return createViewModel(OAReserveConfRoomDetailVM.class);
    }

    @Override
    public void initData(Bundle arguments) {
        // Without a serialized detail under this key, nothing is bound or observed and the page
        // stays empty.
        OACommonPageDetail commonPageDetail = (OACommonPageDetail) arguments.getSerializable("intent_Pending_detail");
        if (commonPageDetail == null) {
            return;
        }
        // getBoolean yields false when the key is absent.
        boolean canEdit = arguments.getBoolean("intent_canEdit");
        viewModel.bindDetail(commonPageDetail, canEdit);

        viewModel.result.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Resource resource = (Resource) o;
                if (resource == null) {
                    return;
                }
                // A loading state shows the spinner and a failure only reports its message; any
                // other state counts as success, which reports the message and closes the page.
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
        });
        viewModel.roomItems.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<ConfRoomItemVM> roomItems = (List<ConfRoomItemVM>) o;
                if (roomItems == null) {
                    return;
                }

                // All row views are rebuilt for each new list, so rows added by bindRoomItem never
                // pile up.
                binding.roomContainer.removeAllViews();
                for (ConfRoomItemVM itemVM : roomItems) {
                    bindRoomItem(itemVM);
                }
            }
        });
        viewModel.roomName.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String roomName = (String) o;
                //回显选中项
                if (viewModel.roomItems.getValue() == null) {
                    return;
                }
                // Matching is by name, so every row that shares the chosen name is selected and
                // all others are cleared. If roomName is set before roomItems exists, no rows are
                // marked here, because the null check above returns early.
                for (ConfRoomItemVM itemVM : viewModel.roomItems.getValue()) {
                    if (TextUtils.equals(itemVM.getRoomName(), roomName)) {
                        itemVM.selected.setValue(true);
                    } else {
                        itemVM.selected.setValue(false);
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogCommonVM dialogVM) {
    }

    @Override
    public void onCancel(DialogCommonVM dialogVM) {
        // Only dismisses the dialog; nothing is submitted.
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogCommonVM dialogVM) {
        // The icon key stored by showConfirmDialog picks the action. Keys 65553 and 65555 both
        // call submit, and an unknown key just falls through to the dismiss.
        switch (dialogVM.iconResId.get()) {
            default:
                break;
            case 65554: { //选择下一办理人
                viewModel.submitChooseNext();
            }
            break;
            case 8192: { //审核意见
                viewModel.submitOpinion(dialogVM.inputText.get());
            }
            break;
            case 65553: { //保存并提交
                viewModel.submit();
            }
            break;
            case 65555: { //提交
                viewModel.submit();
            }
            break;
        }
        // The dialog is dismissed after every key, including unmatched ones.
        dialog.dismiss();
    }


    public final void showConfirmDialog(int iconResId, String title) {
        // One dialog instance is reused, so each call overwrites its key, message and text, and
        // show is skipped when the dialog is already visible.
        if (dialog == null) {
            dialog = new CommonDialog(getContext(), this);
        }
        dialog.viewModel.iconResId.set(iconResId);
        dialog.viewModel.message.set("您是否确定当前操作？");
        dialog.viewModel.cancelVisible.set(true);
        // inputText starts as the button key; for the opinion action onConfirm submits whatever
        // inputText holds then.
        dialog.viewModel.inputText.set(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * 会议室项
     */
    public final void bindRoomItem(ConfRoomItemVM roomItemVM) {

        //visible 为 false 时，只展示被选中的item
        if (!roomItemVM.visible.get()) {
            // A null selected counts as not selected, so a hidden row stays out of the container
            // until selected is true at the time the list is bound.
            if (roomItemVM.selected.getValue() == null || !roomItemVM.selected.getValue()) {
                return;
            }
        }

        // attachToRoot is false because the row is added to roomContainer explicitly at the end.
        OaHainanItemRoomBinding itemRoomBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.oa_hainan_item_room, binding.roomContainer, false);
        itemRoomBinding.setVm(roomItemVM);
        itemRoomBinding.setLifecycleOwner(this);
        itemRoomBinding.setListener(itemListener);

        // The view model rides on the view's tag so the click handler can read back the row it was
        // bound to.
        itemRoomBinding.roomLayout.setTag(roomItemVM);
        itemRoomBinding.roomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfRoomItemVM itemVM = (ConfRoomItemVM) view.getTag();
                itemListener.onSelect(itemVM);
            }
        });
        binding.roomContainer.addView(itemRoomBinding.getRoot());
    }

    /**
     * All five values are written to the view model before any validation, so they stay there even
     * when a check fails and no dialog opens.
     */
    public void submitAction(OAAskInnerButtonDTO buttonDTO, String comment, String bizType, String approver, String taskId) {
        viewModel.comment.setValue(buttonDTO.getKey());//动作，维护按钮code
        viewModel.operator.setValue(comment);//审核意见
        viewModel.bizType.setValue(bizType);//下一办理人角色
        viewModel.approver.setValue(approver);//下一办理人
        viewModel.flowCode.setValue(taskId);
        // beginNode runs only the submit checks, and edit adds the id check. audit checks the id,
        // the opinion and the next handler, while any other key checks only the id and the
        // opinion. Each action passes its own icon key to the dialog.
        switch (buttonDTO.getKey()) {
            case "beginNode":
                if (!validateBeforeSubmit()) {
                    return;
                }
                showConfirmDialog(65553, buttonDTO.getKey());
                break;
            case "edit":
                if (!validateId()) {
                    return;
                }
                if (!validateBeforeSubmit()) {
                    return;
                }
                showConfirmDialog(65555, buttonDTO.getKey());
                break;
            case "audit":
                if (!validateAuditAction()) {
                    return;
                }
                showConfirmDialog(65554, buttonDTO.getKey());
                break;
            default:
                if (!validateAuditOpinion()) {
                    return;
                }
                showConfirmDialog(8192, buttonDTO.getKey());
                break;
        }
    }

    /**
     * 毫秒 -> 秒，不足一分钟的部分舍去
     *
     * @return long
     */
    public final long toMinutes(long date) {
        // Non-positive times map to 0.
        if (date <= 0) {
            return 0;
        }
        // Long division already drops the partial minute: 125000 ms gives 2 minutes, which is
        // returned as 120. Callers only compare these values, so any two instants within the same
        // minute compare as equal.
        double minutes = Math.floor(date / 60000L);
        Double aDouble = new Double(minutes);
        return aDouble.longValue() * 60L;
    }
}
