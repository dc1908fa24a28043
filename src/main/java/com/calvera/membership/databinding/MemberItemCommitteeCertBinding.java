/*
 * Holds the name view of a certificate row and declares the item and its handler as public fields
 * that the subclass sets in its setters and reads when binding.
 */
package com.calvera.membership.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lib.app.membership.ui.committee.certificates.CertificateItem;

/**
 * Base binding for one certificate row: its name, tapped to open it.
 */
public abstract class MemberItemCommitteeCertBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    public CertificateItem mItem;
    public CertificateItem.ItemHandler mHandler;

    /**
     * The subclass passes the name view it found by id; the row itself is kept in the subclass.
     */
    public MemberItemCommitteeCertBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setItem(@Nullable CertificateItem item);

    public abstract void setHandler(@Nullable CertificateItem.ItemHandler handler);
}
