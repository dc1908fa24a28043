package com.calvera.conferencework.widget.viewpagerofbottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content holds a ViewPager: the subclass gives the layout (getLayoutId),
 * finds its views (bindViews), sets their listeners (bindListeners) and fills them (initData).
 */
public abstract class ViewPagerBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public View contentView;

    public abstract int getLayoutId();

    public abstract void bindViews();

    public abstract void bindListeners();

    public abstract void initData();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        dialog.setContentView(contentView);
        bindViews();
        bindListeners();
        initData();
        return dialog;
    }

    /** A page came to the front: the sheet lays out again, so that it scrolls with that page. */
    public void notifyPageSelected(ViewPager viewPager) {
        viewPager.requestLayout();
    }
}
