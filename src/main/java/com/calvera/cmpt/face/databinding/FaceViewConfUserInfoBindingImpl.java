/*
 * Keeps the sign-in panel in step with a FaceSignInBinder's six LiveData strings. Setting the user
 * info, or a change in one of its fields, only records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock and updates only the views whose
 * bits are set. While binding, each LiveData is registered under a fixed local id, so its later
 * changes come back through onFieldChange. The retry text's click goes through ClickListener with
 * source id 1 to onItemClick, which calls the listener held at click time.
 */
package com.calvera.cmpt.face.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import face.click.ClickListener;
import face.viewmodel.FaceSignInBinder;
import shared.base.core.utils.AppUtils;

/**
 * Binds the sign-in result: the attendee's head image and details, the sign-in status and the
 * retry button. Dirty bits: 0x1 head image, 0x2 name, 0x4 phone, 0x8 title, 0x10 unit, 0x20
 * status, 0x40 user info replaced, 0x80 listener replaced, 0x100 full rebind. Click: 1 retry.
 */
public class FaceViewConfUserInfoBindingImpl extends FaceViewConfUserInfoBinding implements ClickListener.ItemClickCallback {

    /**
     * Both are null, so mapBindings gets no included layouts and no views known only by id. The
     * array it returns holds just the eight tagged views, with the root at index 0.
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
    public final ImageView mboundView1;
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

    public FaceViewConfUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FaceViewConfUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed fields: 0 headImageUrl, 1 nameText, 2 phoneText, 3 titleText, 4 unitText,
        // 5 statusText.
        super(bindingComponent, root, 6);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each binding tag served only to find the view in mapBindings; clearing it leaves the
        // view's tag unused.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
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
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after the views and mCallback1 exist. The first pass, with bit 0x100, fills every
        // text, loads the image and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x100 is in every mask of
                // executeBindings; any pending bits would add nothing to a full rebind.
                mDirtyFlags = 0x100L;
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
        // 19 and 3 are the ids BrIds names model and listener. Any other id sets nothing and
        // returns false.
        if (19 == variableId) {
            setUserInfo((FaceSignInBinder) variable);
        }
        else if (3 == variableId) {
            setUserInfoListener((FaceSignInBinder.RetryCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable FaceSignInBinder UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies property observers of this binding about id 19, then schedules executeBindings.
        // The flag is set first so that pass sees 0x40.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Clicks read mUserInfoListener when they happen, so a new listener needs no view update.
     */
    @Override
    public void setUserInfoListener(@Nullable FaceSignInBinder.RetryCallback UserInfoListener) {
        this.mUserInfoListener = UserInfoListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 5 count, and only with fieldId 0, a whole-value change. The bit is 1
        // shifted by the local id: statusText at id 5 sets 0x20, which only the 0x160 mask
        // matches, so just the status text is reset.
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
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
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass uses the same user info even if it is replaced
        // meanwhile.
        FaceSignInBinder userInfo = mUserInfo;
        // each view: its own bit, the user info replaced, or a full rebind
        if ((dirtyFlags & 0x141L) != 0) {
            // After setUserInfo the flags hold 0x40. That matches all six view masks but not the
            // 0x100-only listener step, so every field is reread and re-registered while the click
            // listener stays as it was.
            AppUtils.loadImage(this.mboundView1, text(0, userInfo != null ? userInfo.headImageUrl : null));
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, text(1, userInfo != null ? userInfo.nameText : null));
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, text(2, userInfo != null ? userInfo.phoneText : null));
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, text(3, userInfo != null ? userInfo.titleText : null));
        }
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, text(4, userInfo != null ? userInfo.unitText : null));
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, text(5, userInfo != null ? userInfo.statusText : null));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView7.setOnClickListener(mCallback1);
        }
    }

    /** Observes the field under its local id and reads it. */
    private String text(int localFieldId, MutableLiveData<String> field) {
        // A null field drops whatever LiveData was registered under this id, so a replaced or
        // cleared user info no longer sends changes for its old fields.
        updateLiveDataRegistration(localFieldId, field);
        return field != null ? field.getValue() : null;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        FaceSignInBinder.RetryCallback userInfoListener = mUserInfoListener;
        // Source id 1 is the only click this binding creates. With no listener set, a click does
        // nothing.
        if (userInfoListener != null && sourceId == 1) {
            userInfoListener.onRetry();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
