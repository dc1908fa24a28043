/*
 * A RecyclerView that wraps each adapter set on it in a HeadAdapter. One long-lived headContainer
 * frame holds the head view at position 0, and every adapter position moves down by
 * getHeadCount(). The inner adapter's change events are passed on with the same offset, and
 * findRow turns an inner position back into a list row. The constructor installs a
 * LinearLayoutManager.
 */
package com.calvera.baseresource.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that lays its rows out one under another unless told otherwise, with an
 * optional head view above its rows. The adapter given is wrapped: its positions stay the rows'
 * positions, the head (once set) comes first. Whether it may be pulled to refresh or to load more
 * is a setting of its own (it has no pull gestures).
 */
public class IRecyclerView extends RecyclerView {

    /**
     * Set only through setHeadView; while it is non-null, getHeadCount returns 1.
     */
    public View headView;
    public boolean enableLoadMore;
    public boolean enableRefresh;
    /**
     * One frame serves as the head row's item view for the whole life of this list; head views are
     * swapped inside it.
     */
    public final FrameLayout headContainer;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Vertical linear layout by default; a later setLayoutManager call replaces it.
        setLayoutManager(new LinearLayoutManager(context));
        headContainer = new FrameLayout(context);
        // RecyclerView.LayoutParams let the frame be an item view, as wide as the list and as tall
        // as the head.
        headContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setHeadView(View view) {
        headView = view;
        // The frame is emptied first so that only the newest head shows.
        headContainer.removeAllViews();
        headContainer.addView(view);
        // Redraws the whole list, because the head row can move every position by one; with no
        // adapter yet, the next setAdapter draws the head.
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** The rows before the adapter's first: the head, once there is one. */
    public int getHeadCount() {
        return headView == null ? 0 : 1;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Each call wraps the given adapter in a new HeadAdapter, so the list never holds the
        // caller's adapter directly; null clears the list.
        super.setAdapter(adapter == null ? null : new HeadAdapter(adapter));
    }

    /** The row of the given adapter's position on screen, or null. */
    public ViewHolder findRow(int position) {
        // Example: with a head, inner position 2 is list position 3.
        return findViewHolderForAdapterPosition(position + getHeadCount());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private final class HeadAdapter extends Adapter<ViewHolder> {
        // View type of the head row; onCreateViewHolder answers it with the shared headContainer.
        private static final int TYPE_HEAD = Integer.MIN_VALUE;
        private final Adapter inner;

        HeadAdapter(Adapter inner) {
            this.inner = inner;
            // Each inner range is moved by the head count at the time of the event: with a head, a
            // change at inner 0 becomes a change at 1. Payloads pass through unchanged.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + getHeadCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + getHeadCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeadCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeadCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // Both ends of a move get the head count added.
                    notifyItemMoved(fromPosition + getHeadCount(), toPosition + getHeadCount());
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return position < getHeadCount() ? TYPE_HEAD : inner.getItemViewType(position - getHeadCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                // A view may have only one parent, so the shared frame is detached from any
                // earlier one before a new head holder wraps it.
                if (headContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headContainer.getParent()).removeView(headContainer);
                }
                return new ViewHolder(headContainer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The head row needs no binding, because its frame already holds the head view.
            if (position >= getHeadCount()) {
                inner.onBindViewHolder(holder, position - getHeadCount());
            }
        }

        @Override
        public int getItemCount() {
            // Example: 4 inner rows plus a head gives 5.
            return inner.getItemCount() + getHeadCount();
        }
    }
}
