/*
 * Turns one WorkConfDetail into LiveData fields that a list row can bind, filling every field once
 * in the constructor. Each nested value is read inside its own try, so a failure blanks or
 * defaults only that one field. A null conference is swapped for a newly constructed
 * WorkConfDetail, so the id and top-flag reads at the end still run. The nested listener lets a
 * tapped row hand its own view model back to the list.
 */
package com.calvera.conferencework.ui.fragement.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.WorkConfDetail;

import core.common.tools.CommonUtils;
import shared.common.util.text.PaginationHelper;

public class ConfWorkMainItemVM extends ViewModel {

    public MutableLiveData<String> conferenceId = new MutableLiveData<>();
    public MutableLiveData<String> typeLabel = new MutableLiveData<>();
    public MutableLiveData<String> image = new MutableLiveData<>();
    public MutableLiveData<String> sponsor = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> startTime = new MutableLiveData<>();
    public MutableLiveData<String> endTime = new MutableLiveData<>();
    public MutableLiveData<Boolean> showTop = new MutableLiveData<>();

    /**
     * The conference passed in can be null; the fields are set here and never refilled, so a
     * changed conference needs a new instance.
     */
    public ConfWorkMainItemVM(WorkConfDetail conference) {
        String data = "";
        if (conference == null) {
            conference = new WorkConfDetail();
        }
        // typeLabel is set only for type "workConference"; any other type leaves it null.
        if ("workConference".equals(conference.getType())) {
            typeLabel.setValue("工作会议");
        }
        try {
            data = conference.getImage().getDefaultImage();
        } catch (Exception e) {
            data = PaginationHelper.startBuilder("drawable://").append(R.drawable.conference_default_img).toString();
        }
        image.setValue(data);
        // data is reset to "" before each read, so a failed read gives an empty field rather than
        // the previous field's value.
        data = "";
        try {
            data = conference.getBaseInfo().getSponsor();
        } catch (Exception e) {
        }
        sponsor.setValue(data);
        data = "";
        try {
            data = conference.getBaseInfo().getTitle();
        } catch (Exception e) {
        }
        title.setValue(data);
        data = "";
        try {
            data = CommonUtils.getDateFormat().format(conference.getBaseInfo().getBeginDate());
        } catch (Exception e) {
        }
        startTime.setValue(data);
        data = "";
        try {
            data = CommonUtils.getDateFormat().format(conference.getBaseInfo().getEndDate());
        } catch (Exception e) {
        }
        endTime.setValue(data);
        // Not guarded by a try, which relies on conference having been made non-null above.
        conferenceId.setValue(conference.getId());
        showTop.setValue(conference.isShowTop());
    }

    /**
     * Implemented by the list fragment, which every row binding receives as its listener.
     */
    public interface OnItemClickListener {
        void onItemClick(ConfWorkMainItemVM vm);
    }
}
