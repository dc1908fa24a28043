/*
 * Keeps the binding whose root view is this holder's item view, so an adapter can reach the row's
 * bound layout from its holder.
 */
package com.calvera.bind.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row drawn by a data-bound layout.
 */
public class BaseBindViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BaseBindViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
