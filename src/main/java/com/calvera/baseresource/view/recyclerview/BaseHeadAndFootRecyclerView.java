/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and puts headAdapter between the list and the
 * caller's adapter. When a head view is set it takes position 0, and every inner position moves
 * down by headCount(). The inner adapter's change events pass through the forward observer, which
 * adds the same offset before it notifies the list. Swipes, and downward scrolls that reach the
 * bottom, go to one OnPullActionListener. A tapped row's position is turned back into an inner
 * position before it reaches the data-item listener. Call setLayoutManager here rather than on
 * recyclerView, so that a grid gets the lookup that lets the head span its columns.
 */
package com.calvera.baseresource.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull to refresh and a head view above its rows (in a grid the head spans every
 * column). A tap on a row reaches the data-item listener with the row's data position; scrolling
 * to the end asks for more when load more is on.
 */
public class BaseHeadAndFootRecyclerView extends SwipeRefreshLayout {

    /**
     * Callbacks for the two pull gestures: onRefresh comes from the swipe, onLoadMore from
     * scrolling down to the last row.
     */
    public interface OnPullActionListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * position is the inner adapter's position, with the head row already taken off.
     */
    public interface OnDataItemClickListener {
        void onDataItemClick(View view, int position);
    }

    /**
     * Made in the constructor as this layout's only child, filling it; its adapter is set there to
     * headAdapter.
     */
    public final RecyclerView recyclerView;
    /**
     * Installed on recyclerView in the constructor; the caller's adapter becomes its inner one
     * through setAdapter.
     */
    public final HeadAdapter headAdapter = new HeadAdapter();
    /**
     * headAdapter reads this on every count, type and bind, so change it through setHeadView,
     * which also redraws the list.
     */
    public View headView;
    /**
     * Read on every scroll event; it starts false, so onLoadMore stays silent until
     * setEnableLoadMore(true).
     */
    public boolean enableLoadMore;
    public OnPullActionListener pullActionListener;
    public OnDataItemClickListener dataItemClickListener;

    public BaseHeadAndFootRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BaseHeadAndFootRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setAdapter never replaces this wrapper; it only swaps the wrapper's inner adapter.
        recyclerView.setAdapter(headAdapter);
        // SwipeRefreshLayout shows its spinner by itself when pulled; this listener only starts
        // the reload, and stopRefresh has to be called to hide the spinner.
        setOnRefreshListener(() -> {
            if (pullActionListener != null) {
                pullActionListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 keeps upward scrolls and passes with no movement from asking;
                // canScrollVertically(1) returning false means the list cannot move further down.
                if (enableLoadMore && pullActionListener != null && dy > 0 && !view.canScrollVertically(1)) {
                    pullActionListener.onLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Only a GridLayoutManager gets the lookup; other managers lay the head out as an ordinary
        // first row.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: with a head and 3 columns, position 0 spans 3 and each data row
                    // spans 1; with no head, isHead is false for every position.
                    return headAdapter.isHead(position) ? grid.getSpanCount() : 1;
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The list keeps the same adapter object, so the layout manager and the scroll listener
        // stay attached.
        headAdapter.setInner(adapter);
    }

    /** The view above the rows; the same view again changes nothing. */
    public void setHeadView(View view) {
        if (headView == view) {
            return;
        }
        headView = view;
        // Adding or removing the head moves every position by one, so the whole list is redrawn
        // rather than a single row.
        headAdapter.notifyDataSetChanged();
    }

    public void setEnableRefresh(boolean enable) {
        // SwipeRefreshLayout ignores the pull gesture while it is disabled.
        setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnPullActionListener(OnPullActionListener listener) {
        pullActionListener = listener;
    }

    public void setOnDataItemClickListener(OnDataItemClickListener listener) {
        dataItemClickListener = listener;
    }

    public void startRefresh() {
        // Shows the spinner without calling onRefresh.
        setRefreshing(true);
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    /** The head view, then the rows of the inner adapter. */
    public class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type of the head row; onCreateViewHolder builds the head frame for this value, so
         * inner adapters need to use other values.
         */
        static final int TYPE_HEAD = Integer.MIN_VALUE;
        /**
         * Null until setAdapter gives one; getItemCount counts a null inner adapter as zero rows.
         */
        RecyclerView.Adapter inner;
        /**
         * Registered on the inner adapter by setInner. It moves each range by headCount() before
         * passing it on: with a head, an insert of 2 rows at inner 0 becomes an insert of 2 at 1.
         */
        final RecyclerView.AdapterDataObserver forward = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A moved range is not offset; the whole list is redrawn instead.
                notifyDataSetChanged();
            }
        };

        void setInner(RecyclerView.Adapter adapter) {
            // Unregistering from the old adapter stops its later changes from reaching this list;
            // it also lets the same adapter be set again, since registering an observer that is
            // already registered throws.
            if (inner != null) {
                inner.unregisterAdapterDataObserver(forward);
            }
            inner = adapter;
            if (inner != null) {
                inner.registerAdapterDataObserver(forward);
            }
            // Redraws everything, because the row count and view types may both differ.
            notifyDataSetChanged();
        }

        int headCount() {
            return headView == null ? 0 : 1;
        }

        boolean isHead(int position) {
            return position < headCount();
        }

        @Override
        public int getItemCount() {
            // Example: a head and 5 inner rows gives 6; no head and no inner adapter gives 0.
            return headCount() + (inner == null ? 0 : inner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            // With a head, position 3 asks the inner adapter for the type of its position 2.
            return isHead(position) ? TYPE_HEAD : inner.getItemViewType(position - headCount());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                // A view can have only one parent, so the head is taken out of any earlier frame
                // before it is added to the new one.
                if (headView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) headView.getParent()).removeView(headView);
                }
                // The head sits in its own full-width frame, so it gets RecyclerView layout params
                // while headView keeps its own.
                FrameLayout holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.addView(headView);
                return new RecyclerView.ViewHolder(holder) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (isHead(position)) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                // If the frame already holds the head, nothing changes; otherwise a holder created
                // later has taken the head, so it is moved back into this frame.
                if (headView.getParent() != frame) {
                    if (headView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) headView.getParent()).removeView(headView);
                    }
                    frame.removeAllViews();
                    frame.addView(headView);
                }
                return;
            }
            // The inner bind gets the inner position: with a head, list position 1 binds inner row
            // 0.
            inner.onBindViewHolder(holder, position - headCount());
            // Set after the inner bind, so it replaces any click listener the inner adapter put on
            // the row's root view. The position is read at tap time, so a row that has moved since
            // binding reports where it is now. A holder that is no longer in the adapter gives -1,
            // which the >= 0 check drops.
            holder.itemView.setOnClickListener(v -> {
                int dataPosition = holder.getAdapterPosition() - headCount();
                if (dataItemClickListener != null && dataPosition >= 0) {
                    dataItemClickListener.onDataItemClick(v, dataPosition);
                }
            });
        }
    }
}
