/*
 * LinearLayoutManager that sizes the RecyclerView to show at most maxVisibleItems rows. With items
 * present, it measures the first rows itself and reports their summed height, padded by a quarter,
 * with the width taken from the width spec. With no items it falls back to normal measuring.
 */
package app.oa.view.flownode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.oa.hainan.ui.OAPostChooseFileDialog;

public class LimitedHeightLayoutManager extends LinearLayoutManager {

    public final int maxVisibleItems;

    public LimitedHeightLayoutManager(OAPostChooseFileDialog oaPostChooseFileDialog, Context context, int vertical, boolean b, int maxVisibleItems) {
        super(context, vertical, b);
        this.maxVisibleItems = maxVisibleItems;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // For example, 10 items with maxVisibleItems 4 and each row measured at 40 px give a
        // height of 4 × 50 = 200 px.
        int itemCount = state.getItemCount();
        if (itemCount > 0) {
            // Get the count of visible items (we use maxVisibleItems as the max)
            int specifiedItemCount = Math.min(itemCount, maxVisibleItems);

            // Get the summed height of all visible views
            int height = 0;
            int width = 0;
            for (int i = 0; i < specifiedItemCount; i++) {
                ViewGroup view = (ViewGroup) recycler.getViewForPosition(i);
                if (view != null) {
                    measureChild(view, 0, 0);
                    int measuredWidth = View.MeasureSpec.getSize(widthSpec);
                    int measuredHeight = view.getMeasuredHeight();
                    width = width > measuredWidth ? width : measuredWidth;
                    // The compound assignment truncates the running sum back to int.
                    height += measuredHeight * 1.25;
                }
                // Apply the size accumulated so far
                setMeasuredDimension(width, height);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }
}
