/*
 * Binds one member list row. The three setters each set a bit in mDirtyFlags and request a rebind,
 * and executeBindings takes and clears those bits under the lock and updates only what depends on
 * them. Bit 0 is vm, bit 1 showAll, bit 2 listener and bit 3 a full refresh. The view model's
 * values are read once per pass and never observed, so a later change to name, unitName or
 * branchName appears only after another setter call or invalidateAll.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;

/**
 * One member row: the root is the row (click: listener.onItemClick(vm)); views 1-3 the name
 * (vm.name), the unit (vm.unitName) and the branch (vm.branchName, shown only with showAll).
 */
public class MemberItemBindingImpl extends MemberItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calvera.membership.R.id.member_item_name, 1);
        sViewsWithIds.put(com.calvera.membership.R.id.member_item_unit, 2);
        sViewsWithIds.put(com.calvera.membership.R.id.member_item_branch, 3);
    }
    @NonNull
    public final android.widget.LinearLayout rowLayout;

    public MemberItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0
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
                // Bit 3 is in all three masks, so the first pass sets the texts, the branch
                // visibility and the click listener.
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
            setVm((com.calvera.membership.ui.member.list.MemberItemVM) variable);
        }
        else if (BR.showAll == variableId) {
            setShowAll((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.calvera.membership.ui.member.list.MemberItemVM.ItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.calvera.membership.ui.member.list.MemberItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShowAll(boolean ShowAll) {
        this.mShowAll = ShowAll;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable com.calvera.membership.ui.member.list.MemberItemVM.ItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.calvera.membership.ui.member.list.MemberItemVM vm = mVm;
        final com.calvera.membership.ui.member.list.MemberItemVM.ItemListener listener = mListener;
        // 0x9 is bits 0 and 3: name and unit change only with a new vm or a full refresh, and a
        // null vm clears them.
        if ((dirtyFlags & 0x9L) != 0) {
            nameText.setText(vm != null ? vm.name.getValue() : null);
            unitText.setText(vm != null ? vm.unitName.getValue() : null);
        }
        // 0xb adds bit 1, so toggling showAll reapplies the branch; with showAll false the branch
        // text is still set, but the view is GONE.
        if ((dirtyFlags & 0xbL) != 0) {
            branchText.setText(vm != null ? vm.branchName.getValue() : null);
            branchText.setVisibility(mShowAll ? View.VISIBLE : View.GONE);
        }
        // 0xf covers every bit because the lambda captures vm and listener. The row always gets a
        // listener, and a click does nothing while listener is null.
        if ((dirtyFlags & 0xfL) != 0) {
            rowLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(vm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
