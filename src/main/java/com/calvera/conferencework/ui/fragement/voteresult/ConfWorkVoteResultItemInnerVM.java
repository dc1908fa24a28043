/*
 * Holds one vote option's display values for a nested result row. The constructor copies the
 * option's value, name, vote count and total into observable fields once, so later changes to the
 * option object do not reach these fields. The total comes through the option:
 * ConfWorkVoteResultItemVM stores the subject's voted count in it before building this model.
 */
package com.calvera.conferencework.ui.fragement.voteresult;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.model.entity.WorkConfVoteResultOptionDTO;

public class ConfWorkVoteResultItemInnerVM extends ViewModel {

    public WorkConfVoteResultOptionDTO option;

    public ObservableInt count = new ObservableInt(0);
    public MutableLiveData<String> optionName = new MutableLiveData<>();
    public MutableLiveData<String> optionValue = new MutableLiveData<>();

    /**
     * 投票总数
     */
    public ObservableInt currentTotalCount = new ObservableInt(0);

    public ConfWorkVoteResultItemInnerVM(WorkConfVoteResultOptionDTO option){
        this.option = option;
        String value = "";
        // Each getter is guarded on its own, so an exception, such as one from a null option,
        // leaves only that field at its default: empty value, count 0, null name, total 0.
        try {
            value = this.option.getOptionValue();
        } catch (Exception e) {
        }
        optionValue.setValue(value);

        int count = 0;
        try {
            count = this.option.getCount();
        } catch (Exception e) {
        }
        this.count.set(count);

        String name = null;
        try {
            name = this.option.getOptionName();
        } catch (Exception e) {
        }
        optionName.setValue(name);

        int currentTotalCount = 0;
        try {
            currentTotalCount = this.option.getCurrentTotalCount();
        } catch (Exception e) {
        }
        this.currentTotalCount.set(currentTotalCount);

    }

}
