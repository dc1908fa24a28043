/*
 * Lets the user view, add and delete sign-in time ranges for one work conference. initData takes
 * the conference id from the bundle, builds the list adapter, observes the view model's list,
 * update and delete resources, and then triggers the first load; a successful update or delete
 * reloads the list. The two time buttons set the view model's pickingStart flag and open one
 * shared date picker. Its callback checks the picked time against the other bound, at minute
 * precision, before storing it. Submit checks both bounds again and sends them through the view
 * model, while observers mirror each picked Date into its display text.
 */
package com.calvera.conferencework.ui.fragement.enact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.core.base.ui.picker.time.TimePickerBuilder;
import app.shared.base.data.model.Resource;
import core.common.tools.CommonUtils;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkEnactSignTimeBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkEnactSignTimeItemBinding;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述: 会议工作-签到时间.
 */

public class ConfWorkEnactSignTimeFragment extends BaseConferenceWorkFragment<FragmentConfWorkEnactSignTimeBinding, ConfWorkEnactSignTimeListVM>
        implements ConfWorkEnactSignTimeListVM.ListActionListener, ConfWorkEnactSignTimeItemVM.ItemActionListener {

    /**
     * Created in initData and handed to the RecyclerView in bindViewModel; holds one item view
     * model per loaded sign-in time.
     */
    public BaseBindAdapter<ConfWorkEnactSignTimeItemVM> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_enact_sign_time;
    }

    @Override
    public ConfWorkEnactSignTimeListVM createViewModel() {
        return createViewModel(ConfWorkEnactSignTimeListVM.class);
    }

    /**
     * Wires the page binding to the view model, to this fragment as click listener for submit and
     * the two time fields, and to the shared adapter.
     */
    public void bindViewModel(ConfWorkEnactSignTimeListVM viewModel) {
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        binding.setListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getToolbarVM().title.set(getString(R.string.work_conf_enact_title));
        // 从参数获取id
        String workConferenceId = savedInstanceState.getString("workConferenceId");
        // An empty or missing id ends the page before the adapter, the observers or the first load
        // are set up, so nothing below runs without an id.
        if (TextUtils.isEmpty(workConferenceId)) {
            showToast("未获取到id");
            closePage();
            return;
        }
        viewModel.workConferenceId.setValue(workConferenceId);

        // Each row binds its item view model and uses this fragment as its delete listener and
        // lifecycle owner, so the row's LiveData updates while the page is active.
        adapter = new BaseBindAdapter<ConfWorkEnactSignTimeItemVM>() {

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_enact_sign_time_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkEnactSignTimeItemVM itemVM) {
                if (holder.getBinding() instanceof FragmentConfWorkEnactSignTimeItemBinding) {
                    FragmentConfWorkEnactSignTimeItemBinding binding = (FragmentConfWorkEnactSignTimeItemBinding) holder.getBinding();
                    binding.setVm(itemVM);
                    binding.setListener(ConfWorkEnactSignTimeFragment.this);
                    binding.setLifecycleOwner(ConfWorkEnactSignTimeFragment.this);
                }
            }
        };

        // Loading shows the spinner, failure hides it and toasts the message, and success rebuilds
        // every row from the returned DTO list; null data yields an empty list, which clears the
        // rows.
        viewModel.signTimesResource.observe(this, new Observer<Resource<List<WorkConfDetailSignInTimeDTO>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<WorkConfDetailSignInTimeDTO>> listResource) {
                if (listResource == null) {
                    return;
                }
                if (listResource.isFailed()) {
                    hideLoading();
                    showToast(listResource.getMessage());
                } else if (listResource.isLoading()) {
                    showLoading();
                } else if (listResource.isSucceed()) {
                    hideLoading();
                    List<WorkConfDetailSignInTimeDTO> loadResult = listResource.getData();
                    List<ConfWorkEnactSignTimeItemVM> itemVMS = new ArrayList<>();
                    if (loadResult != null) {
                        for (WorkConfDetailSignInTimeDTO dto : loadResult) {
                            itemVMS.add(new ConfWorkEnactSignTimeItemVM(dto));
                        }
                    }
                    adapter.setData(itemVMS);
                }
            }
        });

        // Issued after the list observer is registered so that the resulting loading and result
        // states reach it.
        viewModel.loadSignTimes();

        // Keeps the display text in step with the picked date; clearing the date to null empties
        // the text.
        viewModel.startDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(@Nullable Date date) {
                if (date == null) {
                    viewModel.startText.setValue("");
                } else {
                    viewModel.startText.setValue(CommonUtils.getDateFormat().format(date));
                }
            }
        });

        viewModel.endDate.observe(this, new Observer<Date>() {
            @Override
            public void onChanged(@Nullable Date date) {
                if (date == null) {
                    viewModel.endText.setValue("");
                } else {
                    viewModel.endText.setValue(CommonUtils.getDateFormat().format(date));
                }
            }
        });

        // After a successful submit the list is reloaded and both picks are cleared, so the next
        // range starts empty; a failure only shows the message and keeps the picks.
        viewModel.updateResource.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> objectResource) {
                if (objectResource == null) {
                    return;
                }
                if (objectResource.isFailed()) {
                    showToast(objectResource.getMessage());
                } else if (objectResource.isSucceed()) {
                    viewModel.loadSignTimes();
                    viewModel.startText.setValue("");
                    viewModel.startDate.setValue(null);
                    viewModel.endText.setValue("");
                    viewModel.endDate.setValue(null);
                }
            }
        });

        // A successful delete refreshes the whole list from the server rather than removing the
        // row locally.
        viewModel.deleteResource.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> objectResource) {
                if (objectResource == null) {
                    return;
                }
                if (objectResource.isFailed()) {
                    showToast(objectResource.getMessage());
                } else if (objectResource.isSucceed()) {
                    viewModel.loadSignTimes();
                }
            }
        });
    }

    @Override
    public void onStartTimeClick(ConfWorkEnactSignTimeListVM listVM) {
        // The flag must be set before showDatePicker, which reads it for the picker title; its
        // callback reads it to decide which bound the picked date fills.
        viewModel.pickingStart.set(true);
        showDatePicker();
    }

    @Override
    public void onEndTimeClick(ConfWorkEnactSignTimeListVM listVM) {
        viewModel.pickingStart.set(false);
        showDatePicker();
    }

    public void showDatePicker() {
        Date now = new Date();
        // 选择器默认时间，使用当前时间
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(now);
        // 选择器最晚时间，2100年
        Calendar maxCalendar = Calendar.getInstance();
        // Only the year is changed, so the latest selectable moment is today's month, day and time
        // in 2100.
        maxCalendar.set(Calendar.YEAR, 2100);
        // 日期选择器构造器
        TimePickerBuilder.DatePickerBuilder pickerBuilder = new TimePickerBuilder.DatePickerBuilder(getActivity(), new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (viewModel.pickingStart.get()) {
                    // 选择的是开始时间，要判断下
                    if (viewModel.endDate.getValue() == null) {
                        // 没有选择结束时间
                        viewModel.startDate.setValue(date);
                    } else {
                        // Both bounds are cut to whole minutes before comparing, so a start in the
                        // same minute as the end counts as equal and is rejected.
                        long startTime = toTruncatedSeconds(date.getTime());
                        long endTime = toTruncatedSeconds(viewModel.endDate.getValue().getTime());
                        if (startTime >= endTime) {
                            // 开始时间 >= 结束时间，不行
                            showToast("不能选择比结束时间晚的时间");
                            // A rejected pick clears the start rather than keeping its earlier
                            // value.
                            viewModel.startDate.setValue(null);
                            viewModel.startText.setValue("");
                        } else {
                            viewModel.startDate.setValue(date);
                        }
                    }
                } else {
                    // 选择的是结束时间，判断下
                    if (viewModel.startDate.getValue() == null) {
                        // 没有选择开始时间
                        viewModel.endDate.setValue(date);
                    } else {
                        // Here startTime holds the picked end and endTime the existing start. The
                        // end must fall in a later minute: a start of 10:00:30 and an end of
                        // 10:00:50 both truncate to 10:00 and are refused.
                        long startTime = toTruncatedSeconds(date.getTime());
                        long endTime = toTruncatedSeconds(viewModel.startDate.getValue().getTime());
                        if (startTime <= endTime) {
                            // 结束时间 <= 开始时间，不行
                            showToast("不能选择比开始时间早的时间");
                            viewModel.endDate.setValue(null);
                            viewModel.endText.setValue("");
                        } else {
                            viewModel.endDate.setValue(date);
                        }
                    }
                }
            }
        });

        // 年月日时分定制 true 开启 false 关闭
        pickerBuilder.setType(true, true, true,
                true, true, false);
        // 顶部选择器标题
        pickerBuilder.title = getString(viewModel.pickingStart.get() ? R.string.work_conf_enact_start_picker_title : R.string.work_conf_enact_end_picker_title);
        // 默认时间
        pickerBuilder.selectedDate = nowCalendar;
        // 最大可选择时间
        pickerBuilder.endDate = maxCalendar;
        // 构建选择器并显示
        pickerBuilder.build().show();
    }

    /**
     * 计算指定毫秒数的公共秒数
     * 1659220740000L --> 1659220740
     */
    public final long toTruncatedSeconds(long millis) {
        // Zero and negative inputs return 0 instead of being floored.
        if (millis <= 0) {
            return 0;
        }
        // Integer division drops the sub-minute part before multiplying back by 60, so the result
        // is in seconds on a minute boundary: 1659220745500 ms gives 27653679 minutes, then
        // 1659220740 s.
        return new Double((Math.floor(millis / 60000L))).longValue() * 60;
    }

    @Override
    public void onItemDelete(ConfWorkEnactSignTimeItemVM itemVM) {
        // Sends the row's id to the view model; the list refreshes through the deleteResource
        // observer when the call succeeds.
        viewModel.deleteSignTime(itemVM.idValue.getValue());
    }

    @Override
    public void onSubmitClick(ConfWorkEnactSignTimeListVM listVM) {
        // Submit re-checks both bounds because either may have been cleared by a rejected pick or
        // a previous submit; a time of zero or less counts as not picked.
        if (listVM.startDate.getValue() == null || listVM.endDate.getValue() == null
                || listVM.startDate.getValue().getTime() <= 0
                || listVM.endDate.getValue().getTime() <= 0) {
            showToast("开始时间和结束时间都需要选择");
            return;
        }
        // This check uses full milliseconds, unlike the picker's minute-truncated check, so equal
        // instants are refused here.
        if (listVM.startDate.getValue().getTime() >= listVM.endDate.getValue().getTime()) {
            showToast("不能选择比开始时间早的时间");
            return;
        }
        viewModel.updateSignTime(listVM.startDate.getValue(), listVM.endDate.getValue());
    }

    @Override
    public void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        // Casts the generic binding and view model from the base class and delegates to the typed
        // overload.
        FragmentConfWorkEnactSignTimeBinding binding = (FragmentConfWorkEnactSignTimeBinding) viewDataBinding;
        ConfWorkEnactSignTimeListVM listVM = (ConfWorkEnactSignTimeListVM) viewModel;
        bindViewModel(listVM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
