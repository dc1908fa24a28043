/*
 * Shows one vote's options as a selectable list, lets the user pick within the subject's selection
 * rules, submits the picks, and counts down to the vote's end time. initData reads the arguments,
 * observes the view model's detailResult and submitResult, and calls loadVoteDetail;
 * pull-to-refresh calls loadVoteDetail again. Each successful detail load stops the old countdown,
 * refills the view model, restarts the countdown and rebuilds the item list. onStart and onStop
 * start and stop the countdown as the page shows and hides. Row taps arrive in onItemClick and the
 * submit button in onSubmit, and both read selection state from the adapter's items.
 */
package com.calvera.conferencework.ui.fragement.voting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.platform.conference.callback.DismissCallback;
import app.platform.conference.callback.DismissCallbackHolder;
import app.shared.base.data.model.Resource;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingListBinding;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;
import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectsDTO;
import com.calvera.conferencework.model.qo.SubmitVotesQOItem;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;
import conference.work.model.SelectMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票界面
 */
public class ConfWorkVotingFragment extends BaseConferenceWorkFragment<FragmentConfWorkVotingListBinding, ConfWorkVotingListVM>
        implements ConfWorkVotingListVM.ListActionListener, ConfWorkVotingItemVM.ItemClickListener, OnRefreshListener {
    /**
     * Argument keys written by newInstance and read back in initData, so the two must use the same
     * keys.
     */
    private static final String KEY_WORKCONFERENCEID = "workConferenceId";
    private static final String KEY_NEED_REFRESH = "needRefresh";
    private static final String KEY_IS_NEED_LOAD_DIALOG = "isNeedLoadDialog";
    private static final String KEY_IS_NEED_SHOW_CLOSE_BTN = "isNeedShowCloseBtn";

    /**
     * Adapter for the option rows. showDetail sets its data to the view model's items list, and
     * every selection count reads from it.
     */
    public BaseBindAdapter<ConfWorkVotingItemVM> itemAdapter;
    /**
     * Guards startVoteTimer so that repeated calls, from a detail load and from onStart, do not
     * create a second countdown. stopVoteTimer clears it.
     */
    public boolean timerRunning = false;
    public CountDownTimer voteTimer;
    /**
     * Set when a submit succeeds so onStart does not restart the countdown. Each successful detail
     * load resets it to false.
     */
    private boolean voteSubmitted = false;

    /**
     * Packs the conference id and the three display flags into the argument bundle. needRefresh
     * turns pull-to-refresh on, and isNeedLoadDialog shows the loading dialog while the detail
     * request is in flight.
     */
    public static ConfWorkVotingFragment newInstance(String workConferenceId, boolean needRefresh, boolean isNeedLoadDialog, boolean isNeedShowCloseBtn) {
        ConfWorkVotingFragment fragment = new ConfWorkVotingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_WORKCONFERENCEID, workConferenceId);
        bundle.putBoolean(KEY_NEED_REFRESH, needRefresh);
        bundle.putBoolean(KEY_IS_NEED_LOAD_DIALOG, isNeedLoadDialog);
        bundle.putBoolean(KEY_IS_NEED_SHOW_CLOSE_BTN, isNeedShowCloseBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    public boolean isOptionalFeatureEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conf_work_voting_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty conference id closes the page at once, before any observer is
        // registered or any request is made.
        if (TextUtils.isEmpty(savedInstanceState.getString(KEY_WORKCONFERENCEID))) {
            showToast("未获取到id");
            closePage();
            return;
        }

        // Copies the arguments into the view model. loadVoteDetail below sends workConferenceId,
        // and bindVm reads needRefresh.
        viewModel.workConferenceId.setValue(savedInstanceState.getString(KEY_WORKCONFERENCEID));
        viewModel.needRefresh.set(savedInstanceState.getBoolean(KEY_NEED_REFRESH));
        viewModel.needLoadDialog.set(savedInstanceState.getBoolean(KEY_IS_NEED_LOAD_DIALOG));
        viewModel.needShowCloseBtn.set(savedInstanceState.getBoolean(KEY_IS_NEED_SHOW_CLOSE_BTN));

        // Every row uses the same item layout. Each row binds its own item view model and routes
        // clicks to this fragment's onItemClick.
        itemAdapter = new BaseBindAdapter<ConfWorkVotingItemVM>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_voting_item;
            }

            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkVotingItemVM item) {
                if (holder.getBinding() instanceof FragmentConfWorkVotingItemBinding) {
                    FragmentConfWorkVotingItemBinding binding = (FragmentConfWorkVotingItemBinding) holder.getBinding();
                    binding.setVm(item);
                    binding.setLifecycleOwner(ConfWorkVotingFragment.this);
                    binding.setListener(ConfWorkVotingFragment.this);
                }
            }
        };

        // On failure, shows the empty message and ends the refresh spinner. On loading, shows the
        // dialog only when needLoadDialog is set. On success with subjects, resets the countdown
        // and the list. On success without subjects, shows the empty message.
        viewModel.detailResult.observe(this, new Observer<Resource<WorkConfVoteDetail>>() {
            @Override
            public void onChanged(Resource<WorkConfVoteDetail> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isFailed()) {
                    hideLoading();
                    showToast(resource.getMessage());
                    viewModel.setFeedback(false, "暂无数据");
                    binding.refreshLayout.finishRefresh();
                } else if (resource.isLoading()) {
                    if (viewModel.needLoadDialog.get()) {
                        showLoading();
                    }
                } else if (resource.isSucceed()) {
                    // Stopping first clears timerRunning, so startVoteTimer below builds a fresh
                    // countdown from the newly loaded end time instead of returning early.
                    stopVoteTimer();
                    hideLoading();
                    WorkConfVoteDetail detail = resource.getData();
                    if (detail != null && detail.getSubjects() != null) {
                        voteSubmitted = false;
                        viewModel.fillFromDetail(detail);
                        viewModel.setFeedback(true, "");
                        startVoteTimer();
                        showDetail(detail);
                    } else {
                        viewModel.setFeedback(false, "暂无数据");
                    }
                    binding.refreshLayout.finishRefresh();
                }
            }
        });

        // A successful submit replaces the list with a submitted message and sets voteSubmitted so
        // that onStart does not restart the countdown.
        viewModel.submitResult.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resource) {
                if (resource == null) {
                    return;
                }
                if (resource.isFailed()) {
                    showToast(resource.getMessage());
                } else if (resource.isSucceed()) {
                    viewModel.setFeedback(false, "投票数据已提交!");
                    voteSubmitted = true;
                    // 停止投票定时器
                    if (voteTimer != null) {
                        voteTimer.cancel();
                        voteTimer = null;
                    }
                }
            }
        });

        // First detail request; later ones come from onRefresh.
        viewModel.loadVoteDetail();
    }

    /**
     * Rebuilds the rows from the first subject only. Each option becomes an item view model
     * holding its index, which onItemClick later passes to notifyItemChanged. With no subjects, a
     * null first subject or null options, the list stays empty.
     */
    public void showDetail(WorkConfVoteDetail detail) {
        viewModel.items.clear();
        List<WorkConfVoteProjectSubjectsDTO> subjectsList = detail.getSubjects();
        if (subjectsList == null || subjectsList.size() <= 0) {
            return;
        }
        WorkConfVoteProjectSubjectsDTO subjects = subjectsList.get(0);
        if (subjects == null) {
            return;
        }
        List<WorkConfVoteProjectSubjectOptionsDTO> options = subjects.getSubjectOptions();
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            viewModel.items.add(new ConfWorkVotingItemVM(options.get(i), i));
        }
        itemAdapter.setData(viewModel.items);
    }

    @Override
    public ConfWorkVotingListVM createViewModel() {
        return createViewModel(ConfWorkVotingListVM.class);
    }

    /**
     * Attaches the view model, the adapter and the refresh listener to the list binding. Load-more
     * is always off, and pull-to-refresh follows needRefresh.
     */
    public void bindVm(ConfWorkVotingListVM vm) {
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        binding.setListener(this);
        binding.recyclerView.setAdapter(itemAdapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        if (viewModel.needRefresh.get()) {
            binding.refreshLayout.setEnableRefresh(true);
        } else {
            binding.refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel vm) {
        FragmentConfWorkVotingListBinding bind = (FragmentConfWorkVotingListBinding)binding;
        bindVm((ConfWorkVotingListVM) vm);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.loadVoteDetail();
    }

    /**
     * Submits only when at least one option is selected and the end time has not passed.
     * getRemainingMillis returns -1 when the end time is unknown, so that case is also refused as
     * closed.
     */
    @Override
    public void onSubmit(ConfWorkVotingListVM vm) {
        boolean isValidate = true;
        List<ConfWorkVotingItemVM> items = itemAdapter.getData();
        if (items == null || items.size() == 0) {
            showToast("没有获取到投票数据");
            isValidate = false;
        } else {
            int select = 0;
            for (ConfWorkVotingItemVM item : items) {
                if (item.selected.get()) {
                    select += 1;
                }
            }
            if (select <= 0) {
                isValidate = false;
                showToast("投票后才能提交");
            } else if (viewModel.getRemainingMillis() <= 0){
                isValidate = false;
                showToast("投票时间已截止");
            }
        }
        if (isValidate) {
            List<SubmitVotesQOItem> qoList = new ArrayList<>();
            List<ConfWorkVotingItemVM> selectItems = new ArrayList<>();
            List<ConfWorkVotingItemVM> items1 = itemAdapter.getData();
            for (ConfWorkVotingItemVM item : items1) {
                if (item.selected.get()) {
                    selectItems.add(item);
                }
            }

            // Joins the selected option names with commas and no trailing comma, so selecting
            // options named A and C gives "A,C". All picks go in one request item tied to the
            // current subjectId.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectItems.size(); i++) {
                if (selectItems.get(i).selected.get()) {
                    if (i < selectItems.size() - 1) {
                        sb.append(selectItems.get(i).optionName.getValue() + ",");
                    } else {
                        sb.append(selectItems.get(i).optionName.getValue());
                    }
                }
            }
            SubmitVotesQOItem qo = new SubmitVotesQOItem();
            qo.setChoicesOption(sb.toString());
            qo.setSubjectId(viewModel.subjectId.getValue());
            qoList.add(qo);
            viewModel.submitChoices(qoList);
        }
    }

    /**
     * Unselects every row. Single-choice selection calls it first so only the tapped row ends up
     * selected.
     */
    public final void clearSelections() {
        List<ConfWorkVotingItemVM> list = itemAdapter.getData();
        for (ConfWorkVotingItemVM item : list) {
            if (item.selected.get()) {
                item.selected.set(false);
            }
        }
    }

    /**
     * Tapping a selected row always unselects it. For an unselected row, single choice clears the
     * others first. Multi choice does nothing when the maximum is null and acts like single choice
     * when the maximum is 1. With a larger maximum it selects only while fewer than that many are
     * selected, so with a maximum of 3 and 3 selected a toast appears instead. A maximum of 0 or
     * below changes nothing.
     */
    @Override
    public void onItemClick(ConfWorkVotingItemVM item) {
        if (item.selected.get()) {
            item.selected.set(!item.selected.get());
        } else if (viewModel.voteType.getValue() == SelectMode.SINGLE_SELECT) {
            clearSelections();
            item.selected.set(!item.selected.get());
        } else if (viewModel.voteType.getValue() == SelectMode.MULTI_SELECT) {
            if (viewModel.maxChoicesCount.getValue() == null) {
                // do nothing
            } else if (viewModel.maxChoicesCount.getValue() == 1l) {
                clearSelections();
                item.selected.set(!item.selected.get());
            } else if (viewModel.maxChoicesCount.getValue() > 1) {
                long max = viewModel.maxChoicesCount.getValue();

                int select = 0;
                List<ConfWorkVotingItemVM> list = itemAdapter.getData();
                for (ConfWorkVotingItemVM item1 : list) {
                    if (item1.selected.get()) {
                        select += 1;
                    }
                }
                if (max > select) {
                    item.selected.set(!item.selected.get());
                } else {
                    showToast(new StringBuilder().append("最多可选").append(viewModel.maxChoicesCount.getValue()).append("项").toString());
                }
            }
        }

        // Redraws the tapped row using the index stored when its item was created.
        itemAdapter.notifyItemChanged(item.position.get());
    }


    /**
     * Starts a one-second countdown to the vote's end time unless one is already running. Each
     * tick splits the remaining milliseconds into zero-padded hours, minutes and seconds, so
     * 3,725,000 ms gives "01", "02", "05". If no time remains and timeUp is set, it shows the
     * deadline message instead; stopVoteTimer sets timeUp and loadVoteDetail clears it.
     */
    public void startVoteTimer() {

        if (timerRunning) {
            return;
        }

        long remaining = viewModel.getRemainingMillis();
        if (remaining > 0) {
            // start timer
            timerRunning = true;
            voteTimer = new CountDownTimer(viewModel.getRemainingMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long hour = millisUntilFinished / (1000 * 60 * 60);
                    millisUntilFinished = millisUntilFinished % (1000 * 60 * 60);
                    long minute = millisUntilFinished / (1000 * 60);
                    millisUntilFinished = millisUntilFinished % (1000 * 60);
                    long seconds = millisUntilFinished / 1000;
                    viewModel.hoursText.setValue((hour < 10 ? new StringBuilder("0") : new StringBuilder("")).append(hour).toString());
                    viewModel.minutesText.setValue((minute < 10 ? new StringBuilder("0") : new StringBuilder("")).append(minute).toString());
                    viewModel.secondsText.setValue((seconds < 10 ? new StringBuilder("0") : new StringBuilder("")).append(seconds).toString());
                }

                @Override
                public void onFinish() {
                    if (viewModel.getRemainingMillis() <= 0) {
                        viewModel.setFeedback(false, "投票截止，您未提交投票数据");
                        timerRunning = false;
                    }
                }
            };
            voteTimer.start();
        } else if (remaining <= 0 && viewModel.timeUp.get()) {
            viewModel.setFeedback(false, "投票截止，您未提交投票数据");
        }
    }

    /**
     * Cancels the countdown and sets timeUp, so a later startVoteTimer with no time left shows the
     * deadline message. Called before each detail refill and whenever the page stops.
     */
    public void stopVoteTimer() {
        timerRunning = false;
        viewModel.timeUp.set(true);
        if (voteTimer != null) {
            voteTimer.cancel();
            voteTimer = null;
        }
    }

    /**
     * Retry does not reload anything. It only notifies the shared dismiss callback, if one is set.
     */
    @Override
    public void onRetry(ConfWorkVotingListVM vm) {
        DismissCallback callback = DismissCallbackHolder.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Resumes the countdown when the page becomes visible again, unless a vote was already
     * submitted.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!voteSubmitted) {
            startVoteTimer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopVoteTimer();
    }
}
