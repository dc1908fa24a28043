/*
 * Declares the binding for the QR code page. It holds the QR image view passed in by the
 * implementing constructor and the page model, which the implementation binds to the head image
 * and the user name.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.qrcode.ConfWorkQRCodeShowVM;

/**
 * Base binding for the sign-in QR code page: the image the fragment draws the code into.
 */
public abstract class FragmentConfWorkQrcoeShowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQrcode;

    @Bindable
    public ConfWorkQRCodeShowVM mModel;

    public FragmentConfWorkQrcoeShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivQrcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrcode = ivQrcode;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; null is accepted.
     */
    public abstract void setModel(@Nullable ConfWorkQRCodeShowVM model);
}
