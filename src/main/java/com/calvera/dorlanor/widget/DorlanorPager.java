/*
 * Builds a horizontal page bar out of three text views: previous, the shown page over the count,
 * and next. Clicking previous or next only tells the listener which neighbouring page was asked
 * for; it does not move the bar. The owner must call setPage, and setCount once the count is
 * known, because show() is where the label and the enabled states are recomputed.
 */
package com.calvera.dorlanor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The page bar under a list: 上一页, the page shown of the page count, 下一页.
 */
public class DorlanorPager extends LinearLayout {

    public interface OnPageListener {
        void onPage(int page);
    }

    public final TextView previousView;
    public final TextView pageView;
    public final TextView nextView;
    /** The page shown, from 0. */
    public int page;
    public int count;
    public OnPageListener listener;

    public DorlanorPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        previousView = addText("上一页");
        pageView = addText("");
        nextView = addText("下一页");
        previousView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored on the first page or when no listener is set, so page 0 never asks for
                // page -1.
                if (page > 0 && listener != null) {
                    listener.onPage(page - 1);
                }
            }
        });
        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With count 5 and page 4, the test 4 + 1 < 5 fails, so the last page asks for
                // nothing; with count 0 next never fires.
                if (page + 1 < count && listener != null) {
                    listener.onPage(page + 1);
                }
            }
        });
        show();
    }

    public void setListener(OnPageListener listener) {
        this.listener = listener;
    }

    public void setPage(int page) {
        this.page = page;
        show();
    }

    public void setCount(int count) {
        this.count = count;
        show();
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px at the sides and 12 px above
        // and below.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextColor(Color.parseColor("#333333"));
        view.setText(text);
        addView(view);
        return view;
    }

    private void show() {
        // page is 0-based but shown 1-based, so page 2 of 5 reads "3/5"; while count is 0 the
        // label stays empty.
        pageView.setText(count > 0 ? (page + 1) + "/" + count : "");
        previousView.setEnabled(page > 0);
        nextView.setEnabled(page + 1 < count);
    }
}
