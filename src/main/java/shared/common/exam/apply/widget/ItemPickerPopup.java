/*
 * A full-width popup whose content is a plain white list of strings. setData fills the shared
 * items list, and createView builds a list view whose adapter reads that same list. A tap looks up
 * the string at the tapped position and passes both the position and the string to the listener.
 */
package shared.common.exam.apply.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import core.common.ui.widget.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of items to pick one from.
 */
public class ItemPickerPopup extends BasePopup {

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public final List<String> items = new ArrayList<>();
    public OnItemClickListener listener;

    public ItemPickerPopup(Activity activity) {
        super(activity);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public void setData(List<String> data) {
        // Clearing before adding replaces any earlier data, and a null list leaves the popup
        // empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView() {
        ListView list = new ListView(activity);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, taps on the list are ignored.
            if (listener != null) {
                listener.onItemClick(position, items.get(position));
            }
        });
        return list;
    }
}
