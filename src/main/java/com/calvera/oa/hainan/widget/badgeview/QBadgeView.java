/*
 * A small red count bubble placed over another view. bindTarget attaches it on top of its target,
 * wrapping the target in a new FrameLayout when it is not one already. setBadgeNumber sets the
 * text and shows or hides the bubble. The badgeGravity field is read by bindTarget when the bubble
 * is added, and setBadgeGravity changes it afterwards.
 */
package com.calvera.oa.hainan.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A red count bubble over a view (the BadgeView library's QBadgeView, as this module uses it):
 * bindTarget puts it over the target, setBadgeNumber shows the count; 0 hides it.
 */
public class QBadgeView extends TextView {

    /**
     * Top-end corner by default; set this before bindTarget, or through setBadgeGravity, which
     * also moves a badge that is already placed.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(dp(8));
        setBackground(background);
        // The badge starts hidden and stays hidden until setBadgeNumber gets a count above zero.
        setVisibility(GONE);
    }

    /** Puts the badge over target: inside it when it is a frame, else around it in a new frame. */
    public QBadgeView bindTarget(View target) {
        // A view can have only one parent, so binding a second time first removes the badge from
        // its old frame; otherwise addView would throw.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout frame;
        if (target instanceof FrameLayout) {
            frame = (FrameLayout) target;
        } else {
            // A target that is not a frame must already have a ViewGroup parent. It is swapped for
            // a new frame at the same index with the same layout params, and the target then fills
            // that frame.
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame = new FrameLayout(getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
        // The badge is added last, so it is drawn above the target.
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, badgeGravity));
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        setTextSize(isSpValue ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        // This only takes effect once the badge sits in a frame; before that, the stored gravity
        // is used by the next bindTarget.
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            requestLayout();
        }
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        // For example, 120 shows "99+", 7 shows "7", and 0 or a negative count hides the badge.
        setText(number > 99 ? "99+" : String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    private int dp(int value) {
        // The cast truncates: dp(4) at density 2.75 gives 11 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
