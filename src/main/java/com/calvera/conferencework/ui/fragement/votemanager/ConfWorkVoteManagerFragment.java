/*
 * Lists the votes of one conference for a supervisor and lets them approve a created vote (which
 * calls startVote), reject a vote (which calls deleteVote) or open the create screen. initData
 * reads the conference id, builds the row adapter with this fragment as each row's listener,
 * observes three results from ConfWorkVoteManagerListVM and triggers the first load. Approve and
 * reject store selectedVoteId and show a confirm dialog, and a successful action reloads the list.
 * After each successful load, any countdown stops and the first row with status "voting" is passed
 * to startVoteTimer, whose finish reloads the list; onStop cancels the timer and onStart restarts
 * it from selectedItem.
 */
package com.calvera.conferencework.ui.fragement.votemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import shared.common.ui.widget.toolbar.action.ClickAction;
import conference.dialog.HintDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteManagerItemBinding;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteManagerListBinding;
import com.calvera.conferencework.dialog.ConfWorkHintDialogVM;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkFragment;
import com.calvera.conferencework.ui.fragement.createvote.ConfWorkCreateVoteFragment;

import router.FragmentRouter;
import router.FragmentRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 监管投票列表
 *
 */
public class ConfWorkVoteManagerFragment extends BaseConferenceWorkFragment implements ConfWorkVoteManagerItemVM.ItemListener, OnRefreshListener {

