/*
 * Holds the live screen's state: the conference id, the fetched detail resource, player flags, and
 * the URLs, times and status taken from the detail. loadDetail asks the repository to fill
 * detailLiveData for the current id. The activity passes a successful result to bindDetail, which
 * copies each field into its own observable and falls back to null, 0 or false when a read throws.
 * liveStatus is written after every URL, so an observer that plays on a status change reads URLs
 * that are already set.
 */
package com.calvera.conferencework.ui.live;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.platform.conference.data.repository.ConferenceRepository;
import app.shared.base.data.model.Resource;
import app.shared.base.net.ApiClient;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.conferencework.model.entity.WorkConfDetail;

import java.util.Date;

/**
 * The fields are public so the activity and the layout binding read and write them directly.
 */
public class ConfWorkLiveVM extends BaseVM<ConferenceRepository> {

    //会议id
    public MutableLiveData<String> workConferenceId;

    //会议详情
    public MutableLiveData<Resource<WorkConfDetail>> detailLiveData;

    //播放器是否初始化完毕
    public ObservableBoolean playerInitialized;

    //是否为管理员
    public ObservableBoolean isManager;

    //播放模式:直播or点播
    public ObservableBoolean isPlaybackMode;

    //直播状态:会议直播状态：not_start(未开始)、start(直播中)、pause(暂停)、end(结束)
    public MutableLiveData<String> liveStatus;

    //Rtmp地址
    public MutableLiveData<String> rtmpUrl;

    //点播观看时间
    public ObservableInt demandWatchTime;

    //未开播视频url
    public MutableLiveData<String> filmHeadUrl;
    //页面暂停（中间）视频url
    public MutableLiveData<String> filmMiddleUrl;
    //结束视频url
    public MutableLiveData<String> filmEndUrl;
    //flv拉流地址
    public MutableLiveData<String> flvUrl;
    //hls拉流地址
    public MutableLiveData<String> hlsUrl;
    //直播开始时间
    public MutableLiveData<Date> liveStartDate;
    //点播回放地址
    public MutableLiveData<String> playBackUrl;
    //推流地址
    public MutableLiveData<String> pushUrl;

    /**
     * Every holder starts empty: the flags are false, the watch time is 0, and each URL, date and
     * status is null until bindDetail runs.
     */
    public ConfWorkLiveVM(ApiClient apiClient, ConferenceRepository repository) {
        super(apiClient, repository);

        workConferenceId = new MutableLiveData<>();

        detailLiveData = new MutableLiveData<>();

        playerInitialized = new ObservableBoolean(false);

        isManager = new ObservableBoolean(false);

        isPlaybackMode = new ObservableBoolean(false);

        liveStatus = new MutableLiveData<>();

        rtmpUrl = new MutableLiveData<>();

        demandWatchTime = new ObservableInt(0);

        filmHeadUrl = new MutableLiveData<>();

        filmMiddleUrl = new MutableLiveData<>();

        filmEndUrl = new MutableLiveData<>();

        flvUrl = new MutableLiveData<>();

        hlsUrl = new MutableLiveData<>();

        liveStartDate = new MutableLiveData<>();

        playBackUrl = new MutableLiveData<>();

        pushUrl = new MutableLiveData<>();

    }

    /**
     * Each value is read in its own try block, so one failing read does not block the rest; if
     * getLiveInfo() returns null, every live-info field becomes null and the watch time becomes 0.
     */
    public void bindDetail(WorkConfDetail workConfDetail) {
        int time;
        try {
            //noinspection ConstantConditions
            time = workConfDetail.getLiveInfo().getDemandWatchTime();
        } catch (Exception e) {
            // A failed read leaves the watch time at 0.
            time = 0;
        }
        demandWatchTime.set(time);
        String filmHeadstr;
        try {
            //noinspection ConstantConditions
            filmHeadstr = workConfDetail.getLiveInfo().getFilmHeadUrl();
        } catch (Exception e) {
            filmHeadstr = null;
        }
        filmHeadUrl.setValue(filmHeadstr);
        String filmMiddlestr;
        try {
            //noinspection ConstantConditions
            filmMiddlestr = workConfDetail.getLiveInfo().getFilmMiddleUrl();
        } catch (Exception e) {
            filmMiddlestr = null;
        }

        filmMiddleUrl.setValue(filmMiddlestr);

        String filmEndUrlstr;
        try {
            //noinspection ConstantConditions
            filmEndUrlstr = workConfDetail.getLiveInfo().getFilmEndUrl();
        } catch (Exception e) {
            filmEndUrlstr = null;
        }
        filmEndUrl.setValue(filmEndUrlstr);

        String flvUrlStr;
        try {
            //noinspection ConstantConditions
            flvUrlStr = workConfDetail.getLiveInfo().getFlvUrl();
        } catch (Exception e) {
            flvUrlStr = null;
        }
        flvUrl.setValue(flvUrlStr);

        String hlsUrlStr;
        try {
            //noinspection ConstantConditions
            hlsUrlStr = workConfDetail.getLiveInfo().getHlsUrl();
        } catch (Exception e) {
            hlsUrlStr = null;
        }
        hlsUrl.setValue(hlsUrlStr);

        Date liveStartDateTemp;
        try {
            //noinspection ConstantConditions
            liveStartDateTemp = workConfDetail.getLiveInfo().getLiveStartDate();
        } catch (Exception e) {
            liveStartDateTemp = null;
        }
        liveStartDate.setValue(liveStartDateTemp);

        String playBackUrlTemp;
        try {
            //noinspection ConstantConditions
            playBackUrlTemp = workConfDetail.getLiveInfo().getPlayBackUrl();
        } catch (Exception e) {
            playBackUrlTemp = null;
        }
        playBackUrl.setValue(playBackUrlTemp);

        String pushUrlTemp;
        try {
            //noinspection ConstantConditions
            pushUrlTemp = workConfDetail.getLiveInfo().getPushUrl();
        } catch (Exception e) {
            pushUrlTemp = null;
        }
        pushUrl.setValue(pushUrlTemp);

        String rtmpUrlstr;
        try {
            //noinspection ConstantConditions
            rtmpUrlstr = workConfDetail.getLiveInfo().getRtmpUrl();
        } catch (Exception e) {
            rtmpUrlstr = null;
        }
        // rtmpUrl is the last URL written, and liveStatus follows it.
        rtmpUrl.setValue(rtmpUrlstr);
        //会议直播状态：not_start(未开始)、start(直播中)、pause(暂停)、end(结束)
        String liveStatusStr;
        try {
            // The status comes from the base info rather than the live info, so it can be set even
            // when the live info is absent.
            liveStatusStr = workConfDetail.getBaseInfo().getLiveStatus();
        } catch (Exception e) {
            liveStatusStr = null;
        }
        // setValue must run on the main thread, and here it triggers the activity's status
        // observer, which plays a URL.
        liveStatus.setValue(liveStatusStr);

        boolean managerStr;
        try {
            // Any exception during this read leaves the manager flag false.
            managerStr = workConfDetail.getManager();
        } catch (Exception e) {
            managerStr = false;
        }
        isManager.set(managerStr);
    }



    public void loadDetail() {
        // The id is read at call time, so it must be set before this call, as the activity does;
        // the repository reports the result through detailLiveData.
        repository.getWorkConf(workConferenceId.getValue(), detailLiveData);
    }

    /**
     * The activity implements this and is set as the layout's listener, so the layout can close
     * the screen.
     */
    public interface OnCloseListener {
        void onClose(ConfWorkLiveVM viewModel);
    }


}
