package com.calvera.conferencework.ui.detail;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import core.common.base.client.ApiClient;
import core.common.base.data.model.Resource;
import core.common.conference.data.repository.ConfWorkRepository;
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

public class ConfWorkDetailVM extends BaseVM<ConfWorkRepository> {
    /**
     * Must be set before loadDetail or signIn is called; both pass its current value to the
     * repository.
     */
    public MutableLiveData<String> workId = new MutableLiveData<>();

    public MutableLiveData<Resource<WorkConfDetail>> detailResult = new MutableLiveData<>();

    public MutableLiveData<String> coverImage = new MutableLiveData<>();

    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> sponsor = new MutableLiveData<>();
    public MutableLiveData<String> address = new MutableLiveData<>();
    public MutableLiveData<String> beginDate = new MutableLiveData<>();
    public MutableLiveData<String> endDate = new MutableLiveData<>();
    public MutableLiveData<String> createDate = new MutableLiveData<>();

    public ObservableBoolean expanded = new ObservableBoolean(false);

    public MutableLiveData<String> intro = new MutableLiveData<>();

    public ObservableInt mediaCount = new ObservableInt(0);

    public ArrayList<Multimedia> mediaList = new ArrayList<>();

    public ObservableBoolean isVote = new ObservableBoolean(false);
    public ObservableInt signInCount = new ObservableInt(0);

    public ObservableList<WorkConfDetailSignInTimeDTO> signInTimeList = new ObservableArrayList<>();

    public ObservableBoolean isManager = new ObservableBoolean(false);

    public ObservableBoolean watchLive = new ObservableBoolean(false);

    public MutableLiveData<String> liveIcon = new MutableLiveData<>();
    public ObservableBoolean isLive = new ObservableBoolean(false);

    public ObservableBoolean watchable = new ObservableBoolean(false);

    public MutableLiveData<String> extraMessage = new MutableLiveData<>();

    public ConfWorkDetailVM(ApiClient apiClient, ConfWorkRepository repository) {
        super(apiClient, repository);
        new MutableLiveData<>();
    }

    /**
     * The result is delivered into detailResult rather than returned.
     */
    public void loadDetail() {
        repository.loadDetail(workId.getValue(), detailResult);
    }

    /**
     * Each field is read in its own try block. A null detail, a null base info or a null field
     * leaves only that field at its fallback and does not stop the rest. Text falls back to the
     * empty string, flags to false and the cover to the default drawable.
     */
    public void setDetail(WorkConfDetail workConfDetail){
        try{
            // Cleared first so that a repeated call replaces the entries rather than appending. If
            // the source list cannot be added, this list stays empty.
            signInTimeList.clear();
            signInTimeList.addAll(workConfDetail.getSignInTimeList());
        }catch (Exception e){ }

        try{
            mediaList.clear();
            mediaList.addAll(workConfDetail.getMediaList());
            mediaCount.set(mediaList.size());
        }catch (Exception e){ }

        boolean isLiveTmp = false;
        try{
            // A missing base info or live flag is caught here and leaves isLive false.
            isLiveTmp = workConfDetail.getBaseInfo().getLive();
        }catch (Exception e){ }
        isLive.set(isLiveTmp);

        String imgUrl;
        try{
            imgUrl = workConfDetail.getImage().getDefaultImage();
        }catch (Exception e){
            imgUrl = "drawable://" + R.drawable.conference_default_img;
        }
        coverImage.setValue(imgUrl);

        String titleTmp = "";
        try{
            titleTmp = workConfDetail.getBaseInfo().getTitle();
        }catch (Exception e){ }
        title.setValue(titleTmp);

        String sponsorTmp = "";
        try{
            sponsorTmp = workConfDetail.getBaseInfo().getSponsor();
        }catch (Exception e){ }
        sponsor.setValue(sponsorTmp);

        String addressTmp = "";
        try{
            addressTmp = workConfDetail.getBaseInfo().getAddress();
        }catch (Exception e){ }
        address.setValue(addressTmp);

        String beginDateTmp = "";
        try{
            // A null date throws inside format and leaves the empty string.
            beginDateTmp = CommonUtils.getDateFormat().format(workConfDetail.getBaseInfo().getBeginDate());
        }catch (Exception e){ }
        beginDate.setValue(beginDateTmp);

        String endDateTmp = "";
        try{
            endDateTmp = CommonUtils.getDateFormat().format(workConfDetail.getBaseInfo().getEndDate());
        }catch (Exception e){ }
        endDate.setValue(endDateTmp);

        String creatDateTmp = "";
        try{
            // Unlike begin and end, this uses a fixed day-precision pattern with the default
            // locale, not the shared CommonUtils format.
            creatDateTmp = new SimpleDateFormat("yyyy-MM-dd").format(workConfDetail.getBaseInfo().getCreateDate());
        }catch (Exception e){ }
        createDate.setValue(creatDateTmp);

        String introTmp = "";
        try{
            introTmp = workConfDetail.getBaseInfo().getIntro();
        }catch (Exception e){ }
        intro.setValue(introTmp);

        boolean votetmp = false;
        try {
            votetmp = workConfDetail.getVote();
        }catch (Exception e){ }
        isVote.set(votetmp);

        boolean managerTmp = false;
        try {
            managerTmp = workConfDetail.getManager();
        }catch (Exception e){ }
        isManager.set(managerTmp);

        boolean watchLiveTmp = false;
        try {
            watchLiveTmp = workConfDetail.getCanWatchLive();
        }catch (Exception e){ }
        watchLive.set(watchLiveTmp);

        // Starts as null, not "", so a missing base info leaves liveIcon null. Any status other
        // than "end", null included, shows the live icon.
        String liveIconTmp = null;
        try{
            if (TextUtils.equals(workConfDetail.getBaseInfo().getLiveStatus(), "end")){
                //已结束
               liveIconTmp = "drawable://"+R.drawable.ic_work_conf_detail_replay;
            } else {
                //未结束
                liveIconTmp = "drawable://"+R.drawable.ic_work_conf_detail_live;
            }
        }catch (Exception e){ }
        liveIcon.setValue(liveIconTmp);

    }

    /**
     * 进行签到
     */
    public void signIn(String signId){
        // The record arrives in signInRecordResult. That field is declared below but initialized
        // at construction, so it is never null here.
        repository.signIn(workId.getValue(), signId, signInRecordResult);
    }

    public MutableLiveData<Resource<WorkConfSignInRecord>> signInRecordResult = new MutableLiveData<>();



    /**
     * Every callback receives this VM, so a handler can read workId and the current detail fields
     * from it.
     */
    public interface ConfWorkDetailListener{
        void onSignIn(ConfWorkDetailVM confWorkDetailVM);

        void onSignInRecords(ConfWorkDetailVM confWorkDetailVM);

        void onWatchLive(ConfWorkDetailVM confWorkDetailVM);

        void onManage(ConfWorkDetailVM confWorkDetailVM);

        void onVote(ConfWorkDetailVM confWorkDetailVM);

        void onShare(ConfWorkDetailVM confWorkDetailVM);
    }

}
