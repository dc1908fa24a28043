/*
 * Focus listener bound to a fixed position: each focus gain or loss on the view is forwarded to
 * the PositionFocusCallback with that position, the view and the new focus state.
 */
package app.oa.view.click;

import android.view.View;

public final class PositionFocusListener implements View.OnFocusChangeListener {
    public final PositionFocusCallback callback;

    public final int position;

    public PositionFocusListener(PositionFocusCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        callback.onItemFocusChange(position, v, hasFocus);
    }

    public interface PositionFocusCallback {
        void onItemFocusChange(int position, View v, boolean hasFocus);
    }
}
