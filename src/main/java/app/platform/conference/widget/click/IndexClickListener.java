/*
 * Click listener that reports a fixed position: each click passes the position given at
 * construction and the clicked view to the callback.
 */
package app.platform.conference.widget.click;

import android.view.View;

/**
 * ItemClick
 */
public final class IndexClickListener implements View.OnClickListener {

    public final Callback callback;
    public final int position;

    public IndexClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface Callback {
        void onItemClick(int position, View v);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
