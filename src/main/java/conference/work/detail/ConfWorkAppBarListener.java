/*
 * Reacts to the collapsing app bar on the conference detail screen. As it scrolls, it switches the
 * activity between collapsed and expanded states and retints five header icons to match. A flag
 * remembers the last state reported, so ActivityStateHelper is called once per transition rather
 * than on every offset change. Tints come from the fraction of the scroll range used: the icons
 * fade from white toward transparent, black or a blue as the bar collapses.
 */
package conference.work.detail;

import android.graphics.Color;

import base.util.ActivityStateHelper;

import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailBinding;
import com.calvera.conferencework.ui.detail.ConfWorkDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * app bar layout 改变的监听
 */
public class ConfWorkAppBarListener implements AppBarLayout.OnOffsetChangedListener {

    public final ConfWorkDetailActivity activity;
    /**
     * True once the collapsed state has been reported; it starts false, so the bar is taken as
     * expanded at first.
     */
    public boolean  titleShown;

    public ConfWorkAppBarListener(ConfWorkDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when fully expanded and grows negative as the bar collapses; for
        // example, a height of 300 gives a threshold of -100, so an offset of -120 counts as
        // collapsed.
        if (verticalOffset < -appBarLayout.getHeight() / 3) {
            if (!titleShown) {
                ActivityStateHelper.onCollapsed(activity);
                titleShown = !titleShown;
            }
        } else {
            if (titleShown) {
                ActivityStateHelper.onExpanded(activity);
                titleShown = !titleShown;
            }
        }
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int currentScrollRange = Math.abs(verticalOffset);
        // An offset past the scroll range would push the fraction above 1 and the alpha below 0,
        // so tinting is skipped then.
        if (currentScrollRange > totalScrollRange) {
            return;
        }
        // Fraction collapsed, from 0 to 1; a range of 200 and an offset of -50 give 0.25, so alpha
        // is (int)(255 * 0.75) = 191.
        float percent = (float) currentScrollRange / totalScrollRange;
        int alpha = (int) (255 * (1.0F - percent));
        // A grey whose alpha equals its channels, so the back background and admin back icons go
        // from opaque white to fully transparent.
        int color = Color.argb(alpha, alpha, alpha, alpha);
        ((ActivityConfWorkDetailBinding) activity.binding)
                .backBackground.setImageDrawable(activity.getTintedDrawable(
                R.drawable.ic_work_conf_back_background, color));

        ((ActivityConfWorkDetailBinding) activity.binding)
                .adminBack.setImageDrawable(activity.getTintedDrawable(
                R.drawable.ic_work_conf_administrator_back, color));


        // The same grey, kept opaque, runs from white when expanded to black when fully collapsed.
        int changeRGB = Color.rgb(alpha, alpha, alpha);

        // Each channel moves linearly from 255 to (31, 91, 246) at full collapse; at 0.25 it is
        // (199, 214, 252).
        int redChange = (int) (255 - 224 * percent);
        int greenChange = (int) (255 - 164 * percent);
        int blueChange = (int) (255 - 9 * percent);

        int changeRGBblue = Color.rgb(redChange, greenChange, blueChange);
        String crb = "changeRGBblue :+ " + redChange + "  " + greenChange + "  " + blueChange;

        ((ActivityConfWorkDetailBinding) activity.binding)
                .adminFrontHead.setImageDrawable(activity.getTintedDrawable(
                R.drawable.ic_work_conf_administrator_front_head, changeRGBblue));

        ((ActivityConfWorkDetailBinding) activity.binding)
                .backFront.setImageDrawable(activity.getTintedDrawable(
                R.drawable.ic_work_conf_back_front, changeRGB));


        ((ActivityConfWorkDetailBinding) activity.binding)
                .adminFrontName.setImageDrawable(activity.getTintedDrawable(
                R.drawable.ic_work_conf_administrator_front_name, changeRGB));
    }
}
