/*
 * Turns one WorkConfVoteDetail into bindable fields for a row of the supervisor vote list. Each
 * field is read in its own try block, so a getter that throws, such as on a missing date, leaves
 * that field at its default: null id, empty name, 0 voting time, or -1 for begin and end time. The
 * status string then picks the row's label, color and whether its action is enabled.
 * getRemainingTime derives the countdown length that the list fragment passes to its timer.
 */
package com.calvera.conferencework.ui.fragement.votemanager;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.platform.core.util.TimeUtil;
import app.shared.base.net.ApiClient;

import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.WorkConfVoteDetail;

public class ConfWorkVoteManagerItemVM extends ViewModel {

	public WorkConfVoteDetail detail;

	public MutableLiveData<String> voteId = new MutableLiveData<>();

	public MutableLiveData<String> voteName = new MutableLiveData<>();

	public ObservableLong votingTime = new ObservableLong(0);

	public MutableLiveData<String> status = new MutableLiveData<>();

	public MutableLiveData<String> statusText = new MutableLiveData<>();

	public ObservableInt statusColor = new ObservableInt();

	public ObservableBoolean voteEnabled = new ObservableBoolean(false);

	public ObservableLong beginTime = new ObservableLong(-1);

	public ObservableLong endTime = new ObservableLong(-1);

	public ConfWorkVoteManagerItemVM(WorkConfVoteDetail d) {
		this.detail = d;
		String voteId = null;
		try {
			voteId = this.detail.getId();
		} catch (Exception e) {

		}
		this.voteId.setValue(voteId);

		String voteName = "";
		try {
			voteName = this.detail.getVoteName();
		} catch (Exception e) {

		}
		this.voteName.setValue(voteName);

		long votingTime = 0;
		try {
			votingTime = this.detail.getVotingTimeSecond();
		} catch (Exception e) {

		}
		this.votingTime.set(votingTime);

		// -1 marks a missing end date; getRemainingTime checks for exactly this value.
		long endTime = -1;
		try {
			endTime = this.detail.getVoteEndDate().getTime();
		} catch (Exception e) {

		}
		this.endTime.set(endTime);

		long beginTime = -1;
		try {
			beginTime = this.detail.getVoteBeginDate().getTime();
		} catch (Exception e) {

		}
		this.beginTime.set(beginTime);

		String status = null;
		try {
			status = this.detail.getStatus();
		} catch (Exception e) {

		}
		this.status.setValue(status);
		// Only "created" enables the action, while "voting" and "voted" disable it; a null or
		// unknown status leaves statusText unset, statusColor 0 and voteEnabled false.
		if (this.status.getValue() != null) {
			switch (this.status.getValue()) {
				case "created": {
					// Texts and colors come from the context held by the ApiClient singleton, so
					// that instance must have its context set before any row is built.
					this.statusText.setValue(ApiClient.getInstance().context.getString(R.string.work_conf_manage_vote_start));
					this.statusColor.set(ApiClient.getInstance().context.getResources().getColor(R.color.conf_work_colorPrimary));
					this.voteEnabled.set(true);
					break;
				}
				case "voting": {
					this.statusText.setValue(ApiClient.getInstance().context.getString(R.string.work_conf_manage_vote_voting));
					this.statusColor.set(ApiClient.getInstance().context.getResources().getColor(R.color.conf_add_person));
					this.voteEnabled.set(false);
					break;
				}
				case "voted": {
					this.statusText.setValue(ApiClient.getInstance().context.getString(R.string.work_conf_manage_vote_voted));
					this.statusColor.set(ApiClient.getInstance().context.getResources().getColor(R.color.conf_text_global_content));
					this.voteEnabled.set(false);
					break;
				}
				default:
					break;
			}
		}
	}

	/**
	 * Returns -1 when there is no end date, else the end time minus TimeUtil.now(); once the end
	 * has passed the result is negative, e.g. end 50,000 and now 80,000 give -30,000.
	 */
	public long getRemainingTime() {
		if (endTime.get() == -1) {
			return -1;
		} else {
			return endTime.get() - TimeUtil.now();
		}
	}

	/**
	 * Set on each row binding as its listener; ConfWorkVoteManagerFragment implements all three
	 * callbacks.
	 */
	public interface ItemListener {

		void onApprove(ConfWorkVoteManagerItemVM vm);

		void onReject(ConfWorkVoteManagerItemVM vm);

		void onStart2(ConfWorkVoteManagerItemVM vm);
	}

}
