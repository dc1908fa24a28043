/*
 * Records the text of a picked date item as the activity's selected date, then rebuilds the filter
 * view's items so the list is refreshed after the new choice.
 */
package dorlanor.listener;

import dorlanor.model.DorlanorItem;
import dorlanor.widget.DorlanorItemSelector;

import com.calvera.dorlanor.activity.DorlanorListActivity;

/**
 * 选择日期的点击监听
 */
public class DorlanorDateSelectListener implements DorlanorItemSelector.DorlanorItemSelectCallback {

    public final DorlanorListActivity activity;

    public DorlanorDateSelectListener(DorlanorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        // Items must be DorlanorItem instances, or the cast throws.
        DorlanorItem dateItem = (DorlanorItem) item;
        activity.selectedDate = dateItem.text;
        DorlanorListActivity.getFilterView(activity).setItems(DorlanorListActivity.getFilterItems(activity));
    }
}
