/*
 * Binds the conference detail screen's views to a ConfWorkDetailVM and routes the screen's clicks
 * to a ConfWorkDetailListener. Each observable or LiveData on the view model owns a local field
 * id. A change to one sets that field's bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags under the object's lock, reads only the dirty values, renews the
 * observer registrations, and writes text, visibility, images, layout height and web content into
 * the views. Nine ClickListener objects are built once in the constructor, attached on a full
 * rebind, and sent through _internalCallbackOnClick to whatever listener is set when the click
 * happens.
 */
package com.calvera.conferencework.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.lib.conference.binding.callback.ClickListener;
import app.oa.common.util.ScreenMetrics;
import shared.base.core.utils.AppUtils;

import com.calvera.baseresource.view.web.ContentWebView;
import com.calvera.conferencework.R;
import com.calvera.conferencework.ui.detail.ConfWorkDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * @see ActivityConfWorkDetailBinding
 */
public class ActivityConfWorkDetailBindingImpl extends ActivityConfWorkDetailBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * filled once by the static block below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x8000 match local field ids 0 to 15, 0x10000 is the view model, 0x20000 the
     * listener and 0x40000 a full rebind; 0x20000000 is local field 16 (expandText). The initial -1
     * marks everything dirty until the constructor's invalidateAll narrows it to 0x40000.
     */
    public long mDirtyFlags = -1;
    /**
     * The mboundView fields hold bound views that the base binding class does not expose; each is
     * cast from its tag slot in the constructor and written only by executeBindings.
     */
    @NonNull
    public final LinearLayoutCompat mboundView11;
    @NonNull
    public final TextView mboundView12;
    @NonNull
    public final FrameLayout mboundView13;
    @NonNull
    public final FrameLayout mboundView14;
    @NonNull
    public final FrameLayout mboundView15;
    @NonNull
    public final FrameLayout mboundView16;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final ConstraintLayout mboundView7;
    /**
     * The mCallback fields are fixed for the binding's lifetime; only their source ids differ, and
     * executeBindings attaches them to views on a full rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback20;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback19;
    @NonNull
    public final TextView mboundView41;
    @Nullable
    public final View.OnClickListener mCallback23;

    static {
        // Each entry's value is the array slot the private constructor casts to a base-class view
        // field, so an index changed here must also change there.
        sViewsWithIds.put(R.id.conf_work_coorlayout, 19);
        sViewsWithIds.put(R.id.conf_detail_appbar, 20);
        sViewsWithIds.put(R.id.work_conf_base_head, 21);
        sViewsWithIds.put(R.id.conf_work_scroll, 22);
        sViewsWithIds.put(R.id.work_conf_baseinfo_title, 23);
        sViewsWithIds.put(R.id.work_conf_baseinfo_host_unit_ll, 24);
        sViewsWithIds.put(R.id.work_conf_baseinfo_host_place_ll, 25);
        sViewsWithIds.put(R.id.work_conf_baseinfo_holding_time_ll, 26);
        sViewsWithIds.put(R.id.work_conf_baseinfo_release_time_ll, 27);
        sViewsWithIds.put(R.id.work_conf_sign_time_title, 28);
        sViewsWithIds.put(R.id.work_conf_sign_time_recyc, 29);
        sViewsWithIds.put(R.id.work_conf_introduce, 30);
        sViewsWithIds.put(R.id.conf_work_toolbar_title, 31);
        sViewsWithIds.put(R.id.conf_img_back_up_show_back, 32);
        sViewsWithIds.put(R.id.conf_img_back_up_show_front, 33);
        sViewsWithIds.put(R.id.conf_img_manager_show_back, 34);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_head, 35);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_name, 36);
        sViewsWithIds.put(R.id.conf_img_back_bottom_show, 37);
        sViewsWithIds.put(R.id.conf_img_share_bottom_show, 38);
        sViewsWithIds.put(R.id.conf_img_manager_show_front_fhead, 39);
        sViewsWithIds.put(R.id.work_conf_detail_button_container, 40);
    }

    /**
     * Inflation path: mapBindings walks the view tree under root and places each tagged or listed
     * view at its slot in a new array.
     */
    public ActivityConfWorkDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 42 slots: indices 0 to 18 and 41 come from layout tags and 19 to 40 from
        // the id table above. Both ranges must stay disjoint and below 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityConfWorkDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable local fields, ids 0 to 16, used by onFieldChange and the
        // registration calls in executeBindings. Each cast relies on that index holding a view of
        // that type.
        super(bindingComponent, root, 17
                , (AppBarLayout) bindings[20]
                , (ImageView) bindings[37]
                , (ImageView) bindings[32]
                , (ImageView) bindings[33]
                , (ImageView) bindings[34]
                , (ImageView) bindings[39]
                , (ImageView) bindings[35]
                , (ImageView) bindings[36]
                , (ImageView) bindings[38]
                , (CoordinatorLayout) bindings[19]
                , (NestedScrollView) bindings[22]
                , (TextView) bindings[31]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (ContentWebView) bindings[9]
                , (RelativeLayout) bindings[21]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[27]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[40]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[30]
                , (RecyclerView) bindings[29]
                , (TextView) bindings[28]
        );
        // Clearing the binding tag once mapBindings has used it to place the view leaves the
        // view's tag free; the same step is repeated for every tagged view below.
        this.introduceContainer.setTag(null);
        this.coverImage.setTag(null);
        this.shareImage.setTag(null);
        this.signInRecordsImage.setTag(null);
        this.mboundView11 = (LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.manageTextView.setTag(null);
        this.summaryTextView.setTag(null);
        this.contentWebView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback20 = new ClickListener(this, 6);
        // The number given to each ClickListener is the sourceId dispatched in
        // _internalCallbackOnClick: 1 manage text, 2 media row, 3 and 5 back frames, 4 and 6
        // vote frames, 7 sign-in records icon, 8 live icon, 9 expand text.
        mCallback13 = new ClickListener(this, 2);
        mCallback21 = new ClickListener(this, 7);
        mCallback22 = new ClickListener(this, 8);
        mCallback15 = new ClickListener(this, 4);
        mCallback14 = new ClickListener(this, 3);
        mCallback18 = new ClickListener(this, 5);
        mCallback19 = new ClickListener(this, 1);
        mCallback23 = new ClickListener(this, 9);
        // Forces a first pass that writes every view and attaches the click listeners, even before
        // a view model is set.
        invalidateAll();
    }

    /**
     * Also true when only the listener bit 0x20000 is set, even though no view depends on that
     * bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 19 and 3 are the same ids that setViewModel and setListener pass to notifyPropertyChanged.
     * Any other id returns false, which tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 19:
                setViewModel((ConfWorkDetailVM) variable);
                break;
            case 3:
                setListener((ConfWorkDetailVM.ConfWorkDetailListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Assigns rather than ORs. Nothing is lost, because every branch mask in executeBindings
     * includes 0x40000, so a full rebind re-reads every value that a pending bit would have
     * covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passes to updateRegistration or
     * updateLiveDataRegistration. Returning true marks the binding dirty so that the base class
     * schedules a rebind; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelManageText(fieldId);
            case 1:
                return onChangeViewModelMediaCount(fieldId);
            case 2:
                return onChangeViewModelIntroduceExpanded(fieldId);
            case 3:
                return onChangeViewModelReleaseTime(fieldId);
            case 4:
                return onChangeViewModelVoteVisible(fieldId);
            case 5:
                return onChangeViewModelHoldingStartTime(fieldId);
            case 6:
                return onChangeViewModelShareVisible(fieldId);
            case 7:
                return onChangeViewModelShareIconUrl(fieldId);
            case 8:
                return onChangeViewModelHoldingEndTime(fieldId);
            case 9:
                return onChangeViewModelCoverUrl(fieldId);
            case 10:
                return onChangeViewModelHostPlace(fieldId);
            case 11:
                return onChangeViewModelIntroduceContent(fieldId);
            case 12:
                return onChangeViewModelSummaryText(fieldId);
            case 13:
                return onChangeViewModelInfoLayoutVisible(fieldId);
            case 14:
                return onChangeViewModelSignInRecordsVisible(fieldId);
            case 15:
                return onChangeViewModelHostUnit(fieldId);
            case 16:
                return onChangeViewModelExpandText(fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change these observables report; any other property id is
     * ignored and no rebind follows. Bit 0x1 is the manage text; the 0x50001 mask in
     * executeBindings tests it.
     */
    public final boolean onChangeViewModelManageText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, mediaCount.set(3) reports fieldId 0 and sets 0x2. The next pass re-formats the
     * media size text with 3 and makes the media row clickable.
     */
    public final boolean onChangeViewModelMediaCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass recompute the introduction container's height from
     * introduceExpanded.
     */
    public final boolean onChangeViewModelIntroduceExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelReleaseTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVoteVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 shares the 0x50120 mask with the end time's 0x100, so a change to either time
     * rebuilds the single holding-time string.
     */
    public final boolean onChangeViewModelHoldingStartTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShareVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelShareIconUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHoldingEndTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCoverUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHostPlace(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIntroduceContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSummaryText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInfoLayoutVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSignInRecordsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHostUnit(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 16 cannot use the next bit, 0x10000, which belongs to the view model, so it uses
     * 0x20000000; executeBindings tests it with 0x20050000.
     */
    public final boolean onChangeViewModelExpandText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10000 is in every value mask, so a new view model, or null, makes the next pass
     * re-read all 17 observables. It also moves their registrations off the old model.
     */
    @Override
    public void setViewModel(@Nullable ConfWorkDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No branch in executeBindings tests 0x20000. Clicks read mListener when they fire, so a new
     * listener takes effect without rewriting any view.
     */
    @Override
    public void setListener(@Nullable ConfWorkDetailVM.ConfWorkDetailListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The flags are copied and cleared inside the lock. A change that arrives while views are
     * being written sets fresh bits for the next pass and is not wiped out. The defaults below
     * (null, false, 0) are what the views receive when the view model or an observable is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfWorkDetailVM viewModel = mViewModel;
        String manageTextValue = null;
        String mediaSizeText = null;
        boolean mediaCountPositive = false;
        boolean introduceExpanded = false;
        String releaseTimeValue = null;
        int voteVisibility = 0;
        String holdingTimeText = null;
        int shareVisibility = 0;
        String shareIconUrlValue = null;
        String coverUrlValue = null;
        String hostPlaceValue = null;
        String introduceContentValue = null;
        String summaryTextValue = null;
        int infoLayoutVisibility = 0;
        int signInRecordsVisibility = 0;
        String hostUnitValue = null;
        String expandTextValue = null;

        // 0x2005ffff is the union of all value bits, the view model bit and the full-rebind bit. A
        // pass with only the listener bit, 0x20000 & 0x2005ffff = 0, skips every read.
        if ((dirtyFlags & 0x2005ffffL) != 0) {
            // Each value mask is its own field bit plus 0x50000, the view model and full-rebind
            // bits. A field is re-read on its own change, on a new view model, or on a full
            // rebind.
            if ((dirtyFlags & 0x50001L) != 0) {
                LiveData<String> manageText = null;
                if (viewModel != null) {
                    manageText = viewModel.manageText;
                }
                // Registering null removes the observer that this id held before, so a replaced or
                // cleared view model stops driving the views.
                updateLiveDataRegistration(0, manageText);
                if (manageText != null) {
                    manageTextValue = manageText.getValue();
                }
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                ObservableInt mediaCount = null;
                if (viewModel != null) {
                    mediaCount = viewModel.mediaCount;
                }
                updateRegistration(1, mediaCount);
                int mediaCountGet = 0;
                if (mediaCount != null) {
                    mediaCountGet = mediaCount.get();
                }
                // the media entry is only clickable when there is at least one item
                mediaCountPositive = mediaCountGet > 0;
                // With no view model or observable the count stays 0, so the text is formatted
                // with 0 and the row is not clickable.
                mediaSizeText = mboundView12.getResources().getString(R.string.work_conf_detail_media_size, mediaCountGet);
                // The case bits set in these branches live only in the local copy, since
                // mDirtyFlags was already cleared; no later test in this method reads 0x200000 or
                // 0x400000.
                if ((dirtyFlags & 0x50002L) != 0) {
                    if (mediaCountPositive) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                ObservableBoolean introduceExpandedField = null;
                if (viewModel != null) {
                    introduceExpandedField = viewModel.introduceExpanded;
                }
                updateRegistration(2, introduceExpandedField);
                if (introduceExpandedField != null) {
                    introduceExpanded = introduceExpandedField.get();
                }
            }
            if ((dirtyFlags & 0x50008L) != 0) {
                LiveData<String> releaseTime = null;
                if (viewModel != null) {
                    releaseTime = viewModel.releaseTime;
                }
                updateLiveDataRegistration(3, releaseTime);
                if (releaseTime != null) {
                    releaseTimeValue = releaseTime.getValue();
                }
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                ObservableBoolean voteVisible = null;
                if (viewModel != null) {
                    voteVisible = viewModel.voteVisible;
                }
                updateRegistration(4, voteVisible);
                boolean voteVisibleGet = false;
                if (voteVisible != null) {
                    voteVisibleGet = voteVisible.get();
                }
                if ((dirtyFlags & 0x50010L) != 0) {
                    if (voteVisibleGet) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden view takes no layout space.
                voteVisibility = voteVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Both registrations happen in one branch, so a change to either time re-reads both
            // and formats them together; a missing LiveData passes null as that format argument.
            if ((dirtyFlags & 0x50120L) != 0) {
                LiveData<String> holdingStartTime = null;
                LiveData<String> holdingEndTime = null;
                if (viewModel != null) {
                    holdingStartTime = viewModel.holdingStartTime;
                    holdingEndTime = viewModel.holdingEndTime;
                }
                updateLiveDataRegistration(5, holdingStartTime);
                updateLiveDataRegistration(8, holdingEndTime);
                String holdingStartTimeValue = holdingStartTime != null ? holdingStartTime.getValue() : null;
                String holdingEndTimeValue = holdingEndTime != null ? holdingEndTime.getValue() : null;
                holdingTimeText = mboundView5.getResources().getString(R.string.work_conf_holding_time, holdingStartTimeValue, holdingEndTimeValue);
            }
            if ((dirtyFlags & 0x50040L) != 0) {
                ObservableBoolean shareVisible = null;
                if (viewModel != null) {
                    shareVisible = viewModel.shareVisible;
                }
                updateRegistration(6, shareVisible);
                boolean shareVisibleGet = false;
                if (shareVisible != null) {
                    shareVisibleGet = shareVisible.get();
                }
                if ((dirtyFlags & 0x50040L) != 0) {
                    if (shareVisibleGet) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Applied only to shareImage; the share click listener stays attached, but a GONE
                // view receives no clicks.
                shareVisibility = shareVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x50080L) != 0) {
                LiveData<String> shareIconUrl = null;
                if (viewModel != null) {
                    shareIconUrl = viewModel.shareIconUrl;
                }
                updateLiveDataRegistration(7, shareIconUrl);
                if (shareIconUrl != null) {
                    shareIconUrlValue = shareIconUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x50200L) != 0) {
                LiveData<String> coverUrl = null;
                if (viewModel != null) {
                    coverUrl = viewModel.coverUrl;
                }
                updateLiveDataRegistration(9, coverUrl);
                if (coverUrl != null) {
                    coverUrlValue = coverUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x50400L) != 0) {
                LiveData<String> hostPlace = null;
                if (viewModel != null) {
                    hostPlace = viewModel.hostPlace;
                }
                updateLiveDataRegistration(10, hostPlace);
                if (hostPlace != null) {
                    hostPlaceValue = hostPlace.getValue();
                }
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                LiveData<String> introduceContent = null;
                if (viewModel != null) {
                    introduceContent = viewModel.introduceContent;
                }
                updateLiveDataRegistration(11, introduceContent);
                if (introduceContent != null) {
                    introduceContentValue = introduceContent.getValue();
                }
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                LiveData<String> summaryText = null;
                if (viewModel != null) {
                    summaryText = viewModel.summaryText;
                }
                updateLiveDataRegistration(12, summaryText);
                if (summaryText != null) {
                    summaryTextValue = summaryText.getValue();
                }
            }
            if ((dirtyFlags & 0x52000L) != 0) {
                ObservableBoolean infoLayoutVisible = null;
                if (viewModel != null) {
                    infoLayoutVisible = viewModel.infoLayoutVisible;
                }
                updateRegistration(13, infoLayoutVisible);
                boolean infoLayoutVisibleGet = false;
                if (infoLayoutVisible != null) {
                    infoLayoutVisibleGet = infoLayoutVisible.get();
                }
                if ((dirtyFlags & 0x52000L) != 0) {
                    if (infoLayoutVisibleGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Drives the visibility of the whole mboundView7 block.
                infoLayoutVisibility = infoLayoutVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x54000L) != 0) {
                ObservableBoolean signInRecordsVisible = null;
                if (viewModel != null) {
                    signInRecordsVisible = viewModel.signInRecordsVisible;
                }
                updateRegistration(14, signInRecordsVisible);
                boolean signInRecordsVisibleGet = false;
                if (signInRecordsVisible != null) {
                    signInRecordsVisibleGet = signInRecordsVisible.get();
                }
                if ((dirtyFlags & 0x54000L) != 0) {
                    if (signInRecordsVisibleGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                signInRecordsVisibility = signInRecordsVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Uses bit 0x20000000 for field 16; the matching write to mboundView41 below tests the
            // same mask.
            if ((dirtyFlags & 0x20050000L) != 0) {
                LiveData<String> expandText = null;
                if (viewModel != null) {
                    expandText = viewModel.expandText;
                }
                updateLiveDataRegistration(16, expandText);
                if (expandText != null) {
                    expandTextValue = expandText.getValue();
                }
            }
            if ((dirtyFlags & 0x58000L) != 0) {
                LiveData<String> hostUnit = null;
                if (viewModel != null) {
                    hostUnit = viewModel.hostUnit;
                }
                updateLiveDataRegistration(15, hostUnit);
                if (hostUnit != null) {
                    hostUnitValue = hostUnit.getValue();
                }
            }
        }
        // introduceExpanded is read in the same pass, because 0x50004 is also the mask of its read
        // branch above. For example, if ScreenMetrics.density is 3.0, the collapsed height is
        // (int) (50 * 3.0) = 150 px.
        if ((dirtyFlags & 0x50004L) != 0) {
            FrameLayout introduceContainer = this.introduceContainer;
            if (introduceContainer != null) {
                // expanded shows the whole introduction, collapsed keeps it at 50dp
                LinearLayoutCompat.LayoutParams params;
                if (introduceExpanded) {
                    params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, (int) (50 * ScreenMetrics.density));
                }
                introduceContainer.setLayoutParams(params);
            }
        }
        if ((dirtyFlags & 0x50200L) != 0) {
            // Runs with a null URL when the view model or LiveData is missing; what loadImage does
            // then depends on AppUtils.
            AppUtils.loadImage(this.coverImage, coverUrlValue);
        }
        // Listeners are attached only on a full rebind, after construction or invalidateAll. New
        // view models or listeners do not reattach them, because the ClickListener objects never
        // change.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.shareImage.setOnClickListener(mCallback22);
            this.signInRecordsImage.setOnClickListener(mCallback21);
            this.mboundView13.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback18);
            this.mboundView16.setOnClickListener(mCallback20);
            this.manageTextView.setOnClickListener(mCallback19);
            this.mboundView41.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x50080L) != 0) {
            AppUtils.loadImage(this.shareImage, shareIconUrlValue);
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            this.shareImage.setVisibility(shareVisibility);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
            this.signInRecordsImage.setVisibility(signInRecordsVisibility);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            // Sets the listener and the clickable flag together, so with a count of 0 the row does
            // not respond to taps.
            ViewBindingAdapter.setOnClick(this.mboundView11, mCallback13, mediaCountPositive);
            TextViewBindingAdapter.setText(this.mboundView12, mediaSizeText);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            // Both vote frames, source ids 4 and 6, share one visibility.
            this.mboundView14.setVisibility(voteVisibility);
            this.mboundView16.setVisibility(voteVisibility);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, hostUnitValue);
        }
        if ((dirtyFlags & 0x50400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, hostPlaceValue);
        }
        if ((dirtyFlags & 0x50120L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, holdingTimeText);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, releaseTimeValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            this.mboundView7.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            TextViewBindingAdapter.setText(this.manageTextView, manageTextValue);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            TextViewBindingAdapter.setText(this.summaryTextView, summaryTextValue);
        }
        // expandTextView is mboundView41, which also carries the expand click, source id 9.
        if ((dirtyFlags & 0x20050000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView41, expandTextValue);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            ContentWebView contentWebView = this.contentWebView;
            // Null or empty content skips the load, so the web view keeps whatever it showed
            // before.
            if (contentWebView != null && !TextUtils.isEmpty(introduceContentValue)) {
                contentWebView.loadContent(introduceContentValue);
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read when the click happens, so the latest setViewModel and setListener
        // win. The view model may be null when it reaches the listener, and a null listener turns
        // every click into a no-op.
        ConfWorkDetailVM viewModel = mViewModel;
        ConfWorkDetailVM.ConfWorkDetailListener listener = mListener;

        // Source ids 3 and 5 both go to onBackClick, and 4 and 6 both go to onVote; any id outside
        // 1 to 9 is ignored.
        switch (sourceId) {
            case 2: {
                if (listener != null) {
                    listener.onAccessoryClick(viewModel);
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onVote(viewModel);
                }
                break;
            }
            case 3: {
                if (listener != null) {
                    listener.onBackClick(viewModel);
                }
                break;
            }
            case 5: {
                if (listener != null) {
                    listener.onBackClick(viewModel);
                }
                break;
            }
            case 6: {
                if (listener != null) {
                    listener.onVote(viewModel);
                }
                break;
            }
            case 7: {
                if (listener != null) {
                    listener.onSignInRecords(viewModel);
                }
                break;
            }
            case 8: {
                if (listener != null) {
                    listener.onWatchLive(viewModel);
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onManage(viewModel);
                }
                break;
            }
            case 9: {
                if (listener != null) {
                    listener.onExpandClick(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }
}
