/*
 * Wraps one leave type as a dialog row, copying its content text and scale flag into observable
 * fields the row layout binds to. Clicks are reported through ItemClickListener with the row's own
 * view model.
 */
package com.calvera.oa.hainan.ui.dialog.leavetype;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.LeaveTypeDTO;

public class OALeaveTypeDialogItemVM extends ViewModel {


    /**
     * Kept so a click handler can read the chosen leave type back from the row.
     */
    public LeaveTypeDTO leaveType;

    public ObservableField<String>content=new ObservableField<>();

    /**
     * Starts false and is overwritten from the leave type in the constructor.
     */
    public ObservableBoolean scale=new ObservableBoolean(false);

    public LeaveTypeDTO getLeaveType() {
        return leaveType;
    }

    public OALeaveTypeDialogItemVM(LeaveTypeDTO leaveType){
        this.leaveType=leaveType;
        // Any exception from the getter, such as a null leave type, leaves content empty; a null
        // leave type gives content "" and scale false.
        try {
            content.set(this.leaveType.getContent());
        } catch (Exception e) {
            content.set("");
        }
        try {
            scale.set(this.leaveType.isScale());
        } catch (Exception e) {
            scale.set(false);
        }
    }

    /**
     * Passes the whole row view model, so the listener gets the leave type through getLeaveType.
     */
    public interface ItemClickListener{
        void onItemClick(OALeaveTypeDialogItemVM itemVM);
    }



}
