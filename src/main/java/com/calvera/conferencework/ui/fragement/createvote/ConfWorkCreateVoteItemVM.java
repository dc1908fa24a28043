/*
 * Holds one option row of the vote form, copying the option's name and value into LiveData for
 * binding and declaring the callback that removes the row.
 */
package com.calvera.conferencework.ui.fragement.createvote;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.model.entity.WorkConfVoteProjectSubjectOptionsDTO;

public class ConfWorkCreateVoteItemVM extends ViewModel {

    public WorkConfVoteProjectSubjectOptionsDTO option;

    public MutableLiveData<String> optionName = new MutableLiveData<>();
    public MutableLiveData<String> optionValue = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();

    /**
     * Reads that throw, such as on a null option, fall back to null for the name and an empty
     * string for the value.
     */
    public ConfWorkCreateVoteItemVM(WorkConfVoteProjectSubjectOptionsDTO option) {
        this.option = option;
        title.setValue("选项");
        String desc;
        try {
            desc = this.option.getOptionName();
        } catch (Exception e) {
            desc = null;
        }
        optionName.setValue(desc);
        try {
            desc = this.option.getOptionValue();
        } catch (Exception e) {
            desc = "";
        }
        optionValue.setValue(desc);
    }

    public interface ItemHandler {
        void removeItem(ConfWorkCreateVoteItemVM vm);
    }
}
