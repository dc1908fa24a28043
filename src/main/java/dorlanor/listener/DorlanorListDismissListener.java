/*
 * When the date popup closes, sets the activity's window alpha back to 1, fully opaque, undoing
 * any dimming applied while it was open.
 */
package dorlanor.listener;

import android.widget.PopupWindow;

import shared.base.core.utils.AppUtils;

import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 选择日期的列表 dismiss 监听
 */
public class DorlanorListDismissListener implements PopupWindow.OnDismissListener {

    public final DorlanorListActivity activity;

    public DorlanorListDismissListener(DorlanorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        AppUtils.setWindowAlpha(1f, activity);
    }
}
