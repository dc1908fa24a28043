/*
 * Lays each screen out as a vertical page: a 48 dp bar made in code, then the bound layout filling
 * the rest. One property callback makes the bar follow toolbarVm's title, rightText and visible,
 * so setting those fields updates it. createToolbar reads toolbarVm straight away, so toolbarVm
 * must exist before bindContentView runs. Back and right taps look up getToolbarListener each time
 * they happen. showError and showToastRes both end in showToast.
 */
package com.calvera.bind.view.toolbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.common.bind.view.base.listener.OnItemListener;
import app.common.bind.view.base.listener.OnToolbarListener;

import com.calvera.baseresource.R;
import com.calvera.baseresource.base.BaseLogicActivity;

/**
 * A screen under a title bar (back arrow, toolbarVm's title, its right text) whose content is a
 * data-bound layout. In onCreate: initToolbarVm, initViews (which calls bindContentView),
 * handleIntent, initRecycler, then initData. The right text calls the toolbar listener's
 * onConfirm; the back arrow its onConfirmDefault, or closes the screen when there is none.
 */
public abstract class BaseBindToolbarActivity extends BaseLogicActivity {

    /**
     * Set in onCreate from initToolbarVm before initViews; the bar's callback reads it on every
     * change.
     */
    public BaseBindToolbarVm toolbarVm;

    /**
     * Override to supply a view model for the bar already set up with a title or right text.
     */
    public BaseBindToolbarVm initToolbarVm() {
        return new BaseBindToolbarVm();
    }

    /**
     * Runs before handleIntent, so it cannot rely on intent data; the bar exists only once it
     * calls bindContentView.
     */
    public abstract void initViews();

    public void handleIntent(Intent intent) {
    }

    public void initRecycler() {
    }

    public void initData() {
    }

    public OnItemListener getItemListener() {
        return null;
    }

    public OnToolbarListener getToolbarListener() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, since the bar that bindContentView builds reads toolbarVm at
        // once.
        toolbarVm = initToolbarVm();
        initViews();
        handleIntent(getIntent());
        initRecycler();
        initData();
    }

    /** Shows the layout under the title bar and returns its binding. */
    public ViewDataBinding bindContentView(int layoutId) {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // 48 dp in pixels, for example 96 at density 2; createToolbar uses a quarter of it, 24, as
        // side padding.
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        page.addView(createToolbar(barHeight), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Inflated against page so it gets LinearLayout params, but not attached; it is added next
        // with weight 1 to take the height left under the bar.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, page, false);
        page.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        binding.setLifecycleOwner(this);
        return binding;
    }

    public View createToolbar(int barHeight) {
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ic_action_back_unpressed);
        back.setColorFilter(Color.BLACK);
        back.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        // With no listener the arrow acts like the system back key.
        back.setOnClickListener(v -> {
            OnToolbarListener listener = getToolbarListener();
            if (listener != null) {
                listener.onConfirmDefault();
            } else {
                onBackPressed();
            }
        });
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView right = new TextView(this);
        right.setGravity(Gravity.CENTER);
        right.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        right.setOnClickListener(v -> {
            OnToolbarListener listener = getToolbarListener();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // One callback serves all three fields and re-reads every one of them on each change, so
        // the order of updates does not matter.
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                title.setText(toolbarVm.title.get());
                right.setText(toolbarVm.rightText.get());
                // Empty or null right text hides the view, so an unused right slot takes up no
                // space.
                right.setVisibility(TextUtils.isEmpty(toolbarVm.rightText.get()) ? View.GONE : View.VISIBLE);
                // When visible is false the whole bar is gone, and the content's weight lets it
                // fill the page.
                bar.setVisibility(toolbarVm.visible.get() ? View.VISIBLE : View.GONE);
            }
        };
        toolbarVm.title.addOnPropertyChangedCallback(update);
        toolbarVm.rightText.addOnPropertyChangedCallback(update);
        toolbarVm.visible.addOnPropertyChangedCallback(update);
        // Run once with the current values so the bar starts out correct; sender and id are not
        // read.
        update.onPropertyChanged(null, 0);
        return bar;
    }

    /** This screen's key among the screens (its class name's hash). */
    public int getScopeKey() {
        // Every instance of a class gets the same key, and two class names can share a hash.
        return getClass().getName().hashCode();
    }

    public Context getContext() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public Context getHostContext() {
        return this;
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showToastRes(int resId) {
        showToast(getString(resId));
    }
}
