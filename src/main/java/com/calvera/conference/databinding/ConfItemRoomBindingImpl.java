/*
 * Binds one room card. The item model's imageUrl and title LiveData feed an ImageView and a
 * TextView, and a tap on the root row calls the listener with the current item model. Setters and
 * LiveData changes OR bits into mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits at once, re-registers the observed LiveData and pushes only the values whose
 * bits are set. The click callback is built once, attached on the first full pass, and reads the
 * fields at tap time.
 */
package com.calvera.conference.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.lib.conference.binding.callback.ClickListener;
import shared.base.core.utils.AppUtils;

import com.calvera.conference.mvvm.ui.room.list.ConfRoomItemVM;

/**
 * Binds one room card. Dirty bits: 0x1 imageUrl, 0x2 title, 0x4 item model replaced, 0x8 listener
 * replaced, 0x10 full rebind. Click 1: the card.
 */
public class ConfItemRoomBindingImpl extends ConfItemRoomBinding implements ClickListener.ClickHandler {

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
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ConfItemRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // the root at 0 and the tagged views at 1-2
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConfItemRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 imageUrl, 1 title.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and is part of every mask in executeBindings, so the
                // first pass attaches the listener and sets both the image and the text.
                mDirtyFlags = 0x10L;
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
        // 34 and 3 are the same numbers the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller can offer it elsewhere.
        if (34 == variableId) {
            setItemVm((ConfRoomItemVM) variable);
        }
        else if (3 == variableId) {
            setListener((ConfRoomItemVM.OnRoomClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVm(@Nullable ConfRoomItemVM ItemVm) {
        this.mItemVm = ItemVm;
        synchronized(this) {
            // 0x4 is in both the image mask 0x15 and the title mask 0x16, so a new item model
            // refreshes both views and moves the LiveData observers to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * The tap reads mListener when it happens, so a new listener needs no view update.
     */
    @Override
    public void setListener(@Nullable ConfRoomItemVM.OnRoomClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered LiveData slots are handled, and only for fieldId 0. For example,
        // a title change arrives as localFieldId 1 and sets 1L << 1 = 0x2.
        if (localFieldId >= 0 && localFieldId <= 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock lets a change that arrives mid-pass set fresh
            // bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfRoomItemVM itemVm = mItemVm;
        String imageUrlValue = null;
        String titleValue = null;
        // 0x15 = imageUrl 0x1 | item model 0x4 | full 0x10, so a title-only change skips this
        // block.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<String> imageUrl = itemVm != null ? itemVm.imageUrl : null;
            // Re-registering slot 0 moves the observer to the current model's LiveData, or drops
            // it when the model or field is null.
            updateLiveDataRegistration(0, imageUrl);
            imageUrlValue = imageUrl != null ? imageUrl.getValue() : null;
        }
        // 0x16 = title 0x2 | item model 0x4 | full 0x10.
        if ((dirtyFlags & 0x16L) != 0) {
            LiveData<String> title = itemVm != null ? itemVm.title : null;
            updateLiveDataRegistration(1, title);
            titleValue = title != null ? title.getValue() : null;
        }
        // mCallback1 never changes, so it is attached only on the full pass and later passes leave
        // it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null model or a null value still reaches loadImage, as null.
            AppUtils.loadImage(this.mboundView1, imageUrlValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, titleValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is not checked because the card is the only click source; with no listener the
        // tap does nothing.
        ConfRoomItemVM.OnRoomClickListener listener = mListener;
        if (listener != null) {
            listener.onItemClick(mItemVm);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
