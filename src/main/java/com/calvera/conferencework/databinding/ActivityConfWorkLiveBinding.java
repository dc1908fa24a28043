/*
 * Declares the typed handles a live-screen binding offers. The player view is found by the
 * subclass and passed to the constructor, so it is final and set before any binding runs. The
 * bindable model and close listener are written only through the abstract setters.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.conferencework.ui.live.ConfWorkLiveVM;

/**
 * Base binding for the live screen. It exposes the player that the activity drives.
 */
public abstract class ActivityConfWorkLiveBinding extends ViewDataBinding {
    @NonNull
    public final SimplePlayerView player;
    @Bindable
    public ConfWorkLiveVM mVm;
    @Bindable
    public ConfWorkLiveVM.OnCloseListener mListener;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; the live implementation
     * passes 0.
     */
    public ActivityConfWorkLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimplePlayerView player) {
        super(_bindingComponent, _root, _localFieldCount);
        this.player = player;
    }

    public abstract void setVm(@Nullable ConfWorkLiveVM vm);

    public abstract void setListener(@Nullable ConfWorkLiveVM.OnCloseListener listener);
}
