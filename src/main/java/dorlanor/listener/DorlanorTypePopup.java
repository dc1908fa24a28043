/*
 * Popup list that labels each row with a DorlanorItem's text; everything else comes from
 * DorlanorPopupBase with the given width and height.
 */
package dorlanor.listener;

import android.app.Activity;
import android.widget.TextView;

import dorlanor.model.DorlanorItem;
import dorlanor.widget.DorlanorPopupBase;

import com.calvera.dorlanor.activity.DorlanorListActivity;

public class DorlanorTypePopup extends DorlanorPopupBase {

    /**
     * Only the Activity and the size reach the base class.
     */
    public DorlanorTypePopup(DorlanorListActivity activity, Activity context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void bindItem(TextView textView, Object item) {
        // Each item must be a DorlanorItem. Its text is the row label.
        DorlanorItem typeItem = (DorlanorItem) item;
        textView.setText(typeItem.text);
    }
}
