/*
 * Turns one subject's vote result detail into bindable state for an outer list row. The subject
 * name and counts go into observables, and each option becomes a ConfWorkVoteResultItemInnerVM
 * shown through a nested adapter. The constructor fills innerItems but never hands them to
 * innerAdapter; the list fragment calls innerAdapter.setData(innerItems) after it sets its own
 * rows.
 */
package com.calvera.conferencework.ui.fragement.voteresult;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.bind.base.adapter.BaseBindAdapter;
import com.calvera.bind.base.adapter.BaseBindViewHolder;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultItemInnerBinding;
import com.calvera.conferencework.model.entity.WorkConfVoteResultDetail;
import com.calvera.conferencework.model.entity.WorkConfVoteResultOptionDTO;

import java.util.ArrayList;
import java.util.List;

public class ConfWorkVoteResultItemVM extends ViewModel {

    public WorkConfVoteResultDetail detail;

    public ObservableInt totalCount = new ObservableInt(0);
    public ObservableInt votedCount = new ObservableInt(0);
    public MutableLiveData<String> subjectName = new MutableLiveData<>();

    public ObservableList<WorkConfVoteResultOptionDTO> optionResults = new ObservableArrayList<>();
    public ObservableList<ConfWorkVoteResultItemInnerVM> innerItems = new ObservableArrayList<>();

    public BaseBindAdapter<ConfWorkVoteResultItemInnerVM> innerAdapter;

    public ConfWorkVoteResultItemVM(WorkConfVoteResultDetail detail, Fragment fragment) {
        this.detail = detail;
        // Nested rows bind their inner view model and use the passed fragment as lifecycle owner,
        // so LiveData fields such as optionName update in the inner layout.
        innerAdapter = new BaseBindAdapter<ConfWorkVoteResultItemInnerVM>() {
            @Override
            public void bindItem(BaseBindViewHolder holder, ConfWorkVoteResultItemInnerVM vm) {
                if (holder.getBinding() instanceof FragmentConfWorkVoteResultItemInnerBinding){
                    FragmentConfWorkVoteResultItemInnerBinding innerBinding = (FragmentConfWorkVoteResultItemInnerBinding) holder.getBinding();
                    innerBinding.setViewModel(vm);
                    innerBinding.setLifecycleOwner(fragment);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.fragment_conf_work_vote_result_item_inner;
            }
        };


        // As in the inner model, each getter is guarded on its own, so a null detail or a failing
        // getter keeps the defaults: empty name, zero counts, no options.
        String subjectName = "";
        try {
            subjectName = this.detail.getSubjectName();
        } catch (Exception e) {
        }
        this.subjectName.setValue(subjectName);

        int totalCount = 0;
        try {
            totalCount = this.detail.getTotalCount();
        } catch (Exception e) {
        }
        this.totalCount.set(totalCount);

        int votedCount = 0;
        try {
            votedCount = this.detail.getVotedCount();
        } catch (Exception e) {
        }
        this.votedCount.set(votedCount);

        List<WorkConfVoteResultOptionDTO> list = new ArrayList<>();
        try {
            list = this.detail.getOptionResults();
        } catch (Exception e) {
        }
        // optionResults holds the same option objects as the detail's list, so the write in the
        // loop below also changes them inside detail.
        if (list != null) {
            optionResults.addAll(list);
        }

        // votedCount must already be set, because each option receives it as its current total.
        // For example, 20 voters give every inner row a total of 20, whatever totalCount holds.
        for(WorkConfVoteResultOptionDTO optionDTO: optionResults){
            optionDTO.setCurrentTotalCount(this.votedCount.get());
            innerItems.add(new ConfWorkVoteResultItemInnerVM(optionDTO));
        }
    }

}
