package com.calvera.conferencework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input whose cursor moves to the end of its text when it gets the focus.
 */
public class AutoMoveCursorEditText extends AppCompatEditText {

    public AutoMoveCursorEditText(Context context) {
        super(context);
    }

    public AutoMoveCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getText() != null) {
            setSelection(getText().length());
        }
    }
}
