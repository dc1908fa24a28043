/*
 * Wraps one sign-in time slot and formats its begin and end dates with the shared CommonUtils
 * format. A date that cannot be formatted leaves its text null.
 */
package com.calvera.conferencework.ui.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.common.tools.CommonUtils;

import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;

public class ConfWorkSignTimeItemVM extends ViewModel {

    public MutableLiveData<String> beginDateText = new MutableLiveData<>();
    public MutableLiveData<String> endDateText = new MutableLiveData<>();

    public WorkConfDetailSignInTimeDTO signInTime;

    public ConfWorkSignTimeItemVM(WorkConfDetailSignInTimeDTO signInTime){
        this.signInTime = signInTime;

        // Unlike the detail VM, a failure leaves null here rather than "".
        String beginDateTmp = null;
        try{
           beginDateTmp = CommonUtils.getDateFormat().format(signInTime.getBeginDate());
        }catch (Exception e){ }
        beginDateText.setValue(beginDateTmp);

        String endDateTmp = null;
        try{
            endDateTmp = CommonUtils.getDateFormat().format(signInTime.getEndDate());
        }catch (Exception e){ }
        endDateText.setValue(endDateTmp);
    }

}
