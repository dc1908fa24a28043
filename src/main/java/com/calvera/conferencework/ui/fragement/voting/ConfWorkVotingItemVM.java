/*
 * Holds one vote option for a list row: its name and value copied from the option object, its
 * index in the list, and whether the user has selected it.
 */
package com.calvera.conferencework.ui.fragement.voting;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;

public class ConfWorkVotingItemVM extends ViewModel {
    public WorkConfVoteProjectSubjectOptionsDTO option;
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableInt position = new ObservableInt(-1);
    public MutableLiveData<String> optionName = new MutableLiveData<>();
    public MutableLiveData<String> optionValue = new MutableLiveData<>();

    /**
     * A null option or a failing getter is swallowed, leaving the name null and the value empty.
     * The fragment later uses the index to redraw this row.
     */
    public ConfWorkVotingItemVM(WorkConfVoteProjectSubjectOptionsDTO option, int position) {
        this.option = option;
        String name = null;
        try {
            name = this.option.getOptionName();
        } catch (Exception ex) {

        }

        optionName.setValue(name);
        String value = "";
        try {
          value = this.option.getOptionValue();
        } catch (Exception ex) {

        }
        optionValue.setValue(value);
        this.position.set(position);
    }

    public interface ItemClickListener {
        void onItemClick(ConfWorkVotingItemVM item);
    }
}
