/*
 * Keeps items in one list that both the row count and binding read. setData replaces that list and
 * redraws every row; addData appends to it and announces only the new range.
 */
package com.calvera.bind.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose rows are data-bound layouts: getItemLayoutId gives a row's layout, bindItem
 * hands the row its item.
 */
public abstract class BaseBindAdapter<T> extends RecyclerView.Adapter<BaseBindViewHolder> {

    /**
     * Direct edits to this list are not announced to the RecyclerView; change it through setData
     * or addData, or notify after editing.
     */
    public final List<T> data = new ArrayList<>();

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(BaseBindViewHolder holder, T item);

    @NonNull
    @Override
    public BaseBindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so the row's layout params fit the list, but not attached;
        // RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                getItemLayoutId(viewType), parent, false);
        return new BaseBindViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindViewHolder holder, int position) {
        bindItem(holder, data.get(position));
        // Applies what bindItem set right away rather than on the next frame, so the row is not
        // drawn with a recycled row's old values.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** The rows show these items; null shows none. */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void addData(List<T> items) {
        if (items != null && !items.isEmpty()) {
            // Example: 10 items plus 3 new ones notifies an insert of 3 at 10; a null or empty
            // list notifies nothing.
            int start = data.size();
            data.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }
}
