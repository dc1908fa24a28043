package dorlanor.listener;

import android.app.Activity;
import android.widget.TextView;

import dorlanor.model.DorlanorItem;
import dorlanor.widget.DorlanorPopupBase;

import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 选择日期的 弹出框
 */
public class DorlanorDatePopup extends DorlanorPopupBase {


    /**
     * The list activity argument is ignored; only the context and size reach the base popup.
     */
    public DorlanorDatePopup(DorlanorListActivity activity, Activity context, int width, int height) {
        super(context, width, height);
    }

    @Override
    public void bindItem(TextView textView, Object item) {
        // Each item must be a DorlanorItem, and its text becomes the row label.
        DorlanorItem dateItem = (DorlanorItem) item;
        textView.setText(dateItem.text);
    }
}
