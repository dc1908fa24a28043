/*
 * Gives every screen of this module a shared view-model factory and wraps its layout in a vertical
 * page with a code-built title bar on top. onCreate lets the parent class set up first, then moves
 * the layout already in the content frame below the bar that createTitleBar builds. The bar
 * follows the toolbarVm title and rightText fields through one property callback. Its right text
 * forwards taps to whatever createConfirmCallback returns at that moment, so subclasses override
 * that method instead of setting a listener.
 */
package com.calvera.oa.hainan.base;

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
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.module.bind.view.toolbar.model.ConfirmListener;
import base.core.bind.mvvm.factory.ViewModelFactories;
import app.oa.audit.OaApprovalRepository;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;

/**
 * Base for activities in this module. View models come from the factory returned by
 * createViewModelFactory. A screen that gives its toolbarVm a title or a right text gets a title
 * bar over its layout; the right text calls createConfirmCallback's listener.
 */
public abstract class BaseOAActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends
        BaseMvvmActivity<VDB, VM> {

    @Override
    public String getModuleName() {
        return "hainanOA";
    }

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        // Asks the shared factory registry for a factory keyed by getModuleName together with the
        // approval repository class, so overriding getModuleName changes the key used here too.
        return ViewModelFactories.getInstance(getAppContext()).create(getModuleName(), OaApprovalRepository.class);
    }

    public android.content.Context getActivityContext() {
        return this;
    }

    /**
     * With this default of null, tapping the right text does nothing.
     */
    public ConfirmListener createConfirmCallback() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already set the screen layout, which is the first child
        // of the content frame.
        ViewGroup content = findViewById(android.R.id.content);
        View layout = content.getChildAt(0);
        // The layout must leave its current parent first, because a view that still has a parent
        // cannot be added to another one.
        content.removeView(layout);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        // This is 48 dp in pixels, truncated by the cast: density 2.0 gives 96 px and 1.5 gives 72
        // px. A quarter of it pads the back arrow and the right text, so 24 px at density 2.0.
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        page.addView(createTitleBar(barHeight), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Height 0 with weight 1 gives the layout all the height left under the bar, or the whole
        // page when the bar is GONE.
        page.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
    }

    public View createTitleBar(int barHeight) {
        FrameLayout bar = new FrameLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        ImageView back = new ImageView(this);
        back.setImageResource(com.calvera.baseresource.R.drawable.ic_action_back_unpressed);
        back.setColorFilter(Color.BLACK);
        back.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView right = new TextView(this);
        right.setGravity(Gravity.CENTER);
        right.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        right.setOnClickListener(v -> {
            // The listener is fetched again on each tap, so a subclass can return a different one
            // as its state changes. A null return ignores the tap.
            ConfirmListener listener = createConfirmCallback();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        // One callback serves both fields and rereads both, so the title, right text and
        // visibility stay consistent whichever field changes.
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                title.setText(toolbarVm.title.get());
                right.setText(toolbarVm.rightText.get());
                bar.setVisibility(TextUtils.isEmpty(toolbarVm.title.get()) && TextUtils.isEmpty(toolbarVm.rightText.get())
                        ? View.GONE : View.VISIBLE);
            }
        };
        toolbarVm.title.addOnPropertyChangedCallback(update);
        toolbarVm.rightText.addOnPropertyChangedCallback(update);
        // Property callbacks fire only on later changes, so this direct call fills the bar from
        // values already set. toolbarVm must be non-null by this point.
        update.onPropertyChanged(null, 0);
        return bar;
    }
}
