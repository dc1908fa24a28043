/*
 * Keeps three pieces of state (signed, the sign-in photo and the watch time), fed from the
 * conference_data argument and from ConfEventBus events, and redraws them with show. The
 * subscriptions start in the constructor, before any view exists, so show returns early until
 * onCreateView has found the views, and onCreateView then draws the state held so far. After view
 * creation and after each positive sign-in result, postSignStatus puts a SignStatusEvent back on
 * the same bus for the live screen. The sign button hands the tap to ConfLiveVideoActivity, so the
 * page works only inside that activity.
 */
package com.calvera.conference.ui.fragement;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.base.util.json.JsonUtils;
import app.core.conference.bus.ConfEventBus;
import app.core.conference.event.SignInResultEvent;
import app.core.conference.event.SignStatusEvent;
import app.core.conference.event.WatchTimeEvent;
import app.core.conference.time.ServerTimeHelper;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.ui.ConfLiveVideoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import shared.base.core.utils.AppUtils;

/**
 * The sign-in page of the live screen: whether the user has signed in (and the photo signed with),
 * the watch time so far and the sign button; its panel shows the conference's introduction.
 */
public class ConfLiveSignFragment extends Fragment {

    public Conference conference;
    public boolean signed;
    public Image signInImage;
    public int watchTime;
    public TextView stateText;
    public TextView watchTimeText;
    public ImageView signImage;
    public View signButton;
    public View panel;
    /**
     * Cleared in onDestroy, which ends both bus subscriptions.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * The events are heard from the start, as the live screen makes its pages before it starts
     * (a sign-in may come before this page is shown).
     */
    public ConfLiveSignFragment() {
        subscriptions.add(ConfEventBus.Holder.INSTANCE.relay.ofType(SignInResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A negative result changes nothing, so signed only ever turns from false to
                    // true.
                    if (event.signed) {
                        signed = true;
                        show();
                        postSignStatus();
                    }
                }));
        subscriptions.add(ConfEventBus.Holder.INSTANCE.relay.ofType(WatchTimeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Takes the event's total, replacing the held value rather than adding to it.
                    watchTime = event.totalWatchTime;
                    show();
                }));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conference = JsonUtils.fromJson(getArguments() == null ? null : getArguments().getString("conference_data"), Conference.class);
        if (conference != null) {
            // Or-ed, so a sign-in heard before onCreate isn't undone by an argument that says not
            // signed; a null getSignIn counts as not signed.
            signed |= Boolean.TRUE.equals(conference.getSignIn());
            // A photo already set through showSignInImage before onCreate is kept over the
            // argument's.
            if (signInImage == null) {
                signInImage = conference.getSignInImage();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conf_live_sign, container, false);
        stateText = view.findViewById(R.id.conf_live_sign_state);
        watchTimeText = view.findViewById(R.id.conf_live_sign_watch_time);
        signImage = view.findViewById(R.id.conf_live_sign_image);
        signButton = view.findViewById(R.id.conf_live_sign_button);
        panel = view.findViewById(R.id.conf_live_sign_panel);
        // The cast makes ConfLiveVideoActivity the only host in which the button works.
        signButton.setOnClickListener(v -> ConfLiveVideoActivity.onSignClick((ConfLiveVideoActivity) requireActivity()));
        view.findViewById(R.id.conf_live_sign_panel_close).setOnClickListener(v -> closePanel());
        Conference.BaseInfo info = conference == null ? null : conference.getBaseInfo();
        if (info != null) {
            ((TextView) view.findViewById(R.id.conf_live_sign_panel_title)).setText(info.getTitle());
            ((TextView) view.findViewById(R.id.conf_live_sign_panel_address)).setText(info.getAddress());
            ((TextView) view.findViewById(R.id.conf_live_sign_panel_time)).setText(
                    info.getBeginDate() == null ? "" : DateFormat.format("yyyy-MM-dd", info.getBeginDate()));
            ((TextView) view.findViewById(R.id.conf_live_sign_panel_note)).setText(info.getApplyCreditNote());
        }
        // Draws the state gathered before the views existed, then posts the status so the screen
        // learns it once the page is built.
        show();
        postSignStatus();
        return view;
    }

    @Override
    public void onDestroy() {
        // Only the subscriptions made in the constructor are ended here.
        subscriptions.clear();
        super.onDestroy();
    }

    /** The photo the user signed in with (an upload's answer). */
    public void showSignInImage(Image image) {
        // A null image keeps the previous photo but still redraws.
        if (image != null) {
            signInImage = image;
        }
        show();
    }

    public boolean isPanelOpen() {
        return panel != null && panel.getVisibility() == View.VISIBLE;
    }

    public void openPanel() {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void closePanel() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    /** Tells the screen whether the user has signed in, and how (a photo, or else the face). */
    public void postSignStatus() {
        // Signed with a photo posts (false, true), signed without one posts (true, false), and not
        // signed posts (false, false).
        boolean photo = signed && signInImage != null;
        ConfEventBus.Holder.INSTANCE.relay.accept(new SignStatusEvent(signed && !photo, photo));
    }

    public void show() {
        // The views are null until onCreateView, so events before then only update the fields.
        if (stateText == null) {
            return;
        }
        stateText.setText(signed ? R.string.conf_live_signed : R.string.conf_live_not_signed);
        signButton.setVisibility(signed ? View.GONE : View.VISIBLE);
        watchTimeText.setText(ServerTimeHelper.formatDuration(watchTime));
        // With no photo, or a photo without a default url, the image view is hidden; loadImage
        // still receives the null url.
        String url = signInImage == null ? null : signInImage.getDefaultImage();
        signImage.setVisibility(url == null ? View.GONE : View.VISIBLE);
        AppUtils.loadImage(signImage, url);
    }
}
