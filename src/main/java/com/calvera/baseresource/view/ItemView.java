/*
 * A text view preset as a list row. The constructor applies fixed padding, minimum height, text
 * size and colours, a white background and an end-side arrow drawable, and makes the view
 * clickable; setTitle only sets its text.
 */
package com.calvera.baseresource.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvera.baseresource.R;

/**
 * One tappable row of a list screen: its title (android:text, or setTitle) and an arrow at the
 * end.
 */
public class ItemView extends AppCompatTextView {

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp values become pixels through density: at a density of 3, the 16 dp padding gives 48
        // px and the 48 dp minimum height gives 144 px.
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        setPadding(padding, 0, padding, 0);
        setMinHeight((int) (48 * density));
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(getResources().getColor(R.color.text_global_dark));
        setBackgroundResource(R.color.white);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.base_ic_item_arrow, 0);
        setClickable(true);
    }

    public void setTitle(String title) {
        setText(title);
    }
}
