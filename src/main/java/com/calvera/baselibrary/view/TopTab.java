/*
 * Builds one equal-width TextView per title and draws a bar under the selected tab. selectTab and
 * setTabOffset both move indicatorPosition, measured in tabs, then invalidate so that onDraw
 * places the bar at indicatorPosition times the tab width. A click first selects its tab, then
 * tells the listener.
 */
package com.calvera.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvera.baseresource.R;

import java.util.List;

/**
 * A row of equal tabs with a line under the selected one; the line follows a pager's swipe
 * (setTabOffset).
 */
public class TopTab extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int pos);
    }

    public OnTabSelectedListener listener;
    public int selected;
    public float indicatorPosition;
    public final Paint indicatorPaint = new Paint();

    public TopTab(Context context) {
        this(context, null);
    }

    public TopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    public void setTabList(List<String> titles) {
        removeAllViews();
        // pos keeps this tab's index for its click listener.
        for (int i = 0; i < titles.size(); i++) {
            final int pos = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(0, dp(10), 0, dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(pos);
                    if (listener != null) {
                        listener.onTabSelected(pos);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The first tab is selected on every rebuild; with no titles this still stores 0 and
        // onDraw draws nothing.
        selectTab(0);
    }

    public void setOnItemClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void selectTab(int pos) {
        selected = pos;
        indicatorPosition = pos;
        // Recolours the children, which are all taken to be TextViews: the selected tab's text
        // takes the indicator colour, the rest dark grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == pos ? indicatorPaint.getColor() : 0xFF333333);
        }
        invalidate();
    }

    /** The line stands offset (0 to 1) of the way from tab pos to the next; a negative offset keeps it on pos. */
    public void setTabOffset(int pos, float offset) {
        // Example: pos 1 with offset 0.25 puts the bar a quarter of the way from tab 1 to tab 2;
        // selected does not change.
        indicatorPosition = offset < 0 ? pos : pos + offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) {
            return;
        }
        // With four tabs on a 400-pixel row each tab is 100 wide, so indicatorPosition 1.25 starts
        // the bar at 125, and the bar is one tab wide and 2 dp tall.
        float width = (float) getWidth() / getChildCount();
        float left = indicatorPosition * width;
        canvas.drawRect(left, getHeight() - dp(2), left + width, getHeight(), indicatorPaint);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
