/*
 * A frame whose only child is a TitleBar, created in the constructor and filling it; getTitleBar
 * hands out that same bar for callers to set up.
 */
package com.calvera.baseresource.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.res.widget.title.TitleBar;

/**
 * The title area inside a screen's toolbar.
 */
public class NormalTitleView extends FrameLayout {

    /**
     * Made once in the constructor and never replaced, so every getTitleBar call returns this same
     * object.
     */
    public final TitleBar titleBar;

    public NormalTitleView(Context context) {
        this(context, null);
    }

    public NormalTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new TitleBar(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }
}
