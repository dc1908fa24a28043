/*
 * Loads a work conference's detail and spreads it into observable fields for data binding.
 * loadDetail passes workConferenceId and detailResult to the repository; setDetail takes a
 * WorkConfDetail and fills the text, flag and list fields from it. Each read sits in its own try
 * block, so a missing part only leaves that field at its default. signIn sends a photo sign-in for
 * the same id, and its result arrives in signInRecordResult. ConfWorkDetailListener passes this VM
 * to each view callback. workConferenceId must be set before loadDetail or signIn is called.
 */
package com.calvera.conferencework.ui.detail;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;
import core.common.tools.CommonUtils;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.Multimedia;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.model.entity.WorkConfDetailSignInTimeDTO;
import com.calvera.conferencework.model.entity.WorkConfSignInRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 大会作业
 */

public class ConfWorkDetailVM extends BaseVM<ConferenceRepository> {
    /**
     * Key for both loadDetail and signIn; its current value is read at call time, so an unset id
     * is passed on as null.
     */
    public MutableLiveData<String> workConferenceId = new MutableLiveData<>();

    /**
     * Filled by the repository; setDetail does not read it, it takes the detail as an argument.
     */
    public MutableLiveData<Resource<WorkConfDetail>> detailResult = new MutableLiveData<>();

    public MutableLiveData<String> coverUrl = new MutableLiveData<>();

    public MutableLiveData<String> summaryText = new MutableLiveData<>();
    public MutableLiveData<String> hostUnit = new MutableLiveData<>();
    public MutableLiveData<String> hostPlace = new MutableLiveData<>();
    public MutableLiveData<String> holdingStartTime = new MutableLiveData<>();
    public MutableLiveData<String> holdingEndTime = new MutableLiveData<>();
    public MutableLiveData<String> releaseTime = new MutableLiveData<>();

    /**
     * setDetail leaves these two at their initial values.
     */
    public ObservableBoolean introduceExpanded = new ObservableBoolean(false);
    public MutableLiveData<String> expandText = new MutableLiveData<>();

    public MutableLiveData<String> introduceContent = new MutableLiveData<>();

    public MutableLiveData<String> manageText = new MutableLiveData<>();
    public ObservableBoolean infoLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean signInRecordsVisible = new ObservableBoolean(false);
    public ObservableBoolean hasSignInTime = new ObservableBoolean(false);
    public ObservableBoolean showSignModeChoice = new ObservableBoolean(false);
    public ObservableInt buttonMargin = new ObservableInt(0);

    public ObservableInt mediaCount = new ObservableInt(0);

    /**
     * A plain list, so bound views cannot see changes to it; mediaCount carries its size into the
     * binding.
     */
    public ArrayList<Multimedia> mediaList = new ArrayList<>();

    public ObservableBoolean voteVisible = new ObservableBoolean(false);
    public ObservableInt signInCount = new ObservableInt(0);

    /**
     * Observable, so a bound list redraws when setDetail clears and refills it.
     */
    public ObservableList<WorkConfDetailSignInTimeDTO> signInTimeList = new ObservableArrayList<>();

    public ObservableBoolean isManager = new ObservableBoolean(false);

    public ObservableBoolean shareVisible = new ObservableBoolean(false);

    public MutableLiveData<String> shareIconUrl = new MutableLiveData<>();
    public ObservableBoolean isLive = new ObservableBoolean(false);

    public ObservableBoolean watchable = new ObservableBoolean(false);

    public MutableLiveData<String> extraMessage = new MutableLiveData<>();

