/*
 * Binds one certificate row. setItem and setHandler each set a bit in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits under the lock. Bit 0 is the item, bit 1
 * the handler and bit 2 a full refresh. Nothing is observed: the name is read from the item's
 * plain name field on each pass, so the screen changes only after setItem or invalidateAll.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvera.membership.BR;

/**
 * One certificate row: the root is the row (click: handler.openCertificate(item)), view 1 the
 * name (item.name).
 */
public class MemberItemCommitteeCertBindingImpl extends MemberItemCommitteeCertBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view is found by id and stored at slot 1; the root row is slot 0.
        sViewsWithIds.put(com.calvera.membership.R.id.member_cert_name, 1);
    }
    @NonNull
    public final android.widget.LinearLayout rowLayout;

    public MemberItemCommitteeCertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MemberItemCommitteeCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is in both masks, so the first pass sets the name and the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((lib.app.membership.ui.committee.certificates.CertificateItem) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((lib.app.membership.ui.committee.certificates.CertificateItem.ItemHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable lib.app.membership.ui.committee.certificates.CertificateItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable lib.app.membership.ui.committee.certificates.CertificateItem.ItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change is ever reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final lib.app.membership.ui.committee.certificates.CertificateItem vm = mItem;
        final lib.app.membership.ui.committee.certificates.CertificateItem.ItemHandler listener = mHandler;
        // 0x5 is bits 0 and 2: only a new item or a full refresh rewrites the name, and a null
        // item clears it.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(vm != null ? vm.name : null);
        }
        // 0x7 adds the handler bit because the lambda captures both item and handler. The row
        // always has a listener, which does nothing while the handler is null.
        if ((dirtyFlags & 0x7L) != 0) {
            rowLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.openCertificate(vm);
                }
            });
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
