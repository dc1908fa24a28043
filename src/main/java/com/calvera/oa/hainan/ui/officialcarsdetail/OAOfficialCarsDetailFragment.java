/*
 * Shows and drives the detail form for an official car request. initData reads the page detail
 * from the bundle, works out whether rollback is offered, hands the detail to the view model and
 * observes both its result and its car list. The car observer builds one card pair per car, and
 * each card's click listeners call back into this fragment; bindDriver and showDriverSelector
 * store each car's chosen driver on the car object. Action buttons go through handleInnerButton,
 * which copies its arguments into the view model, checks the matching form and opens a confirm
 * dialog whose numeric code onConfirm turns into a view model call. Begin and end times share one
 * picker, and the view model's busy flag picks the field.
 */
package com.calvera.oa.hainan.ui.officialcarsdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.shared.base.data.model.Resource;
import app.core.base.ui.picker.time.TimePickerBuilder;
import app.oa.view.common.CommonDialog;
import app.oa.view.leavetype.OALeaveTypeDialog;
import app.oa.officialcar.listener.CarCheckClickListener;
import app.oa.officialcar.listener.CarDriverClickListener;
import app.oa.officialcar.listener.CarUseClickListener;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.base.BaseOAFragment;
import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OAAskInnerButtonDTO;
import com.calvera.oa.hainan.data.model.OACommonPageDetail;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.OfficialDriver;
import com.calvera.oa.hainan.databinding.OaHainanFragmentOfficalCarsDetailBinding;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogItemVM;
import com.calvera.oa.hainan.ui.dialog.leavetype.OALeaveTypeDialogVM;
import com.calvera.oa.hainan.vm.DialogCommonVM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公车申请详情
 */

public class OAOfficialCarsDetailFragment extends BaseOAFragment<OaHainanFragmentOfficalCarsDetailBinding, OAOfficialCarsDetailVM> implements OAOfficialCarsDetailVM.OfficialCarsDetailListener, DialogCommonVM.DialogCommonListener {

    /**
     * This page acts on messages by showing them.
     */
    @Override
    public void onMessage(String message) {
        // Empty or null messages are dropped, so callers can pass a server message without
        // checking it first.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_hainan_fragment_offical_cars_detail;
    }

    /**
     * Created on the first showConfirmDialog call and reused after that; onCancel and onConfirm
     * dismiss it without a null check, so they rely on it already existing.
     */
    public CommonDialog commonDialog;
    /**
     * A new dialog replaces this field on each showDriverSelector call; the dialog callbacks read
     * the field, so they act on the newest dialog.
     */
    public OALeaveTypeDialog leaveTypeDialog;

    /**
     * 没有退回按钮
     */
    public boolean noRollback = false;

    /**
     * Static route into onMessage; the message goes through toString first, so a null message
     * throws NullPointerException before the empty check runs.
     */
    public static void showMessage(OAOfficialCarsDetailFragment fragment, CharSequence message) {
        fragment.onMessage(message.toString());
    }

    /**
     * 校验审核表单且id必须存在
     */
    public final boolean validateAuditForm() {
        // Checks run in order and stop at the first failure, each showing its own prompt, so the
        // user sees one problem at a time.
        if (!validateId()) {
            return false;
        }
        // 检查审核意见必填
        if (viewModel.remarkRequired.getValue() != null && viewModel.remarkRequired.getValue() && TextUtils.isEmpty(viewModel.nodeKey.getValue())) {
            // A null remarkRequired counts as not required; when it is true, nodeKey must be
            // non-empty, and handleInnerButton fills nodeKey from the step key.
            onMessage("\u8bf7\u586b\u5199\u5ba1\u6838\u610f\u89c1");
            return false;
        }
        // 检查下一办理人必选
        if (viewModel.chooseNextRequired.getValue() != null && viewModel.chooseNextRequired.getValue() && (TextUtils.isEmpty(viewModel.submitterId.getValue()) || TextUtils.isEmpty(viewModel.submitterName.getValue()))) {
            // As with remarkRequired, a null chooseNextRequired means optional; when it is
            // required, both the submitter id and the name must be non-empty, and a missing one of
            // either fails.
            onMessage("\u8bf7\u9009\u62e9\u4e0b\u4e00\u529e\u7406\u4eba");
            return false;
        }
        return true;
    }

