/*
 * A bottom popup of choices built around a vertical DorlanorItemSelector inside a ScrollView. A
 * subclass provides bindItem for each row's text. show marks the starting choice, loads the items,
 * and wraps the caller's callback. A tap therefore marks the row, reports the item, and then
 * closes the popup.
 */
package dorlanor.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import core.common.ui.widget.base.BasePopup;

import java.util.List;

/**
 * A popup list of choices at the bottom of the screen: a tap on one tells the callback and closes
 * the popup. A subclass gives each row its text.
 */
public abstract class DorlanorPopupBase extends BasePopup {

    public final DorlanorItemSelector selector;

    public DorlanorPopupBase(Activity activity, int width, int height) {
        super(activity);
        setWidth(width);
        setHeight(height);
        // The anonymous subclass forwards bindItem to this popup, so the popup subclass decides
        // each row's text.
        selector = new DorlanorItemSelector(activity, LinearLayout.VERTICAL) {
            @Override
            public void bindItem(TextView textView, Object item) {
                DorlanorPopupBase.this.bindItem(textView, item);
            }
        };
    }

    public abstract void bindItem(TextView textView, Object item);

    @Override
    public View createView() {
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(Color.WHITE);
        // The ScrollView lets a list taller than the popup scroll.
        scrollView.addView(selector);
        return scrollView;
    }

    public void show(List<?> items, int selected, final DorlanorItemSelector.DorlanorItemSelectCallback callback) {
        // The selection is set before the items, because setItems keeps it only when it is in
        // range. For example, selected 5 with 3 items becomes 0, and an empty list gives -1.
        selector.select(selected);
        selector.setItems(items);
        // Each show replaces the previous callback, so only the latest caller is told of a tap.
        selector.setCallback(new DorlanorItemSelector.DorlanorItemSelectCallback() {
            @Override
            public void onItemSelected(Object item) {
                callback.onItemSelected(item);
                dismiss();
            }
        });
        showAtGravity(Gravity.BOTTOM);
    }
}
