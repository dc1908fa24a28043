/*
 * A bottom-sheet popup listing items as plain text rows. A subclass supplies getItemText. show
 * builds the ListView on first use, fills an adapter with one string per item, and shows the popup
 * with the window dimmed. A tapped row closes the popup and passes the matching item to the
 * listener.
 */
package common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import core.common.ui.widget.base.BasePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items at the bottom of the screen, width × height (-1 fills); a tap hands the item to
 * the listener and closes the list.
 */
public abstract class BasePicker<T> extends BasePopup {

    public interface OnItemChosenListener<T> {
        void onChosen(T item);
    }

    public ListView listView;

    /**
     * width and height are pixel sizes or layout constants such as -1, which is MATCH_PARENT.
     */
    public BasePicker(Activity activity, int width, int height) {
        super(activity);
        setWidth(width);
        setHeight(height);
    }

    /** The text of an item. */
    public abstract String getItemText(T item);

    @Override
    public View createView() {
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return listView;
    }

    public void show(List<T> items, OnItemChosenListener<T> listener) {
        // createView assigns listView, so the content must exist before setAdapter is called;
        // otherwise listView would still be null here.
        if (getContentView() == null) {
            setContentView(createView());
        }
        // Texts follow the order of items, so a row's position is also the index of its item.
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(getItemText(item));
        }
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissing first runs BasePopup's dismiss listener, which restores the window alpha
            // to 1 before the listener gets the item.
            dismiss();
            listener.onChosen(items.get(position));
        });
        showAtGravity(Gravity.BOTTOM);
        // The dimming comes after showing; closing the popup undoes it.
        setBackgroundAlpha(0.5f);
    }
}
