package com.calvera.conference.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label that takes the width of another text, so that labels of a column line up.
 */
public class JustifyTextView extends AppCompatTextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    /** Makes view as wide as text would be in its font. */
    public void matchWidth(JustifyTextView view, String text) {
        view.setWidth((int) Math.ceil(view.getPaint().measureText(text)) + view.getPaddingLeft() + view.getPaddingRight());
    }
}
