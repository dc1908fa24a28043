package dorlanor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorlanor.model.DorlanorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row or column of choices, one of them marked; a tap marks it and tells the callback.
 */
public class DorlanorItemSelector extends LinearLayout {

    public interface DorlanorItemSelectCallback {
        void onItemSelected(Object item);
    }

    public final List<Object> items = new ArrayList<>();
    public int selected = -1;
    public DorlanorItemSelectCallback callback;

    public DorlanorItemSelector(Context context, int orientation) {
        this(context, null, orientation);
    }

    /** From a layout: attrs carry the view's id and size. */
    public DorlanorItemSelector(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
    }

    public void setCallback(DorlanorItemSelectCallback callback) {
        this.callback = callback;
    }

    /** Shows these choices; the marked one stays if it is still there, else the first is marked. */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        if (selected < 0 || selected >= items.size()) {
            selected = items.isEmpty() ? -1 : 0;
        }
        render();
    }

    /** Marks a choice without telling the callback. */
    public void select(int position) {
        selected = position;
        render();
    }

    public Object getSelectedItem() {
        return selected >= 0 && selected < items.size() ? items.get(selected) : null;
    }

    /** The text of one choice. */
    public void bindItem(TextView textView, Object item) {
        textView.setText(item instanceof DorlanorItem ? ((DorlanorItem) item).text : String.valueOf(item));
    }

    private void render() {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(i == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            bindItem(textView, items.get(i));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (callback != null) {
                        callback.onItemSelected(items.get(position));
                    }
                }
            });
            addView(textView);
        }
    }
}
