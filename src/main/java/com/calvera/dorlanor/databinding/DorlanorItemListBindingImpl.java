/*
 * Binds one dorlanor row to its DorlanorItemVm and to the list's ItemHandler. The id table maps
 * the title, subtitle and join views to slots 1 to 3, with slot 0 being the root layout. Only
 * vm.joined is watched. setVm, setHandler and changes of joined set dirty bits and request a
 * rebind, and executeBindings refreshes the texts, the join state and the listeners according to
 * those bits.
 */
package com.calvera.dorlanor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.dorlanor.BR;

/**
 * One dorlanor row: the root opens the item (handler.onOpen(vm)); views 1-3 the title, the
 * subtitle and the join button (报名, or 已报名 and off once vm.joined; handler.onJoin(vm)).
 * Dirty bits: 0x1 joined, 0x2 vm, 0x4 handler, 0x8 all.
 */
public class DorlanorItemListBindingImpl extends DorlanorItemListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_item_title, 1);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_item_subtitle, 2);
        sViewsWithIds.put(com.calvera.hebys.R.id.dorlanor_item_join, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rowLayout;

    public DorlanorItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DorlanorItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: vm.joined (0)
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setVm((com.calvera.dorlanor.vm.DorlanorItemVm) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.calvera.dorlanor.vm.DorlanorItemVm.ItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.dorlanor.vm.DorlanorItemVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.calvera.dorlanor.vm.DorlanorItemVm.ItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.joined; a change arrives with BR._all and asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        final com.calvera.dorlanor.vm.DorlanorItemVm vm = mVm;
        final com.calvera.dorlanor.vm.DorlanorItemVm.ItemHandler handler = mHandler;
        // 0xa is vm and all. The title and subtitle are not watched, so they are read only when
        // the row gets a vm; a change to vm.info shows only after setVm is called again.
        if ((dirtyFlags & 0xaL) != 0) {
            titleView.setText(vm != null ? vm.info.title : null);
            subtitleView.setText(vm != null ? vm.getSubtitle() : null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Re-registers slot 0 on the current row's joined field, so after a holder is reused
            // only the new item's join state drives the button.
            androidx.databinding.ObservableBoolean vmJoined = vm != null ? vm.joined : null;
            updateRegistration(0, vmJoined);
            // Example: joined true shows the joined string, disables the button and turns it grey;
            // false, or no vm, shows the join string with the button enabled in the primary color.
            boolean joined = vmJoined != null && vmJoined.get();
            joinView.setText(joined ? com.calvera.hebys.R.string.dorlanor_joined : com.calvera.hebys.R.string.dorlanor_join);
            joinView.setEnabled(!joined);
            joinView.setBackgroundColor(getColorFromResource(joinView, joined
                    ? com.calvera.hebys.R.color.base_grey_unable : com.calvera.hebys.R.color.colorPrimary));
        }
        // 0xe is vm, handler and all. The listeners capture both the vm and the handler of this
        // pass, so they must be rebuilt when either changes, or a reused row would open or join
        // its previous item.
        if ((dirtyFlags & 0xeL) != 0) {
            rowLayout.setOnClickListener(v -> {
                if (handler != null) {
                    handler.onOpen(vm);
                }
            });
            joinView.setOnClickListener(v -> {
                if (handler != null) {
                    handler.onJoin(vm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
