package com.calvera.dorlanor.widget;

import android.content.Context;
import android.util.AttributeSet;

import dorlanor.widget.DorlanorItemSelector;

import java.util.List;

/**
 * The list's filter bar: a row of a filter's choices, one marked. Like a tab row it always has a
 * choice: given new choices it tells the callback the marked one again, so the list follows.
 */
public class DorlanorFilterView extends DorlanorItemSelector {

    public DorlanorFilterView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }

    @Override
    public void setItems(List<?> list) {
        super.setItems(list);
        if (callback != null && getSelectedItem() != null) {
            callback.onItemSelected(getSelectedItem());
        }
    }
}