    /**
     * 校验其他按钮的表单，id必须存在
     */
    public final boolean validateRejectForm() {
        // Same id and remark rules as validateAuditForm but without the next-handler check;
        // handleInnerButton uses it for any button key it does not name.
        if (!validateId()) {
            return false;
        }
        // 检查审核意见必填
        if (viewModel.remarkRequired.getValue() != null && viewModel.remarkRequired.getValue() && TextUtils.isEmpty(viewModel.nodeKey.getValue())) {
            onMessage("\u8bf7\u586b\u5199\u5ba1\u6838\u610f\u89c1");
            return false;
        }
        return true;
    }

    /**
     * 校验开始环节
     */
    public final boolean validateEditForm() {

        // Unlike the audit and other-button checks, this one does not call validateId, so the
        // begin-node path can pass without a detail id; the edit path adds validateId itself.
        if (TextUtils.isEmpty(viewModel.processId.getValue())) {
            onMessage("\u672a\u83b7\u53d6\u5230\u7528\u8f66\u4e8b\u9879");
            return false;
        }

        // A date at or before the epoch (getTime() <= 0) counts as not chosen, the same as null.
        if (viewModel.businessBeginDate.getValue() == null || viewModel.businessBeginDate.getValue().getTime() <= 0) {
            onMessage("\u8bf7\u9009\u62e9\u7528\u8f66\u5f00\u59cb\u65f6\u95f4");
            return false;
        }
        if (viewModel.businessEndDate.getValue() == null || viewModel.businessEndDate.getValue().getTime() <= 0) {
            onMessage("\u8bf7\u9009\u62e9\u7528\u8f66\u7ed3\u675f\u65f6\u95f4");
            return false;
        }
        if (TextUtils.isEmpty(viewModel.targetLocation.getValue())) {
            onMessage("\u8bf7\u586b\u5199\u76ee\u7684\u5730");
            return false;
        }
        // Only checked cars count: each of them needs a driver choice, and at least one must be
        // checked. Example: with three cars and only the second checked and given a driver, the
        // check passes; if that second car has no driver, the prompt names its car number and
        // returns at once.
        boolean needChooseCar = false;
        if (viewModel.cars.getValue() != null && !viewModel.cars.getValue().isEmpty()) {
            for (OfficialCar car : viewModel.cars.getValue()) {
                if (car.isChecked()) {
                    needChooseCar = true;
                    if (car.getChooseOption() == null) {
                        onMessage("\u8bf7\u9009\u62e9\u8f66\u8f86" + "\"" + car.getCarNumber() + "\"" + "\u7684\u9a7e\u9a76\u5458\uff01");
                        return false;
                    }
                }
            }
        }

        // needChooseCar is still false here when the list is null or empty, or when no car is
        // checked.
        if (!needChooseCar) {
            onMessage("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u8f86\u8f66\u548c\u9a7e\u9a76\u5458\uff01");
            return false;
        }

        if (TextUtils.isEmpty(viewModel.businessRemark.getValue())) {
            onMessage("\u8bf7\u8f93\u5165\u7528\u9014");
            return false;
        }
        // 检查下一办理人必选
        if (viewModel.chooseNextRequired.getValue() != null && viewModel.chooseNextRequired.getValue() && (TextUtils.isEmpty(viewModel.submitterId.getValue()) || TextUtils.isEmpty(viewModel.submitterName.getValue()))) {
            onMessage("\u8bf7\u9009\u62e9\u4e0b\u4e00\u529e\u7406\u4eba");
            return false;
        }
        return true;
    }

    /**
     * 校验草稿或者表单中的id，要求必须存在
     */
    public final boolean validateId() {
        // Both validation paths for existing records start here; an empty or null detailId fails.
        if (TextUtils.isEmpty(viewModel.detailId.getValue())) {
            onMessage("\u672a\u83b7\u53d6\u5230id");
            return false;
        }
        return true;
    }

