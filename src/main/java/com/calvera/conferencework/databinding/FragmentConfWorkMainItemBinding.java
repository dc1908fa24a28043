package com.calvera.conferencework.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.conferencework.ui.fragement.list.ConfWorkMainItemVM;

/**
 * Base binding for one row of the conference list: its row model and the row's tap listener.
 */
public abstract class FragmentConfWorkMainItemBinding extends ViewDataBinding {

    @Bindable
    public ConfWorkMainItemVM mModel;
    @Bindable
    public ConfWorkMainItemVM.OnItemClickListener mListener;

    public FragmentConfWorkMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable ConfWorkMainItemVM model);

    public abstract void setListener(@Nullable ConfWorkMainItemVM.OnItemClickListener listener);
}
