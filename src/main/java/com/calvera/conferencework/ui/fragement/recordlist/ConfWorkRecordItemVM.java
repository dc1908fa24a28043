/*
 * Wraps one participant as a list-row view model. The constructor copies name, work unit,
 * profession and title into LiveData for data binding. It also picks an avatar string: the
 * participant's own default image when it is non-empty, otherwise a bundled drawable chosen by
 * gender.
 */
package com.calvera.conferencework.ui.fragement.recordlist;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import shared.common.util.text.PaginationHelper;

import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.WorkConfParticipant;

public class ConfWorkRecordItemVM extends ViewModel {

    public WorkConfParticipant participant;
    public MutableLiveData<String> userName = new MutableLiveData<>();
    public MutableLiveData<String> workUnit = new MutableLiveData<>();
    public MutableLiveData<String> professionName = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public ConfWorkRecordItemVM(WorkConfParticipant participant) {
        this.participant = participant;
        // Each getter is wrapped on its own, so a throwing getter blanks only that field. A getter
        // that returns null still yields a null value, because only exceptions reach the catch.
        try {
            userName.setValue(participant.getUserName());
        } catch (Exception ignored) {
            userName.setValue("");
        }

        try {
            workUnit.setValue(participant.getWorkUnit());
        } catch (Exception ignored) {
            workUnit.setValue("");
        }

        try {
            professionName.setValue(participant.getProfessionName());
        } catch (Exception ignored) {
            professionName.setValue("");
        }

        try {
            title.setValue(participant.getTitle());
        } catch (Exception ignored) {
            title.setValue("");
        }

        String gender = null;
        String defaultImage = null;
        // If reading the gender throws, gender stays null and the generic avatar is chosen later.
        try {
            gender = participant.getGender();
        } catch (Exception ignored) {
        }

        try {
            defaultImage = participant.getDefaultImage();
            // A null or empty image falls back to the gender avatar. The catch runs the same
            // fallback when the getter throws, while defaultImage is still null.
            if (TextUtils.isEmpty(defaultImage)) {
                defaultImage = buildDefaultAvatar(gender, defaultImage);
            }
        } catch (Exception ignored) {
            defaultImage = buildDefaultAvatar(gender, defaultImage);
        }
        imageUrl.setValue(defaultImage);
    }

    public final String buildDefaultAvatar(String gender, String defaultImage) {
        if (TextUtils.equals(gender, "male")) {
            defaultImage = PaginationHelper.startBuilder("drawable://").append(R.drawable.photo_account_head_male).toString();
        } else if (TextUtils.equals(gender, "female")) {
            defaultImage = PaginationHelper.startBuilder("drawable://").append(R.drawable.photo_account_head_female).toString();
        } else {
            defaultImage = PaginationHelper.startBuilder("drawable://").append(R.drawable.photo_account_head_default).toString();
        }
        return defaultImage;
    }


}