	public HintDialog hintDialog;
	public BaseBindAdapter<ConfWorkVoteManagerItemVM> itemAdapter;
	/**
	 * Only one countdown exists at a time; timerRunning keeps startVoteTimer from creating a
	 * second one.
	 */
	public CountDownTimer countDownTimer;
	public boolean timerRunning = false;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_conf_work_vote_manager_list;
	}

	@Override
	public void bindViewModel(ViewDataBinding binding, ViewModel model) {
		bindListVm((ConfWorkVoteManagerListVM) model);
	}

	@Override
	public ClickAction getCreateClickListener() {
		return new ClickAction() {
			@Override
			public void onClick() {
				// Opens the create screen with no voteId; request code 1 is matched in
				// onActivityResult, which reloads the list on RESULT_OK.
				FragmentRequest fragmentRequest = FragmentRouter.create(ConfWorkCreateVoteFragment.class.getCanonicalName());
				fragmentRequest.bundle.putString("workConferenceId", ((ConfWorkVoteManagerListVM) viewModel).workConferenceId.getValue());
				fragmentRequest.withRequestCode(1);
				fragmentRequest.startForResult(ConfWorkVoteManagerFragment.this);
			}
		};
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// After the toolbar texts, the conference id is taken from savedInstanceState under
		// "workConferenceId"; loadVoteList sends that id, so it is set before the first load
		// below.
		getToolbarVM().title.set(getString(R.string.work_conf_manage_vote_regulator));
		getToolbarVM().rightText.set(getString(R.string.work_conf_manage_vote_creat));
		((ConfWorkVoteManagerListVM) viewModel).workConferenceId.setValue(savedInstanceState.getString("workConferenceId"));
		// Every row uses one layout, and binding happens only when the holder's binding has the
		// expected type; each row gets this fragment as listener for its approve, reject and start
		// buttons.
		itemAdapter = new BaseBindAdapter<ConfWorkVoteManagerItemVM>() {
			@Override
			public int getItemLayoutId(int type) {
				return R.layout.fragment_conf_work_vote_manager_item;
			}

			@Override
			public void bindItem(BaseBindViewHolder holder, ConfWorkVoteManagerItemVM vm) {
				if (holder.getBinding() instanceof FragmentConfWorkVoteManagerItemBinding) {
					FragmentConfWorkVoteManagerItemBinding binding = (FragmentConfWorkVoteManagerItemBinding) holder.getBinding();
					binding.setViewModel(vm);
					binding.setLifecycleOwner(ConfWorkVoteManagerFragment.this);
					binding.setListener(ConfWorkVoteManagerFragment.this);
				}
			}
		};

		((ConfWorkVoteManagerListVM) viewModel).voteListResult.observe(this, (resource) -> {
			// A null resource is ignored.
			if (resource == null) {
				return;
			}
			// Failure and success both finish the refresh and load-more indicators so the pull
			// gesture stops spinning; the loading state only shows progress.
			if (resource.isFailed()) {
				hideLoading();
				showToast(resource.getMessage());
				((FragmentConfWorkVoteManagerListBinding) binding).refreshLayout.finishRefresh();
				((FragmentConfWorkVoteManagerListBinding) binding).refreshLayout.finishLoadMore();
			} else if (resource.isLoading()) {
				showLoading();
			} else if (resource.isSucceed()) {
				hideLoading();
				((FragmentConfWorkVoteManagerListBinding) binding).refreshLayout.finishRefresh();
				((FragmentConfWorkVoteManagerListBinding) binding).refreshLayout.finishLoadMore();
				// Cancels the running countdown before the rows are rebuilt, because the old timer
				// belongs to an item model that is about to be replaced.
				stopCountdown();
				List<WorkConfVoteDetail> items = resource.getData();
				// A null data list leaves the previous rows in place, and the scan below then runs
				// over those old rows.
				if (items != null) {
					List<ConfWorkVoteManagerItemVM> voteManagerItemVMS = new ArrayList<>();
					for (WorkConfVoteDetail detail : items) {
						ConfWorkVoteManagerItemVM rVM = new ConfWorkVoteManagerItemVM(detail);
						voteManagerItemVMS.add(rVM);
					}
					itemAdapter.setData(voteManagerItemVMS);
				}

				// Only the first row whose status is "voting" is passed to startVoteTimer; the
				// return leaves the observer right after that.
				for (ConfWorkVoteManagerItemVM vm : itemAdapter.getData()) {
					if (TextUtils.equals("voting", vm.status.getValue())) {
						startVoteTimer(vm);
						return;
					}
				}
			}
		});
		((ConfWorkVoteManagerListVM) viewModel).loadVoteList();

		((ConfWorkVoteManagerListVM) viewModel).approveResult.observe(this, (resource) -> {
			// Approve and reject are handled alike: failure shows the message, success reloads the
			// list so the row shows its new status.
			if (resource == null) {
				return;
			}
			if (resource.isFailed()) {
				showToast(resource.getMessage());
			} else if (resource.isSucceed()) {
				((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
			}
		});

		((ConfWorkVoteManagerListVM) viewModel).rejectResult.observe(this, (resource) -> {
			if (resource == null) {
				return;
			}
			if (resource.isFailed()) {
				showToast(resource.getMessage());
			} else if (resource.isSucceed()) {
				((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
			}
		});
	}

	/**
	 * Clearing the flag lets a later startVoteTimer run again; with no timer present, a call only
	 * resets the flag.
	 */
	public void stopCountdown(){
		timerRunning = false;
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the create action and onStart2 use request code 1, so returning from either with
		// RESULT_OK reloads the list.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// selectedItem is kept in the view model across stop and start, so the countdown for the
		// same item resumes with its remaining time recomputed after onStop cancelled it.
		if (((ConfWorkVoteManagerListVM) viewModel).selectedItem.getValue() != null) {
			startVoteTimer(((ConfWorkVoteManagerListVM) viewModel).selectedItem.getValue());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		stopCountdown();
	}

	@Override
	public ConfWorkVoteManagerListVM createViewModel() {
		return (ConfWorkVoteManagerListVM) createViewModel(ConfWorkVoteManagerListVM.class);
	}

	@Override
	public void onApprove(ConfWorkVoteManagerItemVM vm) {
		// Acts only on rows whose status is "created"; taps on other statuses do nothing. The id
		// is stored in the view model because the dialog callback reads it later instead of the
		// row.
		if (TextUtils.equals("created", vm.status.getValue())) {
			((ConfWorkVoteManagerListVM) viewModel).selectedVoteId.setValue(vm.voteId.getValue());
			showHintDialog(ConfWorkHintDialogVM.HintType.APPROVE, "确认该操作么?");
		}
	}

	/**
	 * Unlike onApprove, reject is offered for a row of any status and stores that row's id for the
	 * dialog callback.
	 */
	@Override
	public void onReject(ConfWorkVoteManagerItemVM vm) {
		((ConfWorkVoteManagerListVM) viewModel).selectedVoteId.setValue(vm.voteId.getValue());
		showHintDialog(ConfWorkHintDialogVM.HintType.REJECT, "确认该操作么?");
	}

	@Override
	public void onStart2(ConfWorkVoteManagerItemVM vm) {
		// An empty vote id stops here with a toast; otherwise the create screen opens with both
		// the vote id and the conference id.
		if (TextUtils.isEmpty(vm.voteId.getValue())) {
			showToast("没有获取到voteId");
			return;
		}
		FragmentRequest fragmentRequest = FragmentRouter.create(ConfWorkCreateVoteFragment.class.getCanonicalName());
		fragmentRequest.bundle.putString("voteId", vm.voteId.getValue());
		fragmentRequest.bundle.putString("workConferenceId", ((ConfWorkVoteManagerListVM) viewModel).workConferenceId.getValue());
		fragmentRequest.withRequestCode(1);
		fragmentRequest.startForResult(this);
	}

	/**
	 * 显示通用提示框
	 */
	public final void showHintDialog(ConfWorkHintDialogVM.HintType hintType, String message) {
		// The dialog is created once with dialogListener and then reused; an instance already
		// showing is dismissed before its texts are replaced.
		if (hintDialog == null) {
			hintDialog = new HintDialog(this.getContext(), dialogListener);
		} else {
			hintDialog.dismiss();
		}

		// Ordinals 0 and 1 both get the given message and the confirm label; any other type keeps
		// the texts from the previous showing.
		switch (hintType.ordinal()) {
			case 0:
			case 1:
				hintDialog.viewModel.message.set(message);
				hintDialog.viewModel.confirmText.set(getString(R.string.work_conf_confirm));
				break;
			default:
				break;
		}

		hintDialog.viewModel.type.set(hintType);
		hintDialog.show();
	}


	public ConfWorkHintDialogVM.HintDialogListener dialogListener = new ConfWorkHintDialogVM.HintDialogListener() {
		@Override
		public void onCancel(ConfWorkHintDialogVM confWorkHintDialogVM) {
			hintDialog.dismiss();
		}

		@Override
		public void onShown(ConfWorkHintDialogVM confWorkHintDialogVM) {
		}

		@RequiresApi(api = Build.VERSION_CODES.KITKAT)
		@Override
		public void onConfirm(ConfWorkHintDialogVM confWorkHintDialogVM) {
			// Ordinal 1 calls approveVote and ordinal 0 calls rejectVote, both with
			// selectedVoteId; an empty id shows a toast and returns before the dismiss, so the
			// dialog stays open.
			switch (confWorkHintDialogVM.type.get().ordinal()) {
				case 1:
					if (TextUtils.isEmpty(((ConfWorkVoteManagerListVM) viewModel).selectedVoteId.getValue())) {
						showToast("没有获取到voteId");
						return;
					} else {
						ConfWorkVoteManagerListVM listVM = (ConfWorkVoteManagerListVM) viewModel;
						listVM.approveVote(listVM.selectedVoteId.getValue());
					}
					break;
				case 0:
					if (TextUtils.isEmpty(((ConfWorkVoteManagerListVM) viewModel).selectedVoteId.getValue())) {
						showToast("没有获取到voteId");
						return;
					} else {
						ConfWorkVoteManagerListVM listVM = (ConfWorkVoteManagerListVM) viewModel;
						listVM.rejectVote(listVM.selectedVoteId.getValue());
					}
					break;
				default:
					break;
			}
			hintDialog.dismiss();
		}
	};

	/**
	 * Callback from OnRefreshListener; it reloads the whole list.
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
	}

	/**
	 * 绑定清单ViewModel
	 */
	public void bindListVm(ConfWorkVoteManagerListVM vm) {
		((FragmentConfWorkVoteManagerListBinding) this.binding).setViewModel(vm);
		((FragmentConfWorkVoteManagerListBinding) this.binding).setLifecycleOwner(this);
		((FragmentConfWorkVoteManagerListBinding) this.binding).refreshLayout.setOnRefreshListener(this);
		((FragmentConfWorkVoteManagerListBinding) this.binding).recyclerView.setAdapter(itemAdapter);
	}

	/**
	 * 开启投票倒计时
	 */
	public void startVoteTimer(ConfWorkVoteManagerItemVM item) {
		// A timer already running wins; later calls are ignored until stopCountdown or onFinish
		// clears the flag.
		if(timerRunning){
			return;
		}
		// Example: endTime 100,000 and TimeUtil.now() 40,000 give 60,000 ms, so the timer runs for
		// 60 s with 1 s ticks that do nothing, then onFinish fires.
		if (item.getRemainingTime() > 0) {
			// Remembering the item lets onStart restart the countdown for it after the fragment
			// was stopped.
			timerRunning = true;
			((ConfWorkVoteManagerListVM) viewModel).selectedItem.setValue(item);
			countDownTimer = new CountDownTimer(item.getRemainingTime(), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {

				}

				@Override
				public void onFinish() {
					// onFinish checks the clock again, and only when the end time has passed does
					// it clear the flag and reload.
					if (item.getRemainingTime() <= 0) {
						timerRunning = false;
						((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
					}
				}
			};
			countDownTimer.start();
		} else {
			// A remaining time at or below zero, including -1 for a row without an end date,
			// reloads the list right away.
			if (item.getRemainingTime() <= 0) {
				((ConfWorkVoteManagerListVM) viewModel).loadVoteList();
			}
		}
	}
}
