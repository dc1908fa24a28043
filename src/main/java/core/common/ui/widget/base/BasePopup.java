package core.common.ui.widget.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import shared.base.core.utils.AppUtils;

/**
 * A popup over an activity; a subclass gives its view in createView, which runs at the first show.
 */
public abstract class BasePopup extends PopupWindow {

    public Activity activity;

    public BasePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        setFocusable(true);
        setOutsideTouchable(true);
        // a background lets a tap outside and the back key close it
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
    }

    public abstract View createView();

    /** The size as parts of the screen's width and height; 0 wraps the content. */
    public void setSize(float widthRatio, float heightRatio) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        setWidth(widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showAtGravity(int gravity) {
        if (getContentView() == null) {
            setContentView(createView());
        }
        showAtLocation(activity.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Dims the activity's window behind the popup (1 is undimmed). */
    public void setBackgroundAlpha(float alpha) {
        AppUtils.setWindowAlpha(alpha, activity);
    }
}
