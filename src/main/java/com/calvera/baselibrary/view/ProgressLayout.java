package com.calvera.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.lib.widget.BaseViewStateListener;

/**
 * The frame around a screen's content, which knows the screen that shows its state.
 */
public class ProgressLayout extends FrameLayout {

    public BaseViewStateListener baseViewStateListener;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseViewStateListener(BaseViewStateListener listener) {
        this.baseViewStateListener = listener;
    }
}
