/*
 * Click listener that keeps a fixed position given at construction and forwards every click, with
 * that position and the clicked view, to its PositionClickCallback.
 */
package app.oa.view.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;

    public final PositionClickCallback listener;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface PositionClickCallback {
        void onItemClick(int position, View v);
    }
}
