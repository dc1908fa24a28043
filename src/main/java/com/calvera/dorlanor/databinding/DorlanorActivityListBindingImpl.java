/*
 * Connects the list screen's views to DorlanorListVm. The static table maps the nine view ids to
 * binding slots 1 to 9, with slot 0 being the root layout; the constructor hands these views to
 * the base class and marks everything dirty. setVm and changes of the two watched fields set dirty
 * bits and request a rebind. executeBindings then refreshes only the views whose bits are set, and
 * re-registers the watched fields so that changes to the current vm's year and showStatus keep
 * coming.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.dorlanor.BR;

/**
 * The dorlanor list screen: views 1-9 by id; the year (vm.year, "" until it is known) and the
 * status area (shown while vm.showStatus). Dirty bits: 0x1 year, 0x2 showStatus, 0x4 vm, 0x8 all.
 */
public class DorlanorActivityListBindingImpl extends DorlanorActivityListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_more, 1);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_year, 2);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_status, 3);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_date, 4);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_filter, 5);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_type, 6);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_recycler, 7);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_empty, 8);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_list_pager, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DorlanorActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DorlanorActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: vm.year (0), vm.showStatus (1)
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.calvera.dorlanor.widget.DorlanorFilterView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.calvera.dorlanor.widget.DorlanorPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills the year and the status even if
        // setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all bit alone already selects both blocks of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.calvera.dorlanor.vm.DorlanorListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.dorlanor.vm.DorlanorListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is vm.year and slot 1 is vm.showStatus, matching the numbers given to
                // updateRegistration; a true return tells the base class that a rebind is needed.
                return onChangeDirty(0x1L, fieldId);
            case 1 :
                return onChangeDirty(0x2L, fieldId);
        }
        return false;
    }
    private boolean onChangeDirty(long flag, int fieldId) {
        // Observable fields report a change with BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives during the
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.dorlanor.vm.DorlanorListVm vm = mVm;
        // 0xd is year, vm and all, so a new vm re-reads the year just as a change of the year
        // does.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableInt vmYear = vm != null ? vm.year : null;
            // Moves slot 0's listener to the current vm's field and drops the old vm's, so only
            // the vm being shown triggers rebinds.
            updateRegistration(0, vmYear);
            int year = vmYear != null ? vmYear.get() : 0;
            // Example: a vm with year 0, or no vm at all, shows an empty year; any positive year
            // shows the number followed by 年.
            yearView.setText(year > 0 ? year + "年" : "");
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.ObservableField<java.lang.Boolean> vmShowStatus = vm != null ? vm.showStatus : null;
            updateRegistration(1, vmShowStatus);
            // A null vm or a null value unboxes to false, so the status view stays gone until
            // showStatus is true.
            boolean show = safeUnbox(vmShowStatus != null ? vmShowStatus.get() : null);
            statusView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
