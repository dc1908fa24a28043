/*
 * Declares the views and bindable variables of the opinion entry screen. The edit box and list are
 * exposed, and the vm and OpinionVmCallback are set through the abstract setters, which the
 * implementing class provides.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.calvera.oa.hainan.vm.OAPostDocOpinionVm;

/**
 * Base binding for the opinion entry: its box, the stock opinions, the model and listener.
 */
public abstract class OaHainanActivityPostOpinionBinding extends ViewDataBinding {
    /**
     * The Impl keeps this box's text in step with vm.opinion in both directions.
     */
    @NonNull
    public final EditText etOpinion;

    /**
     * Filled by the screen's own code; no binding expression refers to it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    public OAPostDocOpinionVm mVm;

    /**
     * Receives the clear tap from the implementing class.
     */
    @Bindable
    public OAPostDocOpinionVm.OpinionVmCallback mListener;

    /**
     * Views are stored as passed, with no checks.
     */
    public OaHainanActivityPostOpinionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etOpinion, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOpinion = etOpinion;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(@Nullable OAPostDocOpinionVm vm);

    public abstract void setListener(@Nullable OAPostDocOpinionVm.OpinionVmCallback listener);
}
