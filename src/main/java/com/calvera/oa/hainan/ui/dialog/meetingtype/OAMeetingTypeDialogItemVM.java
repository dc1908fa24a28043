/*
 * Wraps one meeting type item as a dialog row, copying its name and scale flag into observable
 * fields the row layout binds to. Clicks are reported through MeetingTypeItemListener with the
 * row's own view model.
 */
package com.calvera.oa.hainan.ui.dialog.meetingtype;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.SafetyPatrolItem;

public class OAMeetingTypeDialogItemVM extends ViewModel {
    /**
     * Kept so the click handler can read the chosen item back from the row.
     */
    public SafetyPatrolItem meetingType;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean scale = new ObservableBoolean(false);

    public OAMeetingTypeDialogItemVM(SafetyPatrolItem meetingType) {
        this.meetingType = meetingType;
        // Any exception from the getter, such as a null item, leaves the name empty; a null item
        // gives name "" and scale false.
        try {
            this.name.set(this.meetingType.getName());
        } catch (Exception e) {
            this.name.set("");
        }
        try {
            this.scale.set(this.meetingType.isScale());
        } catch (Exception e) {
            this.scale.set(false);
        }

    }

    /**
     * Passes the whole row view model so the listener can read meetingType from it.
     */
    public interface MeetingTypeItemListener {
        void onMeetingTypeItemClicked(OAMeetingTypeDialogItemVM itemVM);
    }
}
