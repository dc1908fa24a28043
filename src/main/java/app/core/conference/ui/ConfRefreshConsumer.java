package app.core.conference.ui;

import android.text.TextUtils;

import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The refreshed live info: when the live state or its video has changed, the screen takes the new
 * state and addresses and plays what that state shows.
 */
public class ConfRefreshConsumer implements Observer<Conference.BaseInfo> {
    public final ConfLiveVideoActivity activity;

    public ConfRefreshConsumer(ConfLiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Conference.BaseInfo live) {
        Conference.BaseInfo info = activity.conference.getBaseInfo();
        boolean changed = !TextUtils.equals(activity.liveStatus, live.getLiveStatus())
                || !TextUtils.equals(info.rtmpUrl, live.getRtmpUrl())
                || !TextUtils.equals(info.playBackUrl, live.getPlayBackUrl());
        info.liveStatus = live.getLiveStatus();
        info.rtmpUrl = live.getRtmpUrl();
        info.filmHeadUrl = live.getFilmHeadUrl();
        info.filmMiddleUrl = live.getFilmMiddleUrl();
        info.filmEndUrl = live.getFilmEndUrl();
        info.playBackUrl = live.getPlayBackUrl();
        if (changed) {
            activity.liveStatus = live.getLiveStatus();
            activity.loadPlaybackUrls();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
