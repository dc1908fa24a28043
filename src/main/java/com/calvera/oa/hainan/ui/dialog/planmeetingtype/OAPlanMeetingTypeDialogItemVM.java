/*
 * Wraps one planned meeting as a dialog row, copying its name and scale flag into observable
 * fields the row layout binds to. Clicks are reported through PlanMeetingTypeItemListener with the
 * row's own view model.
 */
package com.calvera.oa.hainan.ui.dialog.planmeetingtype;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.MeetingDTO;

public class OAPlanMeetingTypeDialogItemVM extends ViewModel {
    /**
     * Kept so the click handler can read the chosen meeting back from the row.
     */
    public MeetingDTO planMeeting;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableBoolean scale = new ObservableBoolean(false);

    public OAPlanMeetingTypeDialogItemVM(MeetingDTO planMeeting) {
        this.planMeeting = planMeeting;
        // Any exception from the getter, such as a null meeting, leaves the name empty; a null
        // meeting gives name "" and scale false.
        try {
            this.name.set(this.planMeeting.getName());
        } catch (Exception e) {
            this.name.set("");
        }
        try {
            this.scale.set(this.planMeeting.isScale());
        } catch (Exception e) {
            this.scale.set(false);
        }

    }

    /**
     * Passes the whole row view model so the listener can read planMeeting from it.
     */
    public interface PlanMeetingTypeItemListener {
        void onMeetingTypeItemClicked(OAPlanMeetingTypeDialogItemVM itemVM);
    }
}
