/*
 * Snapshots one sign-in time DTO into LiveData for a list row: its id for deletion, and its begin
 * and end dates as formatted text. Any exception while reading or formatting a field leaves the id
 * null or that text empty instead of failing the row.
 */
package com.calvera.conferencework.ui.fragement.enact;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import core.common.tools.CommonUtils;

import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;

public class ConfWorkEnactSignTimeItemVM extends ViewModel {

    public WorkConfDetailSignInTimeDTO dto;

    public MutableLiveData<String> idValue = new MutableLiveData<>();

    public MutableLiveData<String> beginValue = new MutableLiveData<>();

    public MutableLiveData<String> endValue = new MutableLiveData<>();

    public ConfWorkEnactSignTimeItemVM(WorkConfDetailSignInTimeDTO newsDTO) {
        dto = newsDTO;
        String id = null;
        try {
            id = dto.getId();
        } catch (Exception e) {
        }
        idValue.setValue(id);
        String time = "";
        try {
            time = CommonUtils.getDateFormat().format(dto.getBeginDate());
        } catch (Exception e) {
        }
        beginValue.setValue(time);
        time = "";
        try {
            time = CommonUtils.getDateFormat().format(dto.getEndDate());
        } catch (Exception e) {
        }
        endValue.setValue(time);
    }

    /**
     * Implemented by the hosting fragment and set on each row binding to handle the delete action.
     */
    public interface ItemActionListener {
        void onItemDelete(ConfWorkEnactSignTimeItemVM itemVM);
    }
}
