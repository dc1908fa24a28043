/*
 * Builds a horizontally scrolling strip of equal-width text tabs from a ViewPager's adapter
 * titles. It keeps the selected tab's colour and selected state in step with the pager through a
 * page-change listener. setViewPager must run before showMsg, since showMsg reads titles from the
 * stored pager. Badges are written into each tab's text rather than drawn as separate views. Tab
 * index equals page position because the tabs are added in adapter order.
 */
package com.calvera.conferencework.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvera.conferencework.R;

import conference.work.tablayout.TabClickListener;
import conference.work.tablayout.TabIndicatorCallback;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles; a tap goes to
 * its page (TabClickListener) and the current page's tab is marked.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Holds only the TextViews created in setViewPager, one per page. markSelected and showMsg
     * cast every child to TextView on that basis.
     */
    public final LinearLayout tabStrip;
    public ViewPager viewPager;
    /** Whether a tap moves to its page with the pager's animation. */
    public boolean smoothScroll = true;
    public TabIndicatorCallback tabIndicatorCallback;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the strip to the scroll view's width, so the weighted tabs below
        // split the full width when they fit.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Old tabs are dropped first, so calling setViewPager with another pager rebuilds the row
        // rather than appending to it.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero tabs, and the loop body, which dereferences
        // adapter, is skipped.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.conference_sisteen_sp));
            tab.setOnClickListener(new TabClickListener(this));
            // A width of 0 with weight 1 gives every tab the same share of the strip; for example,
            // 4 tabs each take a quarter.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        // onPageSelected does not fire for the page already showing, so the current item is marked
        // by hand here.
        markSelected(viewPager.getCurrentItem());
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    /** Shows the number on tab position's badge, after its title. */
    public void showMsg(int position, int num) {
        TextView tab = (TextView) tabStrip.getChildAt(position);
        if (tab == null) {
            return;
        }
        // The title is fetched again from the adapter because the tab's own text may already carry
        // an earlier badge; rebuilding from the title keeps badges from piling up.
        CharSequence title = viewPager.getAdapter().getPageTitle(position);
        android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(title).append(" ");
        // Example: title "Tasks" becomes "Tasks " (length 6), then "Tasks 3". Both colour spans
        // cover offsets 6 to 7, which is only the number.
        int start = text.length();
        text.append(String.valueOf(num));
        text.setSpan(new android.text.style.BackgroundColorSpan(0xFFFF3B30), start, text.length(), 0);
        text.setSpan(new android.text.style.ForegroundColorSpan(0xFFFFFFFF), start, text.length(), 0);
        tab.setText(text);
    }

    /** Hides tab position's badge. */
    public void hideMsg(int position) {
        TextView tab = (TextView) tabStrip.getChildAt(position);
        // Restoring the plain adapter title removes any badge text and spans that showMsg added.
        if (tab != null && viewPager != null && viewPager.getAdapter() != null) {
            tab.setText(viewPager.getAdapter().getPageTitle(position));
        }
    }

    /** The badge sits in the tab's text, after the title: it has no margin of its own. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            // Setting the selected state lets state-list drawables on the tab react as well; the
            // explicit colour covers plain text.
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.conf_work_colorPrimary : R.color.conf_text_global_content));
        }
    }
}
