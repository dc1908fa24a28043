/*
 * Adapts a per-item click to a View.OnClickListener. The item position is fixed at construction
 * and passed, with the clicked view, to the callback on each click.
 */
package face.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    /**
     * listener
     */
    public final ItemClickCallback listener;
    /**
     * position
     */
    public final int position;

    public ClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(this.position, v);
    }

}