    /**
     * 选择用车时间
     */
    public void showTimePicker() {
        // The picker opens at the current moment and allows dates up to the year 2100; maxDate
        // keeps today's month, day and time and changes only the year.
        Date date = new Date();
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTime(date);
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, 2100);
        TimePickerBuilder.DatePickerBuilder builder = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date ymd) {
                // busy true means the begin field. The comparisons go through toMinutes, so
                // seconds and milliseconds are ignored.
                if (viewModel.busy.get()) {
                    if (viewModel.businessEndDate.getValue() == null) {
                        // 开始时间不能早于现在
                        if (toMinutes(ymd.getTime()) < toMinutes(System.currentTimeMillis())) {
                            // A begin time in the current minute passes because the check is
                            // strictly less-than; for example, at 10:30:45 a pick of 10:30:00 maps
                            // to the same minute value as now.
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            // On any rejection the field is cleared both in the view model and in
                            // the shown text, so an older valid value does not stay behind.
                            viewModel.businessBeginDate.setValue(null);
                            binding.beginTime.setText("");
                            return;
                        }
                        viewModel.businessBeginDate.setValue(ymd);
                    } else {
                        if (toMinutes(ymd.getTime()) < toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.businessBeginDate.setValue(null);
                            binding.beginTime.setText("");
                            return;
                        }
                        // 开始时间不能晚于结束时间
                        if (toMinutes(ymd.getTime()) >= toMinutes(viewModel.businessEndDate.getValue().getTime())) {
                            // The begin time must fall in an earlier minute than the end time;
                            // equal minutes are rejected here.
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u7ed3\u675f\u65f6\u95f4\u665a\u7684\u65f6\u95f4");
                            viewModel.businessBeginDate.setValue(null);
                            binding.beginTime.setText("");
                            return;
                        }
                        viewModel.businessBeginDate.setValue(ymd);
                    }
                } else {
                    // Without a begin date, only the later-than-now rule applies to the end.
                    if (viewModel.businessBeginDate.getValue() == null) {
                        // 结束时间必须晚于现在
                        if (toMinutes(ymd.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            // The end check uses <=, so an end in the current minute is rejected,
                            // while a begin in the current minute passes.
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.businessEndDate.setValue(null);
                            binding.endTime.setText("");
                            return;
                        }
                        viewModel.businessEndDate.setValue(ymd);
                    } else {
                        if (toMinutes(ymd.getTime()) <= toMinutes(System.currentTimeMillis())) {
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f53\u524d\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.businessEndDate.setValue(null);
                            binding.endTime.setText("");
                            return;
                        }
                        // 结束时间必须晚于开始时间
                        if (toMinutes(ymd.getTime()) <= toMinutes(viewModel.businessBeginDate.getValue().getTime())) {
                            // Equal begin and end minutes are rejected here too, matching the
                            // begin-side rule, so a range set through this picker spans at least
                            // one minute.
                            onMessage("\u4e0d\u80fd\u9009\u62e9\u6bd4\u5f00\u59cb\u65f6\u95f4\u65e9\u7684\u65f6\u95f4");
                            viewModel.businessEndDate.setValue(null);
                            binding.endTime.setText("");
                            return;
                        }
                        viewModel.businessEndDate.setValue(ymd);
                    }
                }
            }
        });
        builder.setType(true, true, true, true, true, false);
        // The title depends on busy, which onSaved or onSubmitted set just before this call.
        String title = "";
        if (viewModel.busy.get()) {
            title = getString(R.string.oa_ask_leave_begin_time_title);
        } else {
            title = getString(R.string.oa_ask_leave_end_time_title);
        }
        builder.title = title;
        builder.selectedDate = localCalendar;
        builder.endDate = maxDate;
        builder.build().show();
    }

    /**
     * 选择开始时间
     */
    @Override
    public void onSaved(OAOfficialCarsDetailVM vm) {
        // The picker only opens in editable mode. busy tells the shared callback which
        // field the pick belongs to.
        if (viewModel.editable.get()) {
            // busy must be set before showTimePicker, because both the title and the later
            // callback read it.
            viewModel.busy.set(true);
            showTimePicker();
        }
    }

    /**
     * 选择结束时间
     */
    @Override
    public void onSubmitted(OAOfficialCarsDetailVM vm) {
        // Same as onSaved but with busy false, so the pick is checked and stored as the end date.
        if (viewModel.editable.get()) {
            viewModel.busy.set(false);
            showTimePicker();
        }
    }

    public void bindViewModel(OAOfficialCarsDetailVM viewModel) {
        // Setting the lifecycle owner lets the LiveData-backed expressions in the layout update
        // while this fragment is active.
        binding.setVm(viewModel);
        binding.setFragment(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The cast assumes the view model is the one built by createViewModel.
        bindViewModel((OAOfficialCarsDetailVM) viewModel);
    }

    /**
     * 绑定车辆司机
     *
     * @param car      当前车辆
     * @param driverId 司机id
     * @param tvBind   绑定的控件
     */
    public final void bindDriver(OfficialCar car, String driverId, TextView tvBind) {
        // A non-empty id is looked up in the car's own driver list; if no driver has that id, the
        // text and the car's choice stay unchanged.
        if (!TextUtils.isEmpty(driverId)) {// 重新绑定司机
            List<OfficialDriver> drivers = car.getDrivers();
            if (drivers == null) {
                // A car with no driver list is treated as having none, so no match is found and
                // nothing changes.
                drivers = new ArrayList<>();
            }
            for (OfficialDriver driver : drivers) {
                if (TextUtils.equals(driver.getId(), driverId)) {
                    tvBind.setText(driver.getName());
                    car.setChooseOption(driverId);
                    break;
                }
            }
        } else {
            // An empty or null id clears both the text and the stored choice; validateEditForm
            // then reports a missing driver if the car is checked.
            tvBind.setText("");
            car.setChooseOption(null);
        }
    }

    /**
     * 显示司机列表
     */
    public static void showDriverPicker(OAOfficialCarsDetailFragment fragment, List<LeaveTypeDTO> types, OfficialCar car, TextView tvBind) {
        // Static bridge to showDriverSelector.
        fragment.showDriverSelector(types, car, tvBind);
    }

    @Override
    public OAOfficialCarsDetailVM createViewModel() {
        return createViewModel(OAOfficialCarsDetailVM.class);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a detail under this key the method returns before loading or observing anything,
        // so the page stays unfilled.
        OACommonPageDetail detail = (OACommonPageDetail) bundle.getSerializable("intent_Pending_detail");
        if (detail == null) {
            return;
        }
        List<OAAskInnerButtonDTO> buttonDTOS = null;
        if (detail.getPageButton() != null) {
            buttonDTOS = detail.getPageButton().getAuditButtons();
        }
        // noRollback ends true only when there is at least one audit button and none has the key
        // "rollback"; no buttons at all leaves it false. Example: keys "audit" and "reject" give
        // true, while "audit" and "rollback" give false.
        if (buttonDTOS == null || buttonDTOS.isEmpty()) {
            noRollback = false;
        } else {
            noRollback = true;
            for (OAAskInnerButtonDTO buttons : buttonDTOS) {
                if (TextUtils.equals(buttons.getKey(), "rollback")) {
                    noRollback = false;
                }
            }
        }
        // loadDetail runs before editable is read from the bundle, and both observers are attached
        // after both steps.
        viewModel.loadDetail(detail);
        viewModel.editable.set(bundle.getBoolean("intent_canEdit"));
        // With this fragment as the owner, updates stop once its lifecycle ends.
        viewModel.resultLiveData.observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(@Nullable Resource resource) {
                if (resource == null) {
                    return;
                }
                // Any state other than loading first hides the spinner; a failure only shows the
                // message, while success shows it and then closes the page.
                if (resource.isLoading()) {
                    showLoading();
                } else {
                    hideLoading();
                    if (resource.isFailed()) {
                        onMessage(resource.getMessage());
                    } else {
                        onMessage(resource.getMessage());
                        closePage();
                    }
                }
            }
        });
        // 管理卡片内容
        viewModel.cars.observe(this, new Observer<List<OfficialCar>>() {
            @Override
            public void onChanged(@Nullable List<OfficialCar> cars) {
                // The container is cleared and rebuilt on every change of the list; a change of
                // editable alone does not trigger a rebuild.
                binding.carsContainer.removeAllViews();
                if (cars != null && !cars.isEmpty()) {
                    for (int i = 0; i < cars.size(); i++) {
                        OfficialCar car = cars.get(i);
                        // getDimension returns pixels as a float and the cast truncates it; dimen
                        // then drives the paddings, margins and half-margins below.
                        final int dimen = (int) getResources().getDimension(R.dimen.oa_hainan_ten_height);
                        // In read-only mode unchecked cars are skipped, but the label still uses i
                        // + 1 from the whole list, so the shown numbers can skip; for example,
                        // with only the second and third cars checked, the labels read 2 and 3.
                        if (viewModel.editable.get() || car.isChecked()) {// 可编辑或车辆已选中时显示
                            int line = (int) getResources().getDimension(R.dimen.line_important_height);
                            LinearLayout.LayoutParams foreParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            foreParams.weight = 1;
                            TextView forecolor = new TextView(getContext());
                            forecolor.setLayoutParams(foreParams);
                            forecolor.setText("\u4f7f\u7528\u8f66\u8f86" + (i + 1));
                            forecolor.setMaxLines(1);
                            forecolor.setGravity(Gravity.LEFT);
                            forecolor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
                            forecolor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));

                            TextView tvBula = new TextView(getContext());
                            tvBula.setText(car.getCarNumber());
                            tvBula.setMaxLines(1);
                            tvBula.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
                            tvBula.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));
                            // The car is stored as the tag so the shared click listeners can tell
                            // which car a view belongs to.
                            tvBula.setTag(car);
                            tvBula.setEnabled(viewModel.editable.get());
                            tvBula.setOnClickListener(new CarCheckClickListener(OAOfficialCarsDetailFragment.this));

                            ImageView iv_arrow = new ImageView(getContext());
                            iv_arrow.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iv_arrow.setImageResource(R.drawable.oa_hainan_ic_more);
                            iv_arrow.setTag(car);
                            // The arrow is shown and clickable only when noRollback is true, as
                            // set in initData.
                            iv_arrow.setEnabled(noRollback);
                            iv_arrow.setVisibility(noRollback ? View.VISIBLE : View.GONE);
                            iv_arrow.setOnClickListener(new CarUseClickListener(OAOfficialCarsDetailFragment.this));


                            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT; the arrow gets a left
                            // margin of half of dimen, for example 5 px when dimen is 10.
                            LinearLayout.LayoutParams car1Param = new LinearLayout.LayoutParams(-2, -2);
                            car1Param.leftMargin = dimen / 2;
                            iv_arrow.setLayoutParams(car1Param);

                            LinearLayout.LayoutParams car2Param = new LinearLayout.LayoutParams(-1, -2);
                            car2Param.topMargin = dimen;
                            LinearLayout llCar = new LinearLayout(getContext());
                            llCar.setGravity(Gravity.CENTER_VERTICAL);
                            llCar.setPadding(dimen, dimen, dimen, dimen);
                            llCar.setBackgroundResource(R.color.bg_global_light);
                            llCar.setLayoutParams(car2Param);
                            llCar.removeAllViews();
                            llCar.addView(forecolor);
                            llCar.addView(tvBula);
                            llCar.addView(iv_arrow);

                            // A full-width divider as tall as the line dimension separates the car
                            // row from the driver row; another follows the driver row.
                            LinearLayout.LayoutParams driver3Param = new LinearLayout.LayoutParams(-1, line);
                            View driverPadding = new View(getContext());
                            driverPadding.setLayoutParams(driver3Param);
                            driverPadding.setBackgroundColor(getResources().getColor(R.color.oa_hainan_grayness_back));

                            // Each shown car adds four children in this order: car row, divider,
                            // driver row, divider.
                            binding.carsContainer.addView(llCar);
                            binding.carsContainer.addView(driverPadding);

                            // 司机名称
                            LinearLayout.LayoutParams foreParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                            foreParams2.weight = 1;
                            TextView foreDrivercolor = new TextView(getContext());
                            foreDrivercolor.setLayoutParams(foreParams2);
                            foreDrivercolor.setText("\u9a7e\u9a76\u5458");
                            foreDrivercolor.setMaxLines(1);
                            foreDrivercolor.setGravity(Gravity.START);
                            foreDrivercolor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
                            foreDrivercolor.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));

                            TextView tvBind = new TextView(getContext());
                            tvBind.setMaxLines(1);
                            tvBind.setGravity(Gravity.END);
                            tvBind.setTextColor(ContextCompat.getColor(getContext(), R.color.text_global_dark));
                            tvBind.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_important_little));
                            tvBind.setEnabled(viewModel.editable.get());
                            tvBind.setCompoundDrawablePadding(dimen);
                            // The driver text is filled from the car's stored choice before the
                            // listener is attached; a stored id not found in the driver list
                            // leaves the new text empty.
                            bindDriver(car, car.getChooseOption(), tvBind);
                            tvBind.setTag(car);
                            tvBind.setOnClickListener(new CarDriverClickListener(OAOfficialCarsDetailFragment.this));

                            LinearLayout.LayoutParams car4Param = new LinearLayout.LayoutParams(-1, -2);
                            car4Param.topMargin = dimen;
                            LinearLayout llDriver = new LinearLayout(getContext());
                            llDriver.setGravity(Gravity.CENTER_VERTICAL);
                            llDriver.setPadding(dimen, dimen, dimen, dimen);
                            llDriver.setBackgroundResource(R.color.bg_global_light);
                            llDriver.setLayoutParams(car4Param);
                            llDriver.removeAllViews();
                            llDriver.addView(foreDrivercolor);
                            llDriver.addView(tvBind);

                            LinearLayout.LayoutParams driver6Param = new LinearLayout.LayoutParams(-1, line);
                            View driverPadding2 = new View(getContext());
                            driverPadding2.setLayoutParams(driver6Param);
                            driverPadding2.setBackgroundColor(getResources().getColor(R.color.oa_hainan_grayness_back));

                            binding.carsContainer.addView(llDriver);
                            binding.carsContainer.addView(driverPadding2);

                            // 设置图标
                            if (viewModel.editable.get()) {
                                // The check icon and the driver dropdown arrow appear only in
                                // editable mode; read-only mode removes all compound drawables
                                // from both views.
                                int icon = car.isChecked() ? R.drawable.oa_hainan_ic_multiple_checked : R.drawable.oa_hainan_ic_multiple_unchecked;
                                tvBula.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);// 选中状态
                                tvBula.setCompoundDrawablePadding(dimen / 2);
                                // 司机
                                tvBind.setHint("\u8bf7\u9009\u62e9\u9a7e\u9a76\u5458");
                                tvBind.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.oa_hainan_ic_dropdownpfeil, 0);//显示下拉箭头
                            } else {
                                tvBula.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);//隐藏选中图标
                                tvBind.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);//隐藏下拉箭头
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCancel(DialogCommonVM vm) {
        // Only closes the dialog; nothing in the view model changes.
        commonDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogCommonVM vm) {

    }

    /**
     * 确认框确定后按操作类型执行
     */
    @Override
    public void onConfirm(DialogCommonVM vm) {
        // iconResId serves as the action code that showConfirmDialog stored on the dialog.
        int iconId = vm.iconResId.get();
        switch (iconId) {
            // The codes here must match those passed to showConfirmDialog in handleInnerButton. An
            // id with no case falls through to the dismiss below and triggers no action.
            case 65553:// 开始环节
                viewModel.submitDraft();
                break;
            case 65554:// 审核
                viewModel.returnToPrevious();
                break;
            case 8192:// 其他按钮
                // Here inputText holds the button key stored by showConfirmDialog, and that value
                // is what gets passed on.
                viewModel.approveWithRemark(vm.inputText.get());
                break;
            case 65555:// 编辑
                viewModel.submitDraft();
                break;
        }
        commonDialog.dismiss();
    }

    public final void showConfirmDialog(int iconId, String key) {
        // A single dialog is created lazily and reused; each call overwrites its code, message,
        // cancel visibility and text, and show is skipped when it is already on screen, so a
        // second call only updates the open dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext(), OAOfficialCarsDetailFragment.this);
        }
        commonDialog.viewModel.iconResId.set(iconId);
        commonDialog.viewModel.message.set("\u60a8\u662f\u5426\u786e\u5b9a\u5f53\u524d\u64cd\u4f5c\uff1f");
        commonDialog.viewModel.cancelVisible.set(true);
        commonDialog.viewModel.inputText.set(key);
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * 截断到整分钟后换算为秒，用于忽略秒及毫秒的比较
     */
    public final long toMinutes(long millis) {
        // Zero or negative input returns 0. Otherwise, for 125000 ms the long division gives 2
        // minutes and the result is 120; the floor changes nothing because the division is already
        // whole.
        if (millis <= 0) {
            return 0;
        }
        //分钟
        double head = Math.floor(millis / (60 * 1000));
        //秒
        return new Double(head).longValue() * 60;
    }

    /**
     * 内部按钮流程
     */
    public void handleInnerButton(OAAskInnerButtonDTO item, String stepKey, String chooserId, String chooserName, String processId) {
        // 设置按钮信息
        viewModel.taskKey.setValue(item.getKey());
        // These values are written before validation because the validators read nodeKey,
        // submitterId, submitterName and processId from the view model; they stay set even when
        // validation fails.
        viewModel.nodeKey.setValue(stepKey);
        viewModel.submitterId.setValue(chooserId);
        viewModel.submitterName.setValue(chooserName);
        viewModel.processId.setValue(processId);

        boolean isValid = false;
        // A null key would throw NullPointerException from the string switch.
        switch (item.getKey()) {
            case "beginNode":// 开始环节
                isValid = validateEditForm();
                if (isValid) {
                    // Each branch passes its own code to the dialog, and onConfirm turns that code
                    // into the view model call.
                    showConfirmDialog(65553, item.getKey());
                }
                break;
            case "edit":// 编辑
                // validateId runs first and short-circuits, so a missing id is reported before any
                // form field.
                isValid = validateId() && validateEditForm();
                if (isValid) {
                    showConfirmDialog(65555, item.getKey());
                }
                break;
            case "audit":// 审核
                isValid = validateAuditForm();
                if (isValid) {
                    showConfirmDialog(65554, item.getKey());
                }
                break;
            default:// 其他按钮
                // Any key other than the three named ones, "rollback" included, goes through this
                // lighter check and code 8192.
                isValid = validateRejectForm();
                if (isValid) {
                    showConfirmDialog(8192, item.getKey());
                }
                break;
        }
    }

    /**
     * 显示司机列表
     */
    public final void showDriverSelector(List<LeaveTypeDTO> types, final OfficialCar car, final TextView tvBind) {
        // The listeners read the leaveTypeDialog field rather than a local, so they use the dialog
        // built here until a newer call replaces it.
        leaveTypeDialog = new OALeaveTypeDialog(getContext(), new OALeaveTypeDialogVM.LeaveTypeListener() {
            @Override
            public void onCancel(OALeaveTypeDialogVM viewModel) {// 取消
                leaveTypeDialog.dismiss();
            }

            @Override
            public void onConfirm(OALeaveTypeDialogVM viewModel) {// 确定
                // The dialog closes first, then the first item with scale set is bound; if no item
                // was picked, the car's driver stays as it was.
                leaveTypeDialog.dismiss();
                // 获取选中的当前选项
                List<OALeaveTypeDialogItemVM> items = leaveTypeDialog.getItems();
                for (OALeaveTypeDialogItemVM itemVM : items) {
                    if (itemVM.scale.get()) {
                        bindDriver(car, itemVM.getLeaveType().getId(), tvBind);
                        break;
                    }
                }
            }
        }, new OALeaveTypeDialogItemVM.ItemClickListener() {
            @Override
            public void onItemClick(OALeaveTypeDialogItemVM itemVM) {
                // 当前项选择，其他项自动清除状态
                List<OALeaveTypeDialogItemVM> items = leaveTypeDialog.getItems();
                // Clearing every item before setting the clicked one keeps at most one item
                // selected, so the first match found in onConfirm is the only one.
                for (OALeaveTypeDialogItemVM item : items) {
                    item.scale.set(false);
                }
                itemVM.scale.set(true);
            }
        });
        leaveTypeDialog.viewModel.cancelText.set("\u53d6\u6d88");
        leaveTypeDialog.viewModel.title.set("\u8bf7\u9009\u62e9\u9a7e\u9a76\u5458");
        leaveTypeDialog.viewModel.confirmText.set("\u786e\u5b9a");
        // The car's current choice is passed along with the driver options.
        leaveTypeDialog.setLeaveTypes(types, car.getChooseOption());
        leaveTypeDialog.show();
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }
}
