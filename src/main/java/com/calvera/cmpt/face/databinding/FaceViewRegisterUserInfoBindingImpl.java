/*
 * Keeps the register confirmation panel in step with a FaceRegisterBinder's five LiveData strings
 * and routes its two button clicks. Replacing the user info, or a change in one of its fields,
 * only sets a bit in mDirtyFlags. executeBindings takes and clears those bits and rewrites only
 * the texts they cover. Reading each field during binding also registers it under its local id,
 * which is how its later changes reach onFieldChange. Confirm and cancel clicks pass through
 * ClickListener with source ids 1 and 2 and reach the handler held at click time.
 */
package com.calvera.cmpt.face.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import face.click.ClickListener;
import face.viewmodel.FaceRegisterBinder;

import com.calvera.cmpt.face.ui.FaceDetectionVM;

/**
 * Binds the register user info texts and the two buttons. Dirty bits: 0x1 name, 0x2 phone, 0x4
 * title, 0x8 unit, 0x10 remark, 0x20 user info replaced, 0x40 handler replaced, 0x80 full
 * rebind. Clicks: 1 confirm, 2 cancel.
 */
public class FaceViewRegisterUserInfoBindingImpl extends FaceViewRegisterUserInfoBinding implements ClickListener.ItemClickCallback {

    /**
     * With no includes and no id-only views, mapBindings returns only the eight tagged views: the
     * LinearLayout root at index 0 and seven texts after it.
     */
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
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    public FaceViewRegisterUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FaceViewRegisterUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed fields: 0 nameText, 1 phoneText, 2 titleText, 3 unitText, 4 remarkText.
        super(bindingComponent, root, 5);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only let mapBindings find these views; once the views are found the tags are
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the view can lead back to it.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Called last, once both callbacks exist. The resulting 0x80 pass sets all five texts and
        // attaches both button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x80 belongs to every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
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
        // Accepts variable 19, which BrIds names model, and 3, named listener. Other ids return
        // false without any change.
        if (19 == variableId) {
            setUserInfo((FaceRegisterBinder) variable);
        }
        else if (3 == variableId) {
            setActionHandler((FaceDetectionVM.FaceDetectionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable FaceRegisterBinder UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // The 0x20 bit is set before the rebind is requested, so the next executeBindings redraws
        // all five texts from the new object.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Clicks read mActionHandler when they happen, so a new handler needs no view update.
     */
    @Override
    public void setActionHandler(@Nullable FaceDetectionVM.FaceDetectionCallback ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 map to bits 0x1 to 0x10, and fieldId must be 0, the whole-value change.
        // For example, remarkText at local id 4 sets 0x10; only the 0xb0 mask holds that bit, so
        // only mboundView5 is rewritten.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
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
            // Copy, then clear, inside the lock. A field change during this pass lands in the
            // fresh flags and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Kept in a local so all five texts come from one object even if the user info is replaced
        // during the pass.
        FaceRegisterBinder userInfo = mUserInfo;
        // each text: its own bit, the user info replaced, or a full rebind
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, text(0, userInfo != null ? userInfo.nameText : null));
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text(1, userInfo != null ? userInfo.phoneText : null));
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, text(2, userInfo != null ? userInfo.titleText : null));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, text(3, userInfo != null ? userInfo.unitText : null));
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, text(4, userInfo != null ? userInfo.remarkText : null));
        }
        // Attached only on a full rebind. The callbacks are final and look up the handler
        // themselves, so they never need reattaching.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
    }

    /** Observes the field under its local id and reads it. */
    private String text(int localFieldId, MutableLiveData<String> field) {
        // Passing null unregisters the previous LiveData under that id, so fields of a dropped
        // user info stop marking this binding dirty.
        updateLiveDataRegistration(localFieldId, field);
        return field != null ? field.getValue() : null;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        FaceDetectionVM.FaceDetectionCallback actionHandler = mActionHandler;
        // With no handler, nothing happens. Source ids other than 1 and 2 are ignored too.
        if (actionHandler == null) {
            return;
        }
        if (sourceId == 1) {
            actionHandler.onConfirm();
        } else if (sourceId == 2) {
            actionHandler.onCancel();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
