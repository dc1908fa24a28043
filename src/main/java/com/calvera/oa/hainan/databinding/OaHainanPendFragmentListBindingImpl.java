/*
 * Binds the pending list's date filter to an OAPostDocPendingListVm and sends taps on the two date
 * texts to a PendingListListener. setListener and setViewModel store their value, set a bit and
 * request a rebind, and changes to the startDate and endDate fields reach onFieldChange.
 * executeBindings re-registers both fields of the current view model and rewrites both texts; it
 * installs the two click listeners only on a full rebind. The refresh layout and list are exposed
 * but never bound here.
 */
package com.calvera.oa.hainan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.ui.pending.OAPostDocPendingListVm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calvera.oa.hainan.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Binds the daily-office list's date filter (start, end); a tap on either asks the listener for a date.
 * Dirty bits: 0x1 startDate, 0x2 endDate, 0x4 listener replaced, 0x8 viewModel replaced; 0x10 full rebind.
 */
public class OaHainanPendFragmentListBindingImpl extends OaHainanPendFragmentListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots after the three tagged views, paging_layout to 3 and recycler_view to
        // 4, which is why mapBindings is sized 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paging_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;

    public OaHainanPendFragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OaHainanPendFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.pagingLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Swaps the all-ones start value for the full-rebind bit 0x10, so the first pass installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 maps to listener, matching the id setListener announces; the view model's id comes
        // from the BR class.
        if (3 == variableId) {
            setListener((OAPostDocPendingListVm.PendingListListener) variable);
        }
        else if (com.calvera.oa.hainan.BR.viewModel == variableId) {
            setViewModel((OAPostDocPendingListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OAPostDocPendingListVm.PendingListListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OAPostDocPendingListVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes of slot 0 (startDate, bit 0x1) or slot 1 (endDate, bit 0x2) are
        // accepted.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that arrive mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        OAPostDocPendingListVm.PendingListListener listener = mListener;
        OAPostDocPendingListVm viewModel = mViewModel;
        // All five bits pass this mask, so swapping the listener alone also rewrites the dates.
        if ((dirtyFlags & 0x1fL) != 0) {
            ObservableField<Date> startDate = viewModel != null ? viewModel.startDate : null;
            ObservableField<Date> endDate = viewModel != null ? viewModel.endDate : null;
            updateRegistration(0, startDate);
            updateRegistration(1, endDate);
            // One date-only formatter in the default locale serves both texts; a null field or
            // null date clears the text instead of being formatted.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            TextViewBindingAdapter.setText(this.mboundView1, startDate != null && startDate.get() != null ? format.format(startDate.get()) : null);
            TextViewBindingAdapter.setText(this.mboundView2, endDate != null && endDate.get() != null ? format.format(endDate.get()) : null);
        }
        // Set only on construction or invalidateAll. The lambdas read mListener at tap time, so a
        // later setListener takes effect without new listeners, and a tap with no listener does
        // nothing.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onStartDateClick();
                }
            });
            this.mboundView2.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onEndDateClick();
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
