/*
 * Opens a link from the list screen's popup. The popup is closed, the repository is asked for a
 * URL for the selected date, and the returned string is opened with an ACTION_VIEW intent.
 */
package dorlanor.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 打开链接
 */
public class DorlanorOpenLinkListener implements View.OnClickListener {

    public final DorlanorListActivity activity;

    public DorlanorOpenLinkListener(DorlanorListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the request, so the popup is gone whether the fetch succeeds or fails.
        activity.popupWindow.dismiss();
        activity.repository.fetchUrl(new BaseDataObserver() {
            @Override
            public void onNext(Object data) {
                // Uri.parse does no validation; if no app can handle the URI, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse((String) data);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }

            @Override
            public void onDataError(DataException exception) {
                DorlanorListActivity.showLinkError(activity, exception.getMsg());
            }
        }, activity.selectedDate);
    }
}
