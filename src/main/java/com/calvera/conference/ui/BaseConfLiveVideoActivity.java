package com.calvera.conference.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.baseresource.base.BaseLogicActivity;

/**
 * The base of the live screen: plays a video in the screen's player and, while a video that
 * earns watch time plays, counts the seconds watched (pendingWatchTime, reported each second to
 * updateWatchTime with the saved total, saved when the screen leaves the front).
 */
public abstract class BaseConfLiveVideoActivity extends BaseLogicActivity {

    /** Seconds watched and not yet saved. */
    public int pendingWatchTime;
    /** Whether the video playing earns watch time. */
    public boolean countWatchTime;
    /** False while the conference reloads: no seconds are counted then. */
    public boolean loaded = true;
    public boolean resumed;
    public boolean signInCheckerStarted;
    public String videoUrl;
    public final Handler watchHandler = new Handler(Looper.getMainLooper());
    public final Runnable watchTick = new Runnable() {
        @Override
        public void run() {
            if (resumed && loaded && countWatchTime && getPlayerView().isPlaying()) {
                pendingWatchTime++;
                updateWatchTime(getTotalLiveTime() + pendingWatchTime);
            }
            watchHandler.postDelayed(this, 1000);
        }
    };

    /** Shows the total watch time, and reports it once it reaches what the conference demands. */
    public abstract void updateWatchTime(int totalWatchTime);

    /** The saved watch time, in seconds. */
    public abstract int getTotalLiveTime();

    public abstract SimplePlayerView getPlayerView();

    /** Adds pendingWatchTime to the saved total. */
    public abstract void saveWatchTime();

    /** Starts the sign-in checks of the live (a sign window's automatic sign-in). */
    public abstract void startSignInChecker();

    public abstract void uploadWatchTime(int totalWatchTime);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Makes the player ready; a player error is told to the user. */
    public void initPlayer() {
        getPlayerView().setEventListener(new SimplePlayerView.EventListener() {
            @Override
            public void onComplete() {
                saveWatchTime();
            }

            @Override
            public void onMobileNetwork() {
            }

            @Override
            public void onNoNetwork() {
            }

            @Override
            public void onNetworkDisconnected() {
            }

            @Override
            public void onError(int what, String extraInfo) {
                showToast(extraInfo);
            }
        });
        watchHandler.removeCallbacks(watchTick);
        watchHandler.postDelayed(watchTick, 1000);
    }

    /**
     * Sets the video to play: live (no seeking) or a recording, and whether watching it earns
     * watch time. preparePlayer starts it.
     */
    public void playVideo(String url, boolean live, boolean countWatchTime) {
        saveWatchTime();
        this.videoUrl = url;
        this.countWatchTime = countWatchTime;
        SimplePlayerView player = getPlayerView();
        player.stop();
        player.url = url;
        player.setLive(live);
    }

    /** Plays the video set by playVideo; a video that earns watch time also starts the sign-in checks. */
    public void preparePlayer() {
        getPlayerView().play(videoUrl);
        if (countWatchTime && !signInCheckerStarted) {
            signInCheckerStarted = true;
            startSignInChecker();
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void showProgressWithText(String text) {
        showLoadingDialog(text);
    }

    public void hideProgress() {
        dismissLoading();
    }

    /** Whether the conference has (re)loaded; seconds aren't counted while it reloads. */
    public void setLoading(boolean loaded) {
        this.loaded = loaded;
    }

    public User loadCurrentUser() {
        return getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (videoUrl != null && !getPlayerView().isPlaying()) {
            getPlayerView().resume();
        }
    }

    @Override
    public void onPause() {
        resumed = false;
        if (videoUrl != null) {
            getPlayerView().pause();
            saveWatchTime();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        watchHandler.removeCallbacks(watchTick);
        if (getPlayerView() != null) {
            getPlayerView().release();
        }
        super.onDestroy();
    }
}
