/*
 * Stand-in for the app's video player view (a device renderer: RTMP, FLV, HLS and recorded
 * video), which can't run here. It records what it is told to play and shows that as text.
 */
package com.calvera.baselibrary.view.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The player as the live screen drives it: play a url as live or as a recording, pause, resume,
 * stop, release; the back key closes the screen unless the player takes it.
 */
public class SimplePlayerView extends AppCompatTextView {

    /** What the player reports: the end of a video, the network, an error. */
    public interface EventListener {
        void onComplete();

        void onMobileNetwork();

        void onNoNetwork();

        void onNetworkDisconnected();

        void onError(int what, String extraInfo);
    }

    public String url;
    public boolean live;
    public float playSpeed = 1.0f;
    public boolean playing;
    public boolean released;
    public int audioDefaultImage;
    public EventListener eventListener;

    public SimplePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setAudioDefaultImage(int resId) {
        audioDefaultImage = resId;
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void play(String url) {
        this.url = url;
        playing = true;
        show();
    }

    public void stop() {
        playing = false;
        show();
    }

    public void pause() {
        playing = false;
        show();
    }

    /** Goes on with the url it was given, if any. */
    public void resume() {
        playing = url != null && !released;
        show();
    }

    public void release() {
        playing = false;
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLive(boolean live) {
        this.live = live;
        show();
    }

    public void setPlaySpeed(float speed) {
        playSpeed = speed;
    }

    /** True when the player doesn't take the back key (it has no full screen here). */
    public boolean onBackPressed() {
        return true;
    }

    private void show() {
        setText(url == null ? "" : (playing ? "playing " : "paused ") + (live ? "live " : "recording ") + url);
    }
}
