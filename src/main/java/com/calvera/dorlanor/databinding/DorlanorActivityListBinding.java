/*
 * Holds the nine views of the dorlanor list screen, found by id, and the DorlanorListVm that the
 * implementation reads. The implementation passes the views to the constructor in a fixed order
 * and implements setVm. Other code reaches the views through these final fields.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvera.dorlanor.vm.DorlanorListVm;
import com.calvera.dorlanor.widget.DorlanorFilterView;
import com.calvera.dorlanor.widget.DorlanorPager;

/**
 * Base binding for the dorlanor list screen: its views, and the view model whose year and status
 * it shows.
 */
public abstract class DorlanorActivityListBinding extends ViewDataBinding {
    @NonNull
    public final TextView moreView;
    @NonNull
    public final TextView yearView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final DorlanorFilterView filterView;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final DorlanorPager pager;

    /**
     * The current view model. It is null until setVm is called, and while it is null the
     * implementation shows an empty year and hides the status view.
     */
    public DorlanorListVm mVm;

    public DorlanorActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView moreView, TextView yearView, TextView statusView, TextView dateView,
        DorlanorFilterView filterView, TextView typeView, RecyclerView recyclerView, TextView emptyView,
        DorlanorPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreView = moreView;
        this.yearView = yearView;
        this.statusView = statusView;
        this.dateView = dateView;
        this.filterView = filterView;
        this.typeView = typeView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.pager = pager;
    }

    /**
     * Stores the view model and schedules a rebind; the views change on the next binding pass, not
     * at once.
     */
    public abstract void setVm(@Nullable DorlanorListVm vm);
}
