/*
 * Shows a list of items one at a time in a single image view, handing each one to the listener to
 * draw, with a row of dots in which the white one marks the current position. setItems copies the
 * list, rebuilds the dots and shows a position. start posts the next runnable, which advances one
 * item and reposts itself every interval until detaching removes it. The setters only change
 * fields, so setIndicatorSize and setOnItemEventListener must come before setItems to take effect
 * there.
 */
package com.calvera.baseresource.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one item at a time, the next after each interval, with a dot per item; the item
 * event listener shows an item in the banner's image view.
 */
public class BannerView extends FrameLayout {

    public interface OnItemEventListener {
        void onDisplay(ImageView imageView, Object item);
    }

    public final ImageView imageView;
    public final LinearLayout indicator;
    public final List<Object> items = new ArrayList<>();
    public OnItemEventListener listener;
    public int currentPosition;
    public int autoPlayInterval = 3000;
    public int indicatorSize = 6;
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!items.isEmpty()) {
                // Wraps around: with 3 items at position 2, (2 + 1) % 3 shows item 0. It reposts
                // even if the list has been emptied, so it keeps running until it is removed.
                show((currentPosition + 1) % items.size());
            }
            postDelayed(this, autoPlayInterval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(Color.LTGRAY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
    }

    public BannerView setOnItemEventListener(OnItemEventListener listener) {
        this.listener = listener;
        return this;
    }

    public BannerView setCurrentPosition(int position) {
        currentPosition = position;
        return this;
    }

    public BannerView setAutoPlayInterval(int interval) {
        autoPlayInterval = interval;
        return this;
    }

    /** The dots' size in dp. */
    public BannerView setIndicatorSize(int size) {
        indicatorSize = size;
        return this;
    }

    public BannerView setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        indicator.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(indicatorSize), dp(indicatorSize));
            // Half a dot on each side leaves one full dot between neighbours: at 6 dp and density
            // 2, dots are 12 px wide with 6 px margins, so they sit 12 px apart.
            params.leftMargin = params.rightMargin = dp(indicatorSize) / 2;
            indicator.addView(dot, params);
        }
        // Keeps the earlier position if the new list still has it, otherwise falls back to 0. With
        // an empty list, show(0) displays nothing and only records 0.
        show(currentPosition < items.size() ? currentPosition : 0);
        return this;
    }

    /** Turns the items over every interval. */
    public void start() {
        removeCallbacks(next);
        // Any earlier post is removed first, so repeated calls never run two timers; a list of one
        // item or none never turns over.
        if (items.size() > 1) {
            postDelayed(next, autoPlayInterval);
        }
    }

    public void show(int position) {
        currentPosition = position;
        // The index is checked against the list, so an empty list reaches no item. The dots are
        // repainted regardless: the one at position is white and the rest half-transparent white.
        if (position < items.size() && listener != null) {
            listener.onDisplay(imageView, items.get(position));
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
