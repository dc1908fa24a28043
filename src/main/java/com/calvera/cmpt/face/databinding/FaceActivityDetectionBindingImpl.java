/*
 * Maps an 18-slot view array onto the detection layout, observes nine LiveData fields of
 * FaceDetectionVM, and pushes their values into views and into two included user-info bindings.
 * Setters and LiveData change callbacks only OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, rereads only the LiveData whose bit (or the
 * view model bit 0x200, or the full-rebind bit 0x800) is set, re-registers observers, and applies
 * visibility, text and image updates. Higher bits are ORed only into a local copy and record which
 * branch a derived value took. Clicks on three views come back through onItemClick and go to the
 * action handler read at that moment.
 */
package com.calvera.cmpt.face.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import shared.base.core.utils.AppUtils;
import face.click.ClickListener;
import face.viewmodel.FaceRegisterBinder;
import face.viewmodel.FaceSignInBinder;

import com.calvera.baselibrary.view.ShapeLayout;
import com.calvera.cmpt.face.R;
import com.calvera.cmpt.face.ui.FaceDetectionVM;

/**
 * Implements ItemClickCallback so that the three ClickListener objects built in the constructor
 * can reach onItemClick, each with its own source id.
 */
public class FaceActivityDetectionBindingImpl extends FaceActivityDetectionBinding implements ClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the two included layouts fill slots 13 and 14 of the 18 slots
        // that mapBindings fills; the casts in the private constructor rely on this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"face_view_register_user_info", "face_view_conf_user_info"},
            new int[] {13, 14},
            new int[] {R.layout.face_view_register_user_info,
                R.layout.face_view_conf_user_info});
        // Views resolved by resource id fill slots 15 to 17; the constructor casts them to
        // clFaceRoot, viewTopStatus and flCameraContainer and, unlike the other views, does not
        // clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.face_root, 15);
        sViewsWithIds.put(R.id.face_top_status, 16);
        sViewsWithIds.put(R.id.face_camera_container, 17);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Register user-info include from slot 13; it receives vm.dataSource as user info and the
     * action handler through setActionHandler.
     */
    @Nullable
    public final com.calvera.cmpt.face.databinding.FaceViewRegisterUserInfoBinding mboundView3;
    /**
     * Conf user-info include from slot 14; it receives vm.faceSource and the action handler
     * through setUserInfoListener.
     */
    @Nullable
    public final com.calvera.cmpt.face.databinding.FaceViewConfUserInfoBinding mboundView31;
    @NonNull
    public final android.widget.ImageView ivRegisterIcon;
    @NonNull
    public final android.widget.TextView tvRegisterTip;
    @NonNull
    public final android.view.View viewDivider;
    @NonNull
    public final android.widget.ImageView vmTipImg;
    @NonNull
    public final android.widget.TextView vmTipTitle;
    /**
     * Attached to ivBack on a full rebind; its id 2 leads to onCancel2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to vmTipImg; its id 1 leads to onFinish.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Attached to tvRegisterTip; its id 3 leads to onCancel2.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Bits 0x1 to 0x100 stand for LiveData local ids 0 to 8, 0x200 for the view model, 0x400 for
     * the action handler and 0x800 for a full rebind. Every access holds the lock on this object.
     * The starting value -1L is replaced by 0x800 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FaceActivityDetectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-element array from the inflated root and the two static tables;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FaceActivityDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 matches the LiveData local ids 0 to 8 that executeBindings registers. The slot numbers
        // used here must agree with the static tables, for example slot 17 for the camera
        // container.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.calvera.baselibrary.view.ShapeLayout) bindings[6]
            );
        // Clears the tags on the bound views once lookup is done; setRootTag below then tags the
        // root view with this binding.
        this.ivBack.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivFaceFrame.setTag(null);
        this.tvStatus.setTag(null);
        this.tvConfTip.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.calvera.cmpt.face.databinding.FaceViewRegisterUserInfoBinding) bindings[13];
        // Links the include to this parent; invalidateAll, hasPendingBindings and
        // setLifecycleOwner still forward to both includes by hand.
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.calvera.cmpt.face.databinding.FaceViewConfUserInfoBinding) bindings[14];
        setContainedBinding(this.mboundView31);
        this.ivRegisterIcon = (android.widget.ImageView) bindings[1];
        this.ivRegisterIcon.setTag(null);
        this.tvRegisterTip = (android.widget.TextView) bindings[11];
        this.tvRegisterTip.setTag(null);
        this.viewDivider = (android.view.View) bindings[12];
        this.viewDivider.setTag(null);
        this.vmTipImg = (android.widget.ImageView) bindings[2];
        this.vmTipImg.setTag(null);
        this.vmTipTitle = (android.widget.TextView) bindings[9];
        this.vmTipTitle.setTag(null);
        this.layoutShape.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 3);
        // Forces the first pass to bind everything, including the click listeners, which are
        // attached only under bit 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x800 alone passes every mask that
                // executeBindings tests on the stored bits, so any older bits add nothing.
                mDirtyFlags = 0x800L;
        }
        // Each include keeps its own dirty flags, so each one needs its own invalidation.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding or either include still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((com.calvera.cmpt.face.ui.FaceDetectionVM) variable);
        }
        else if (3 == variableId) {
            setActionHandler((com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calvera.cmpt.face.ui.FaceDetectionVM ViewModel) {
        // Bit 0x200 is in every LiveData mask, so the next pass rereads all nine fields from the
        // new view model and moves each observer to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback actionHandler) {
        // Bit 0x400 is outside 0xbff, so a change to the handler alone skips every LiveData read
        // and reaches only the includes, through the 0xc00 check.
        this.mActionHandler = actionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included bindings observe their LiveData under the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings used to register the LiveData; returning
        // true means a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRegisterFlag(fieldId);
            case 1 :
                return onChangeVmStatusText(fieldId);
            case 2 :
                return onChangeVmConfFlag(fieldId);
            case 3 :
                return onChangeVmVisible(fieldId);
            case 4 :
                return onChangeVmRegisterTip(fieldId);
            case 5 :
                return onChangeVmTitle(fieldId);
            case 6 :
                return onChangeVmSubtitle(fieldId);
            case 7 :
                return onChangeVmConfTip(fieldId);
            case 8 :
                return onChangeVmRunning(fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is registered with vm.showResult. Here and in the eight methods below, only
     * fieldId 0 sets the bit; any other fieldId returns false and leaves the flags unchanged.
     */
    public final boolean onChangeVmRegisterFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered with vm.message, whose value becomes the text of tvStatus.
     */
    public final boolean onChangeVmStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered with vm.showTip, which drives the register include and the divider.
     */
    public final boolean onChangeVmConfFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 is registered with vm.loading, which sets the visibility of ivBack.
     */
    public final boolean onChangeVmVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered with vm.showError, so this marks bit 0x10, which gates that
     * value.
     */
    public final boolean onChangeVmRegisterTip(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered with vm.tip, so bit 0x20 gates the avatar image load.
     */
    public final boolean onChangeVmTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is registered with vm.backgroundImage, so bit 0x40 gates the register icon load.
     */
    public final boolean onChangeVmSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered with vm.title, whose value becomes the text of tvConfTip.
     */
    public final boolean onChangeVmConfTip(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered with vm.showProgress, which drives vmTipTitle, the avatar and the
     * face frame.
     */
    public final boolean onChangeVmRunning(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied into locals so that the whole pass uses one view model and one handler, even if a
        // setter runs during it.
        com.calvera.cmpt.face.ui.FaceDetectionVM vmViewModel = mViewModel;
        com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback actionHandler = mActionHandler;
        java.lang.Boolean vmRunningGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmRunning = null;
        boolean vmRegisterFlagValue;
        boolean vmRegisterFlagNot;
        java.lang.String vmStatusTextGetValue;
        int vmVisibleViewVISIBLEViewGONE;
        java.lang.Boolean vmConfInfoVisibleGetValue;
        java.lang.String vmRegisterIconGetValue;
        int vmRunningViewVISIBLEViewGONE;
        FaceRegisterBinder vmRegisterBinder;
        java.lang.String vmAvatarGetValue;
        FaceSignInBinder vmSignInBinder;
        boolean vmConfFlagNot;
        int vmRegisterFlagViewVISIBLEViewGONE;
        java.lang.String vmConfTipGetValue;
        int vmConfInfoVisibleViewVISIBLEViewGONE;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmConfInfoVisible;
        int vmConfFlagViewGONEViewVISIBLE;
        boolean vmRunningValue;
        boolean vmConfInfoVisibleValue;

        // 0xbff covers every stored bit except 0x400, so a change to the handler alone takes the
        // else branch, where all derived values are reset.
        if ((dirtyFlags & 0xbffL) != 0) {

            if ((dirtyFlags & 0xb01L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> vmRegisterFlag = null;
                if (vmViewModel != null) {
                    // read vm.showResult
                    vmRegisterFlag = vmViewModel.showResult;
                }
                // Registering under id 0 moves the observer to the current LiveData; with no view
                // model, null is passed and the old observer is dropped.
                updateLiveDataRegistration(0, vmRegisterFlag);
                // read safeUnbox(vm.showResult.getValue())
                vmRegisterFlagValue = ViewDataBinding.safeUnbox(vmRegisterFlag != null ? vmRegisterFlag.getValue() : null);
                if((dirtyFlags & 0xa01L) != 0) {
                    dirtyFlags |= vmRegisterFlagValue ? 0x2000L : 0x1000L;
                }
                if((dirtyFlags & 0xb01L) != 0) {
                    // These higher bits exist only in the local copy; 0x4000000, set when
                    // showResult is false, later enables the showProgress recheck.
                    dirtyFlags |= vmRegisterFlagValue ? 0x8000000L : 0x4000000L;
                }
                // GONE only when showResult is false and a bit in 0xa01 is set; tvTitle and
                // tvRegisterTip both take this value.
                vmRegisterFlagViewVISIBLEViewGONE = ((dirtyFlags & 0xa01L) != 0 && !vmRegisterFlagValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                vmRegisterFlagNot = !vmRegisterFlagValue;
                if((dirtyFlags & 0xb01L) != 0) {
                    dirtyFlags |= vmRegisterFlagNot ? 0x200000L : 0x100000L;
                }
            }
            else {
                vmRegisterFlagValue = false;
                vmRegisterFlagViewVISIBLEViewGONE = 0;
                vmRegisterFlagNot = false;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> vmStatusText = null;
                if (vmViewModel != null) {
                    // read vm.message
                    vmStatusText = vmViewModel.message;
                }
                updateLiveDataRegistration(1, vmStatusText);
                if (vmStatusText != null) {
                    vmStatusTextGetValue = vmStatusText.getValue();
                }
                else {
                    vmStatusTextGetValue = null;
                }
            }
            else {
                vmStatusTextGetValue = null;
            }
            // The mask includes showError's bit 0x10 because the divider depends on both flags, so
            // a change to showError alone still rereads showTip here.
            long confFlagDirty = dirtyFlags & 0xa14L;
            if (confFlagDirty != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> vmConfFlag = null;
                if (vmViewModel != null) {
                    // read vm.showTip
                    vmConfFlag = vmViewModel.showTip;
                }
                updateLiveDataRegistration(2, vmConfFlag);
                // read !safeUnbox(vm.showTip.getValue())
                vmConfFlagNot = !ViewDataBinding.safeUnbox(vmConfFlag != null ? vmConfFlag.getValue() : null);
                if(confFlagDirty != 0) {
                    // 0x10000000 is set when showTip is true; it triggers the showError reread
                    // further down.
                    dirtyFlags |= vmConfFlagNot ? 0x20000000L : 0x10000000L;
                }
                if((dirtyFlags & 0xa04L) != 0) {
                    dirtyFlags |= vmConfFlagNot ? 0x200000000L : 0x100000000L;
                }
                // When showTip is true the register include is hidden; when it is false or null
                // the include stays VISIBLE.
                vmConfFlagViewGONEViewVISIBLE = ((dirtyFlags & 0xa04L) != 0 && !vmConfFlagNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            else {
                vmConfFlagNot = false;
                vmConfFlagViewGONEViewVISIBLE = 0;
            }
            // dataSource and faceSource are plain fields with no observer, so their new values
            // reach the includes only when the view model is set again or everything is
            // invalidated.
            if ((dirtyFlags & 0xa00L) != 0 && vmViewModel != null) {
                // read vm.dataSource
                vmRegisterBinder = vmViewModel.dataSource;
                // read vm.faceSource
                vmSignInBinder = vmViewModel.faceSource;
            }
            else {
                vmRegisterBinder = null;
                vmSignInBinder = null;
            }
            long visibleDirty = dirtyFlags & 0xa08L;
            if (visibleDirty != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> vmVisible = null;
                if (vmViewModel != null) {
                    // read vm.loading
                    vmVisible = vmViewModel.loading;
                }
                updateLiveDataRegistration(3, vmVisible);
                boolean vmVisibleValue = ViewDataBinding.safeUnbox(vmVisible != null ? vmVisible.getValue() : null);
                if(visibleDirty != 0) {
                    dirtyFlags |= vmVisibleValue ? 0x800000L : 0x400000L;
                }
                // Example: loading true gives VISIBLE for ivBack, and loading false or null gives
                // GONE.
                vmVisibleViewVISIBLEViewGONE = vmVisibleValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            else {
                vmVisibleViewVISIBLEViewGONE = 0;
            }
            long confInfoDirty = dirtyFlags & 0xa10L;
            if (confInfoDirty != 0) {
                if (vmViewModel != null) {
                    // read vm.showError
                    vmConfInfoVisible = vmViewModel.showError;
                }
                else {
                    vmConfInfoVisible = null;
                }
                updateLiveDataRegistration(4, vmConfInfoVisible);
                if (vmConfInfoVisible != null) {
                    vmConfInfoVisibleGetValue = vmConfInfoVisible.getValue();
                }
                else {
                    vmConfInfoVisibleGetValue = null;
                }
                vmConfInfoVisibleValue = ViewDataBinding.safeUnbox(vmConfInfoVisibleGetValue);
                if(confInfoDirty != 0) {
                    dirtyFlags |= vmConfInfoVisibleValue ? 0x8000L : 0x4000L;
                }
                // This value sets the visibility of the conf include's root view.
                vmConfInfoVisibleViewVISIBLEViewGONE = vmConfInfoVisibleValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            else {
                vmConfInfoVisibleGetValue = null;
                vmConfInfoVisible = null;
                vmConfInfoVisibleValue = false;
                vmConfInfoVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> vmAvatar = null;
                if (vmViewModel != null) {
                    // read vm.tip
                    vmAvatar = vmViewModel.tip;
                }
                updateLiveDataRegistration(5, vmAvatar);
                if (vmAvatar != null) {
                    vmAvatarGetValue = vmAvatar.getValue();
                }
                else {
                    vmAvatarGetValue = null;
                }
            }
            else {
                vmAvatarGetValue = null;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> vmRegisterIcon = null;
                if (vmViewModel != null) {
                    // read vm.backgroundImage
                    vmRegisterIcon = vmViewModel.backgroundImage;
                }
                updateLiveDataRegistration(6, vmRegisterIcon);
                if (vmRegisterIcon != null) {
                    vmRegisterIconGetValue = vmRegisterIcon.getValue();
                }
                else {
                    vmRegisterIconGetValue = null;
                }
            }
            else {
                vmRegisterIconGetValue = null;
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> vmConfTip = null;
                if (vmViewModel != null) {
                    // read vm.title
                    vmConfTip = vmViewModel.title;
                }
                updateLiveDataRegistration(7, vmConfTip);
                if (vmConfTip != null) {
                    vmConfTipGetValue = vmConfTip.getValue();
                }
                else {
                    vmConfTipGetValue = null;
                }
            }
            else {
                vmConfTipGetValue = null;
            }
            // showProgress drives vmTipTitle directly and, through vmRunningValue, the avatar and
            // frame rules further down.
            long runningDirty = dirtyFlags & 0xb00L;
            if (runningDirty != 0) {
                if (vmViewModel != null) {
                    // read vm.showProgress
                    vmRunning = vmViewModel.showProgress;
                }
                else {
                    vmRunning = null;
                }
                updateLiveDataRegistration(8, vmRunning);
                if (vmRunning != null) {
                    vmRunningGetValue = vmRunning.getValue();
                }
                vmRunningValue = ViewDataBinding.safeUnbox(vmRunningGetValue);
                if(runningDirty != 0) {
                    dirtyFlags |= vmRunningValue ? 0x2000000L : 0x1000000L;
                }
                vmRunningViewVISIBLEViewGONE = vmRunningValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            else {
                vmRunningViewVISIBLEViewGONE = 0;
                vmRunningGetValue = null;
                vmRunningValue = false;
            }
        }
        else {
            vmSignInBinder = null;
            vmConfTipGetValue = null;
            vmStatusTextGetValue = null;
            vmAvatarGetValue = null;
            vmRegisterBinder = null;
            vmRunningGetValue = null;
            vmConfInfoVisibleGetValue = null;
            vmConfInfoVisible = null;
            vmRegisterIconGetValue = null;
            vmConfFlagViewGONEViewVISIBLE = 0;
            vmRegisterFlagValue = false;
            vmRegisterFlagViewVISIBLEViewGONE = 0;
            vmVisibleViewVISIBLEViewGONE = 0;
            vmConfInfoVisibleViewVISIBLEViewGONE = 0;
            vmConfFlagNot = false;
            vmRegisterFlagNot = false;
            vmConfInfoVisibleValue = false;
            vmRunningValue = false;
            vmRunningViewVISIBLEViewGONE = 0;
        }

        // When showTip is true the divider follows showError, but the block above skips showError
        // if bit 0x10 is clear. Example: only showTip turns true, so confInfoDirty is 0 and
        // vmConfInfoVisibleValue is false; this reread fetches the real showError value.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (vmViewModel != null) {
                // read vm.showError
                vmConfInfoVisible = vmViewModel.showError;
            }
            updateLiveDataRegistration(4, vmConfInfoVisible);
            // Falls back to the value read earlier when the LiveData reference is null.
            vmConfInfoVisibleValue = ViewDataBinding.safeUnbox(vmConfInfoVisible != null ? vmConfInfoVisible.getValue() : vmConfInfoVisibleGetValue);
            if((dirtyFlags & 0xa10L) != 0) {
                dirtyFlags |= vmConfInfoVisibleValue ? 0x8000L : 0x4000L;
            }
        }
        boolean showFaceFrame;
        // 0x4200000 is set only when showResult is false, because then the frame depends on
        // showProgress. The block above skips showProgress when bit 0x100 is clear, for example on
        // a change to showResult alone.
        if ((dirtyFlags & 0x4200000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> vmRunningRecheck;
            if (vmViewModel != null) {
                // read vm.showProgress
                vmRunningRecheck = vmViewModel.showProgress;
            }
            else {
                // With no view model, this falls back to the LiveData reference from the
                // runningDirty block, if there was one.
                vmRunningRecheck = vmRunning;
            }
            updateLiveDataRegistration(8, vmRunningRecheck);
            vmRunningValue = ViewDataBinding.safeUnbox(vmRunningRecheck != null ? vmRunningRecheck.getValue() : vmRunningGetValue);
            if((dirtyFlags & 0xb00L) != 0) {
                dirtyFlags |= vmRunningValue ? 0x2000000L : 0x1000000L;
            }
            // 0x200000 marks showResult as false, so the frame shows exactly when showProgress is
            // false.
            if ((dirtyFlags & 0x200000L) != 0) {
                showFaceFrame = !vmRunningValue;
            }
            else {
                showFaceFrame = false;
            }
        }
        else {
            showFaceFrame = false;
        }
        long registerDirty = dirtyFlags & 0xb01L;
        int avatarVisibility;
        int faceFrameVisibility;
        if (registerDirty != 0) {
            // (!registerFlag && !running) shows the frame; (registerFlag || running) shows the avatar
            if (!vmRegisterFlagNot) {
                showFaceFrame = false;
            }
            if (vmRegisterFlagValue) {
                vmRunningValue = true;
            }
            if(registerDirty != 0) {
                dirtyFlags |= showFaceFrame ? 0x80000L : 0x40000L;
            }
            if((dirtyFlags & 0xb01L) != 0) {
                dirtyFlags |= vmRunningValue ? 0x20000L : 0x10000L;
            }
            avatarVisibility = vmRunningValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // INVISIBLE, not GONE, keeps the frame's layout space, and tvStatus and layoutShape
            // share this value. Example: showResult false and showProgress true give avatar
            // VISIBLE and frame INVISIBLE.
            faceFrameVisibility = showFaceFrame ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        else {
            avatarVisibility = 0;
            faceFrameVisibility = 0;
        }
        long dividerDirty = dirtyFlags & 0xa14L;
        int dividerVisibility;
        if (dividerDirty != 0) {
            // Divider rule: VISIBLE when showTip is false or showError is true. Example: showTip
            // true and showError false give GONE.
            if (vmConfFlagNot) {
                vmConfInfoVisibleValue = true;
            }
            if(dividerDirty != 0) {
                dirtyFlags |= vmConfInfoVisibleValue ? 0x80000000L : 0x40000000L;
            }
            dividerVisibility = vmConfInfoVisibleValue ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        else {
            dividerVisibility = 0;
        }

        // Listeners are attached only on a full rebind; the same three listener objects serve for
        // the binding's whole life.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivBack.setOnClickListener(mCallback5);
            this.tvRegisterTip.setOnClickListener(mCallback4);
            this.vmTipImg.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.ivBack.setVisibility(vmVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            AppUtils.loadImage(this.ivAvatar, vmAvatarGetValue);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            this.ivAvatar.setVisibility(avatarVisibility);
            this.ivFaceFrame.setVisibility(faceFrameVisibility);
            this.tvStatus.setVisibility(faceFrameVisibility);
            this.layoutShape.setVisibility(faceFrameVisibility);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, vmStatusTextGetValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfTip, vmConfTipGetValue);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.tvTitle.setVisibility(vmRegisterFlagViewVISIBLEViewGONE);
            this.tvRegisterTip.setVisibility(vmRegisterFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.mboundView3.setUserInfo(vmRegisterBinder);
            this.mboundView31.setUserInfo(vmSignInBinder);
        }
        // 0xc00 leaves out 0x200, so a new view model does not push the handler again. The same
        // handler object goes to both includes, once as action handler and once as user-info
        // listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mboundView3.setActionHandler(actionHandler);
            this.mboundView31.setUserInfoListener(actionHandler);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.mboundView3.getRoot().setVisibility(vmConfFlagViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            this.mboundView31.getRoot().setVisibility(vmConfInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            AppUtils.loadImage(this.ivRegisterIcon, vmRegisterIconGetValue);
        }
        if ((dirtyFlags & 0xa14L) != 0) {
            this.viewDivider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            this.vmTipTitle.setVisibility(vmRunningViewVISIBLEViewGONE);
        }

        // Runs after their variables were set above, so the includes bind the values just passed
        // to them.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback actionHandler = mActionHandler;
                if (actionHandler != null) {
                    actionHandler.onFinish();
                }
                break;
            }
            case 3: {
                com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback actionHandler = mActionHandler;
                if (actionHandler != null) {
                    actionHandler.onCancel2();
                }
                break;
            }
            case 2: {
                com.calvera.cmpt.face.ui.FaceDetectionVM.FaceDetectionCallback actionHandler = mActionHandler;
                if (actionHandler != null) {
                    actionHandler.onCancel2();
                }
                break;
            }
        }
    }
}
