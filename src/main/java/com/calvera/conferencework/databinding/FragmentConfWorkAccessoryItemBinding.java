/*
 * Declares the data-binding contract for one accessory row. The three text views and the image are
 * taken once in the constructor and kept as final references for the binding's whole life. The
 * row's ConfWorkAccessoryItemVM and its listener are exposed as bindable properties, and the two
 * abstract setters are the only way shown to attach them, so a concrete subclass decides how they
 * reach the views.
 */
package com.calvera.conferencework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.accessory.ConfWorkAccessoryItemVM;

/**
 * Base binding for one accessory row. It exposes the texts the row fills and the file image.
 */
public abstract class FragmentConfWorkAccessoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView createDateText;
    @NonNull
    public final ImageView accessoryImage;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ConfWorkAccessoryItemVM mViewModel;
    @Bindable
    public ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener mHandler;

    public FragmentConfWorkAccessoryItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView sizeText, TextView createDateText, ImageView accessoryImage,
        TextView titleText) {
        // The local field count sizes the base class's table of observed fields, one slot per
        // field a subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeText = sizeText;
        this.createDateText = createDateText;
        this.accessoryImage = accessoryImage;
        this.titleText = titleText;
    }

    /**
     * Both setters accept null, which detaches the current object.
     */
    public abstract void setViewModel(@Nullable ConfWorkAccessoryItemVM viewModel);

    public abstract void setHandler(
        @Nullable ConfWorkAccessoryItemVM.ConfWorkAccessoryItemListener handler);
}
