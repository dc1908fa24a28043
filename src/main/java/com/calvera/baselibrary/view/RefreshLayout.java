/*
 * A SwipeRefreshLayout with the two constructors that code and layout inflation use, adding no
 * behaviour of its own.
 */
package com.calvera.baselibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh frame that holds a screen's content.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
