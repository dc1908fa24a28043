/*
 * Once the popup has been laid out, limits its scroll area to 60% of the screen height when the
 * message text is taller than that.
 */
package app.dialog.popup;

import android.util.DisplayMetrics;
import android.view.ViewGroup;

/**
 * 内容高度超过屏幕高度的60%时，将内容区域高度限制为屏幕高度的60%
 */
public class HeightLimiter implements Runnable {

    public final AlertPopup owner;

    public HeightLimiter(AlertPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DisplayMetrics displayMetrics = owner.builder.context.getResources().getDisplayMetrics();

        // For example, with heightPixels 2000 the limit is 1200; a 1500-pixel message shrinks the
        // scroll view to 1200. With 1999 the cast truncates 1199.4 to 1199.
        if (owner.messageText.getHeight() > displayMetrics.heightPixels * 0.6) {
            ViewGroup.LayoutParams layoutParams = owner.contentScroll.getLayoutParams();
            // The scroll view is resized rather than the text, so the full message can still be
            // scrolled.
            layoutParams.height = (int)(displayMetrics.heightPixels * 0.6);
            owner.contentScroll.setLayoutParams(layoutParams);
            owner.contentScroll.postInvalidate();
        }
    }
}
