/*
 * Shows the conference work detail as a bottom sheet with two tabs, online voting and vote
 * results, both opened for the conference id taken from the launching intent. handleIntent stores
 * the id in the view model and closes with a toast when it is empty. It then registers with
 * DismissCallbackHolder, builds the fragments and titles once and attaches them to a ViewPager and
 * tab strip. onAttachedToWindow resizes the window to full width and two thirds of the screen
 * height, pinned to the bottom. Closing comes through CloseListener or DismissCallback, and both
 * end in finish.
 */
package com.calvera.conferencework.ui.bottomsheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModel;

import app.oa.common.util.ScreenMetrics;
import app.platform.conference.callback.DismissCallback;
import app.platform.conference.callback.DismissCallbackHolder;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.ActivityBottomDialogBinding;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkActivity;
import com.calvera.conferencework.ui.fragement.voteresult.ConfWorkVoteResultListFragment;
import com.calvera.conferencework.ui.fragement.voting.ConfWorkVotingFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 作为底部工作详情对话框的承载
 */
public class ConfWorkDetailBottomDialogActiivity extends BaseConferenceWorkActivity
        implements ConfWorkDetailBottomDialogVM.CloseListener, DismissCallback {
    /**
     * Reached through DismissCallbackHolder once handleIntent has registered this activity;
     * finishing closes the whole sheet.
     */
    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ActivityBottomDialogBinding vdb = (ActivityBottomDialogBinding) binding;
        ConfWorkDetailBottomDialogVM vm = (ConfWorkDetailBottomDialogVM) viewModel;
        // Delegates to the typed overload, which sets the view model, lifecycle owner and close
        // listener on the binding.
        bindViewModel(vm);
    }

    public boolean shouldAnimate() {
        return false;
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent leaves the id unset, and the empty check below then catches it.
        if (intent != null) {
            ((ConfWorkDetailBottomDialogVM) viewModel).workConferenceId.setValue(intent.getStringExtra("workConferenceId"));
        }
        // Without an id neither tab can load. The activity therefore closes before it registers
        // the callback or builds any page.
        if (TextUtils.isEmpty(((ConfWorkDetailBottomDialogVM) viewModel).workConferenceId.getValue())) {
            showToast("未获取到id");
            finish();
            return;
        }

        // Makes this activity the dismiss target, so code holding DismissCallbackHolder can close
        // the sheet through onDismiss.
        DismissCallbackHolder.setOnDismissListener(this);


        // Pages are built only while the list is null, so a repeated handleIntent call reuses the
        // existing fragments and titles. Both lists gain entries in the same order, keeping them
        // the same length and index-aligned.
        if (fragments == null) {
            fragments = new ArrayList<>();
            tabTitles = new ArrayList<>();
            fragments.add(ConfWorkVotingFragment.newInstance(((ConfWorkDetailBottomDialogVM) viewModel).workConferenceId.getValue(), true, false, false));
            tabTitles.add("在线投票");
            fragments.add(ConfWorkVoteResultListFragment.newInstance(((ConfWorkDetailBottomDialogVM) viewModel).workConferenceId.getValue(), false, true, false, false));
            tabTitles.add("投票结果");
        }


        // A new adapter is created on every call, even when the fragments were kept. An offscreen
        // limit equal to the tab count (2) keeps both pages alive once created.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        ((ActivityBottomDialogBinding) binding).viewPager.setOffscreenPageLimit(tabTitles.size());
        ((ActivityBottomDialogBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((ActivityBottomDialogBinding) binding).tabLayout.setViewPager(((ActivityBottomDialogBinding) binding).viewPager);
    }

    /**
     * Index-aligned with tabTitles: fragment i is shown under title i.
     */
    public List<Fragment> fragments;
    public List<String> tabTitles;
    public TabPagerAdapter pagerAdapter;

    /**
     * Serves pages straight from the activity's lists, so it must be created only after
     * handleIntent has filled them. A null list would make getCount throw NullPointerException.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_dialog;
    }


    @Override
    public void finish() {
        super.finish();
        // Sets the dialog animation pair after finishing, so every close path (missing id,
        // CloseListener, dismiss callback) animates the same way.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        View decorViews = getWindow().getDecorView();
        // The decor view's layout params are the window's attributes, so changing them and calling
        // updateViewLayout resizes and moves the whole window.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) decorViews.getLayoutParams();
        params.width = ScreenMetrics.screenWidth;
        // Height is two thirds in integer math, multiplying before dividing: a screen height of
        // 1920 gives 1920*2/3 = 1280, and 1921 gives 3842/3 = 1280.
        params.height = (ScreenMetrics.screenHeight)*2/3;
        params.gravity = Gravity.BOTTOM;//设置dialog显示在底部
        getWindowManager().updateViewLayout(decorViews, params);//更新布局
        // A transparent window background lets the rounded top corners of the decor view's
        // drawable show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        decorViews.setBackgroundResource(R.drawable.bg_top_filleted_corner_white);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs only on API 26. There the platform throws when a translucent or floating
        // activity requests a fixed orientation. Other versions go straight to super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            boolean result = true;
            boolean isTranslucentOrFloating = false;
            // Reads the internal Window styleable array and calls the hidden
            // ActivityInfo.isTranslucentOrFloating by reflection to test this activity's theme.
            // Any failure is printed and leaves the flag false, so the orientation is left
            // unchanged.
            try {
                @SuppressLint("PrivateApi")
                Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
                Field styleableField = styleableClass.getField("Window");
                int[] windowStyleable = (int[]) styleableField.get(null);
                final TypedArray arrayOfType = obtainStyledAttributes(windowStyleable);
                Method methodIsTranslucent = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                methodIsTranslucent.setAccessible(true);
                isTranslucentOrFloating = (boolean) methodIsTranslucent.invoke(null, arrayOfType);
                methodIsTranslucent.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //判断当前activity是不是透明的，如果是的话，设置成SCREEN_ORIENTATION_UNSPECIFIED
            if (isTranslucentOrFloating) {
                try {
                    // Clears the orientation in the private mActivityInfo before the base onCreate
                    // checks it. A reflection failure sets result to false.
                    Field fieldMActivityInfo = Activity.class.getDeclaredField("mActivityInfo");
                    fieldMActivityInfo.setAccessible(true);
                    ActivityInfo info = (ActivityInfo) fieldMActivityInfo.get(this);
                    info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    fieldMActivityInfo.setAccessible(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = false;
                }

                String message = "onCreate fixOrientation when Oreo, result =" + result;

            }
        }
        // This must come after the orientation fix, because the orientation check happens inside
        // the base onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 every orientation request is dropped, even when the theme was not found
        // translucent, so no caller can bring back a fixed orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public ConfWorkDetailBottomDialogVM createViewModel() {
        // Casts the base result to the dialog view model type that handleIntent and bindViewModel
        // rely on.
        return (ConfWorkDetailBottomDialogVM) createViewModel(ConfWorkDetailBottomDialogVM.class);
    }

    @Override
    public void onClose(ConfWorkDetailBottomDialogVM dialogVM) {
        finish();
    }

    /**
     * Setting the lifecycle owner lets LiveData such as workConferenceId update the layout's
     * bindings while this activity is active.
     */
    public void bindViewModel(ConfWorkDetailBottomDialogVM vm) {
        ((ActivityBottomDialogBinding) binding).setViewModel(vm);
        ((ActivityBottomDialogBinding) binding).setLifecycleOwner(this);
        ((ActivityBottomDialogBinding) binding).setCloseListener(this);
    }
}
