/*
 * Wraps one safety patrol option as a dialog row, showing its option key as the row text and
 * copying its scale flag. Clicks are reported through SafetyPatrolTypeItemListener with the row's
 * own view model.
 */
package com.calvera.oa.hainan.ui.dialog.safetypatrol;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.SafetyPatrolOption;

public class OASafetyPatrolTypeDialogItemVM extends ViewModel {
    /**
     * Kept so the click handler can read the chosen option back from the row.
     */
    public SafetyPatrolOption option;
    public ObservableField<String> optionText = new ObservableField<>();
    public ObservableBoolean scale = new ObservableBoolean(false);

    public OASafetyPatrolTypeDialogItemVM(SafetyPatrolOption option) {
        this.option = option;
        // The row text is the option key; any exception from the getter, such as a null option,
        // leaves it empty, so a null option gives "" and scale false.
        try {
            this.optionText.set(this.option.getOptionKey());
        } catch (Exception e) {
            this.optionText.set("");
        }
        try {
            this.scale.set(this.option.isScale());
        } catch (Exception e) {
            this.scale.set(false);
        }

    }

    /**
     * Passes the whole row view model so the listener can read option from it.
     */
    public interface SafetyPatrolTypeItemListener {
        void onItemClick(OASafetyPatrolTypeDialogItemVM itemVM);
    }
}
