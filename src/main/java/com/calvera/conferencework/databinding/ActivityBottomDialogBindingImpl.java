/*
 * Binds the bottom sheet: it maps four views, attaches one click listener on the first full
 * rebind, and on click calls the close listener with the view model. Setting either variable only
 * marks a dirty bit and requests a rebind. executeBindings acts only on the full-rebind bit,
 * because both variables are read when the click happens.
 */
package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.conference.binding.callback.ClickListener;

import com.calvera.conferencework.R;

/**
 * The close button calls closeListener.onClose(viewModel). Dirty bits: 0x1 view model replaced,
 * 0x2 close listener replaced, 0x4 full rebind.
 */
public class ActivityBottomDialogBindingImpl extends ActivityBottomDialogBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array, for views that carry no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // The tabs and the pager have ids but no expressions, so they sit after the tagged views.
        sViewsWithIds.put(R.id.conf_work_bottom_dialog_tab, 2);
        sViewsWithIds.put(R.id.conf_work_bottom_dialog_vp, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1: the view whose clicks reach the close listener.
     */
    @NonNull
    public final android.widget.ImageView closeImage;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener closeClickListener;

    public ActivityBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array: root at 0, the close button at 1, tabs 2, pager 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.calvera.conferencework.widget.tablayout.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view, freeing the tag
        // for other use.
        this.mboundView0.setTag(null);
        this.closeImage = (android.widget.ImageView) bindings[1];
        this.closeImage.setTag(null);
        // Stores this binding on the root, so the binding can be found from the view.
        setRootTag(root);
        // listeners
        closeClickListener = new ClickListener(this, 1);
        // Runs after the listener exists, so the first executeBindings can attach it.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing them; 0x4 alone already causes a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 19 sets the view model and id 3 the close listener; any other id returns false, so the
     * caller knows the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM) variable);
        }
        else if (3 == variableId) {
            setCloseListener((com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM.CloseListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCloseListener(@Nullable com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM.CloseListener CloseListener) {
        this.mCloseListener = CloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock, so a setter that runs during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener never changes, so it is attached only on a full rebind; the click reads
        // the current close listener when it happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeImage.setOnClickListener(closeClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // closeListener != null
        com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM.CloseListener closeListener = mCloseListener;
        // Reads both fields at click time, so the latest setter calls take effect without a
        // rebind.
        com.calvera.conferencework.ui.bottomsheet.ConfWorkDetailBottomDialogVM viewModel = mViewModel;
        if ((closeListener) != (null)) {

            closeListener.onClose(viewModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
