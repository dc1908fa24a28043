/*
 * Binds the live screen layout to a view model and a close listener, and routes a tap on the close
 * image to that listener. Each setter stores its value, marks a dirty bit under the object's lock
 * and asks for a rebind; executeBindings later takes and clears the bits. View work happens only
 * on a full rebind, which attaches the click listener once. The model and listener are read at
 * click time, so replacing them needs no view update.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;

/**
 * The close button over the player calls listener.onClose(vm). Dirty bits: 0x1 vm replaced, 0x2
 * listener replaced, 0x4 full rebind.
 */
public class ActivityConfWorkLiveBindingImpl extends ActivityConfWorkLiveBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView closeImage;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public ActivityConfWorkLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: root at 0, the player at 1, the close button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityConfWorkLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.calvera.baselibrary.view.player.SimplePlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has filled the array the binding tags are no longer needed, so each
        // view's tag is reset to null.
        this.mboundView0.setTag(null);
        this.player.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[2];
        this.closeImage.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickListener(this, 1);
        // Starts with a full rebind so the first executeBindings attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit alone is enough, since executeBindings acts on no
                // other bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 3 are the same ids that setVm and setListener report through
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable is
        // not part of this layout.
        if (19 == variableId) {
            setVm((com.calvera.conferencework.ui.live.ConfWorkLiveVM) variable);
        }
        else if (3 == variableId) {
            setListener((com.calvera.conferencework.ui.live.ConfWorkLiveVM.OnCloseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.conferencework.ui.live.ConfWorkLiveVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, though executeBindings
            // draws nothing from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.calvera.conferencework.ui.live.ConfWorkLiveVM.OnCloseListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no change is
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeImage.setOnClickListener(closeClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at tap time. With no listener the tap is ignored, and a null vm is
        // passed on as null. The source id is not checked because only one listener uses this
        // handler.
        com.calvera.conferencework.ui.live.ConfWorkLiveVM.OnCloseListener listener = mListener;
        com.calvera.conferencework.ui.live.ConfWorkLiveVM vm = mVm;
        // listener != null
        if ((listener) != (null)) {

            listener.onClose(vm);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
