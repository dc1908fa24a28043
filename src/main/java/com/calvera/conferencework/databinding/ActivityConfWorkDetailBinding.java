/*
 * Holds final references to many views of the work-conference detail layout, plus two bindable
 * variables: a view model and a listener. A subclass passes every view in once, through the
 * constructor. This class binds nothing itself. The subclass implements setViewModel and
 * setListener and decides what each variable drives.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.baseresource.view.web.ContentWebView;
import com.calvera.conferencework.ui.detail.ConfWorkDetailVM;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the work-conference detail: the app bar and its tinted icons, the header,
 * the information block, the introduction, the sign-in windows and the button row.
 */
public abstract class ActivityConfWorkDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * A subclass must pass its views in the constructor's parameter order. Swapping two views of
     * the same type still compiles but stores each in the wrong field.
     */
    @NonNull
    public final ImageView backBottomImage;
    @NonNull
    public final ImageView backBackground;
    @NonNull
    public final ImageView backFront;
    @NonNull
    public final ImageView adminBack;
    @NonNull
    public final ImageView adminFrontFhead;
    @NonNull
    public final ImageView adminFrontHead;
    @NonNull
    public final ImageView adminFrontName;
    @NonNull
    public final ImageView shareBottomImage;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final FrameLayout introduceContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView signInRecordsImage;
    @NonNull
    public final TextView manageTextView;
    @NonNull
    public final TextView summaryTextView;
    /**
     * ContentWebView is imported from the baseresource module, not taken directly from the
     * platform API.
     */
    @NonNull
    public final ContentWebView contentWebView;
    @NonNull
    public final RelativeLayout baseHead;
    @NonNull
    public final LinearLayout holdingTimeLayout;
    @NonNull
    public final LinearLayout hostPlaceLayout;
    @NonNull
    public final LinearLayout hostUnitLayout;
    @NonNull
    public final LinearLayout releaseTimeLayout;
    @NonNull
    public final TextView baseInfoTitle;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView introduceTitle;
    /**
     * This class sets no adapter or items on the recycler.
     */
    @NonNull
    public final RecyclerView signTimeRecycler;
    @NonNull
    public final TextView signTimeTitle;

    @Bindable
    public ConfWorkDetailVM mViewModel;
    /**
     * Follows the same rule as the view model; the subclass's setListener fills it.
     */
    @Bindable
    public ConfWorkDetailVM.ConfWorkDetailListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it goes straight
     * to ViewDataBinding.
     */
    public ActivityConfWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView backBottomImage, ImageView backBackground, ImageView backFront,
        ImageView adminBack, ImageView adminFrontFhead, ImageView adminFrontHead, ImageView adminFrontName,
        ImageView shareBottomImage, CoordinatorLayout coordinatorLayout, NestedScrollView scrollView,
        TextView toolbarTitle, FrameLayout introduceContainer, ImageView coverImage, ImageView shareImage,
        ImageView signInRecordsImage, TextView manageTextView, TextView summaryTextView,
        ContentWebView contentWebView, RelativeLayout baseHead, LinearLayout holdingTimeLayout,
        LinearLayout hostPlaceLayout, LinearLayout hostUnitLayout, LinearLayout releaseTimeLayout,
        TextView baseInfoTitle, LinearLayout buttonLayout, ConstraintLayout rootLayout, TextView introduceTitle,
        RecyclerView signTimeRecycler, TextView signTimeTitle) {
        // The super call must come first, and every final field must be assigned before the
        // constructor ends.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backBottomImage = backBottomImage;
        this.backBackground = backBackground;
        this.backFront = backFront;
        this.adminBack = adminBack;
        this.adminFrontFhead = adminFrontFhead;
        this.adminFrontHead = adminFrontHead;
        this.adminFrontName = adminFrontName;
        this.shareBottomImage = shareBottomImage;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.toolbarTitle = toolbarTitle;
        this.introduceContainer = introduceContainer;
        this.coverImage = coverImage;
        this.shareImage = shareImage;
        this.signInRecordsImage = signInRecordsImage;
        this.manageTextView = manageTextView;
        this.summaryTextView = summaryTextView;
        this.contentWebView = contentWebView;
        this.baseHead = baseHead;
        this.holdingTimeLayout = holdingTimeLayout;
        this.hostPlaceLayout = hostPlaceLayout;
        this.hostUnitLayout = hostUnitLayout;
        this.releaseTimeLayout = releaseTimeLayout;
        this.baseInfoTitle = baseInfoTitle;
        this.buttonLayout = buttonLayout;
        this.rootLayout = rootLayout;
        this.introduceTitle = introduceTitle;
        this.signTimeRecycler = signTimeRecycler;
        this.signTimeTitle = signTimeTitle;
    }

    public abstract void setViewModel(@Nullable ConfWorkDetailVM viewModel);

    /**
     * Implemented by the subclass; a null listener is allowed by the annotation.
     */
    public abstract void setListener(@Nullable ConfWorkDetailVM.ConfWorkDetailListener listener);
}
