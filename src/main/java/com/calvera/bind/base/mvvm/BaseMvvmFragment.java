/*
 * Builds the fragment's view from a bound layout. When the fragment is a top-level page inside a
 * ContainerActivity, it puts that view under a title bar made in code. One property callback makes
 * the bar's title and right text follow toolbarVm's title and rightText. The callback is kept in
 * toolbarUpdate so it can be removed when the bar is rebuilt or the view is destroyed. The right
 * text runs the action from getCreateClickListener, and the back arrow passes back to the
 * activity. The loading, toast and close helpers forward to the host activity.
 */
package com.calvera.bind.base.mvvm;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calvera.baselibrary.base.CommonActivity;
import com.calvera.baseresource.R;
import com.calvera.baseresource.common.activity.ContainerActivity;
import com.calvera.bind.view.toolbar.BaseBindToolbarVm;

import shared.common.ui.widget.toolbar.action.ClickAction;

/**
 * A part of a screen drawn by a data-bound layout with its view model. In onCreateView: the
 * layout (getLayoutId), the view model (createViewModel, made by createViewModelFactory), the
 * arguments (initData), then bindViewModel.
 */
public abstract class BaseMvvmFragment<VDB extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    public VDB binding;
    public VM viewModel;
    public final BaseBindToolbarVm toolbarVm = new BaseBindToolbarVm();
    /**
     * The callback registered on toolbarVm's fields for the current bar, or null. toolbarVm
     * outlives each view, so keeping this lets an old bar's views be removed from it.
     */
    private Observable.OnPropertyChangedCallback toolbarUpdate;

    public abstract int getLayoutId();

    public abstract VM createViewModel();

    public ViewModelProvider.Factory createViewModelFactory() {
        // NewInstanceFactory calls a no-argument constructor; override this for view models that
        // need arguments.
        return new ViewModelProvider.NewInstanceFactory();
    }

    public String getModuleName() {
        return "";
    }

    public void initData(Bundle arguments) {
    }

    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against container so its layout params fit, but not attached; the fragment
        // manager adds the returned view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        // The view model is made before initData so arguments can be stored in it; bindViewModel
        // runs last, with both the binding and the view model ready.
        viewModel = createViewModel();
        initData(getArguments());
        bindViewModel(binding, viewModel);
        // Only pages that isToolbarVisible allows get the bar; otherwise the bound root is
        // returned as it is.
        return isToolbarVisible() ? withToolbar(binding.getRoot()) : binding.getRoot();
    }

    /** A part that is a screen's page of its own shows a title bar (toolbarVm's title and right text). */
    public boolean isToolbarVisible() {
        // Nested fragments and fragments in any other activity get no bar.
        return getParentFragment() == null && getActivity() instanceof ContainerActivity;
    }

    /** What a tap on the title bar's right text does; null: nothing. */
    public ClickAction getCreateClickListener() {
        return null;
    }

    /** The content under a title bar: back, toolbarVm's title and its right text. */
    public View withToolbar(View content) {
        Context context = requireContext();
        // 48 dp in pixels: at density 3 that is 144, and the quarter used as side padding for back
        // and right is 36.
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.ic_action_back_unpressed);
        back.setColorFilter(Color.BLACK);
        back.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        // Goes through the activity's own back handling, as the system back key would.
        back.setOnClickListener(v -> requireActivity().onBackPressed());
        bar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView right = new TextView(context);
        right.setGravity(Gravity.CENTER);
        right.setPadding(barHeight / 4, 0, barHeight / 4, 0);
        // The action is asked for at each tap, so a subclass can return a different one later.
        right.setOnClickListener(v -> {
            ClickAction action = getCreateClickListener();
            if (action != null) {
                action.onClick();
            }
        });
        bar.addView(right, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        Observable.OnPropertyChangedCallback update = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                title.setText(toolbarVm.title.get());
                right.setText(toolbarVm.rightText.get());
            }
        };
        // Any earlier bar's callback is removed first, so toolbarVm stops updating, and holding on
        // to, views that are no longer shown.
        removeToolbarUpdate();
        toolbarUpdate = update;
        toolbarVm.title.addOnPropertyChangedCallback(update);
        toolbarVm.rightText.addOnPropertyChangedCallback(update);
        // Called once by hand so the bar shows the current values before any change; sender and id
        // are not read.
        update.onPropertyChanged(null, 0);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // Height 0 with weight 1 makes the content fill the height the bar leaves.
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, because toolbarVm lives as long as the fragment and would
        // otherwise keep this view's text views.
        removeToolbarUpdate();
        super.onDestroyView();
    }

    private void removeToolbarUpdate() {
        if (toolbarUpdate != null) {
            toolbarVm.title.removeOnPropertyChangedCallback(toolbarUpdate);
            toolbarVm.rightText.removeOnPropertyChangedCallback(toolbarUpdate);
            toolbarUpdate = null;
        }
    }

    public <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        // Scoped to this fragment, so these view models are cleared with the fragment, not with
        // its activity.
        return new ViewModelProvider(this, createViewModelFactory()).get(modelClass);
    }

    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    public BaseBindToolbarVm getToolbarVM() {
        return toolbarVm;
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** The hosting screen's loading dialog. */
    public void showLoading() {
        // Does nothing when the fragment is detached or its host is not a CommonActivity;
        // hideLoading follows the same rule.
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof CommonActivity) {
            ((CommonActivity) getActivity()).hideLoading();
        }
    }

    /** Back is closing the screen that hosts this part; true when the part acted on it. */
    public boolean handleBackPressed() {
        // The default does nothing and returns false, leaving back to the host.
        return false;
    }

    /** Closes the screen that hosts this part. */
    public void closePage() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