    public ConfWorkDetailVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);
        new MutableLiveData<>();
    }

    /**
     * The result comes back asynchronously through detailResult, not as a return value.
     */
    public void loadDetail() {
        repository.getWorkConf(workConferenceId.getValue(), detailResult);
    }

    /**
     * Fields fail independently: if getBaseInfo() throws, title, sponsor, address, both dates and
     * intro become "" and isLive becomes false, while media, vote and manager are still read. With
     * a null detail, both lists end up empty because clear() runs before the failing read.
     */
    public void setDetail(WorkConfDetail workConfDetail){
        try{
            // Clearing first means a failed read leaves the list empty rather than holding the
            // previous conference's entries.
            signInTimeList.clear();
            signInTimeList.addAll(workConfDetail.getSignInTimeList());
        }catch (Exception e){ }

        try{
            mediaList.clear();
            mediaList.addAll(workConfDetail.getMediaList());
            // Reached only when the copy succeeded, so the count matches the list it just filled.
            mediaCount.set(mediaList.size());
        }catch (Exception e){ }

        boolean isLiveTmp = false;
        try{
            isLiveTmp = workConfDetail.getBaseInfo().getLive();
        }catch (Exception e){ }
        // Set even when the read failed, so a missing base info gives false rather than the
        // previous value.
        isLive.set(isLiveTmp);
        // a conference that is streamed has attendees who are not there: they may sign in by photo
        showSignModeChoice.set(isLiveTmp);

        String imgUrl;
        try{
            imgUrl = workConfDetail.getImage().getDefaultImage();
        }catch (Exception e){
            // The fallback is a drawable URI built from the resource id, used when the image or
            // its default cannot be read.
            imgUrl = "drawable://" + R.drawable.conference_default_img;
        }
        coverUrl.setValue(imgUrl);

        String titleTmp = "";
        try{
            titleTmp = workConfDetail.getBaseInfo().getTitle();
        }catch (Exception e){ }
        summaryText.setValue(titleTmp);

        String sponsorTmp = "";
        try{
            sponsorTmp = workConfDetail.getBaseInfo().getSponsor();
        }catch (Exception e){ }
        hostUnit.setValue(sponsorTmp);

        String addressTmp = "";
        try{
            addressTmp = workConfDetail.getBaseInfo().getAddress();
        }catch (Exception e){ }
        hostPlace.setValue(addressTmp);

        String beginDateTmp = "";
        try{
            // Begin and end use the shared CommonUtils format; the release date below uses a fixed
            // year-month-day pattern instead.
            beginDateTmp = CommonUtils.getDateFormat().format(workConfDetail.getBaseInfo().getBeginDate());
        }catch (Exception e){ }
        holdingStartTime.setValue(beginDateTmp);

        String endDateTmp = "";
        try{
            endDateTmp = CommonUtils.getDateFormat().format(workConfDetail.getBaseInfo().getEndDate());
        }catch (Exception e){ }
        holdingEndTime.setValue(endDateTmp);

        String creatDateTmp = "";
        try{
            creatDateTmp = new SimpleDateFormat("yyyy-MM-dd").format(workConfDetail.getBaseInfo().getCreateDate());
        }catch (Exception e){ }
        releaseTime.setValue(creatDateTmp);

        String introTmp = "";
        try{
            introTmp = workConfDetail.getBaseInfo().getIntro();
        }catch (Exception e){ }
        introduceContent.setValue(introTmp);

        boolean votetmp = false;
        try {
            votetmp = workConfDetail.getVote();
        }catch (Exception e){ }
        voteVisible.set(votetmp);

        boolean managerTmp = false;
        try {
            managerTmp = workConfDetail.getManager();
        }catch (Exception e){ }
        isManager.set(managerTmp);
        // the sign-in records are the managers'
        signInRecordsVisible.set(managerTmp);
        // The title is set whatever the manager flag is, and the info layout becomes visible once
        // setDetail has run.
        manageText.setValue(apiClient.context.getString(R.string.work_conf_manager_title));
        infoLayoutVisible.set(true);

        boolean watchLiveTmp = false;
        try {
            watchLiveTmp = workConfDetail.getCanWatchLive();
        }catch (Exception e){ }
        // Sharing follows the canWatchLive flag, not isLive.
        shareVisible.set(watchLiveTmp);

        String liveIconTmp = null;
        try{
            // Only the exact status "end" picks the replay icon; any other status, including null,
            // picks the live icon. If the base info cannot be read, the icon stays null.
            if (TextUtils.equals(workConfDetail.getBaseInfo().getLiveStatus(), "end")){
                //已结束
               liveIconTmp = "drawable://"+R.drawable.ic_work_conf_detail_replay;
            } else {
                //未结束
                liveIconTmp = "drawable://"+R.drawable.ic_work_conf_detail_live;
            }
        }catch (Exception e){ }
        shareIconUrl.setValue(liveIconTmp);

    }

    /**
     * 进行签到
     */
    public void signIn(String signId){
        // The result is posted to signInRecordResult; signId picks which sign-in slot is recorded.
        repository.signInByPhoto(workConferenceId.getValue(), signId, signInRecordResult);
    }

    /**
     * Declared after signIn, but field initializers run when the object is constructed, so it
     * exists before signIn can be called.
     */
    public MutableLiveData<Resource<WorkConfSignInRecord>> signInRecordResult = new MutableLiveData<>();



    /**
     * Every callback receives this VM, so a handler can read workConferenceId and the current
     * detail fields from it.
     */
    public interface ConfWorkDetailListener{
        void onSignInRecords(ConfWorkDetailVM confWorkDetailVM);

        void onWatchLive(ConfWorkDetailVM confWorkDetailVM);

        void onManage(ConfWorkDetailVM confWorkDetailVM);

        void onVote(ConfWorkDetailVM confWorkDetailVM);

        void onAccessoryClick(ConfWorkDetailVM confWorkDetailVM);

        void onExpandClick(ConfWorkDetailVM confWorkDetailVM);

        void onBackClick(ConfWorkDetailVM confWorkDetailVM);
    }

}
