/*
 * The abstract binding for the exam application detail layout. It holds the bound photo ImageView
 * and the two bindable variables, viewModel and handler. Their setters, and the scheduling of
 * rebinds, are left to ExamapplyFragmentExamApplyDetailBindingImpl.
 */
package com.calvera.examapply.xuzhou.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.examapply.xuzhou.fragment.applydetail.ExamApplyDetailVM;

/**
 * Base binding of the exam application form: the photo view, its model and the handler of its
 * rows and button.
 */
public abstract class ExamapplyFragmentExamApplyDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView photoView;

    @Bindable
    public ExamApplyDetailVM mViewModel;
    @Bindable
    public ExamApplyDetailVM.Callback mHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the implementation
     * passes 18.
     */
    public ExamapplyFragmentExamApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setViewModel(@Nullable ExamApplyDetailVM viewModel);

    public abstract void setHandler(@Nullable ExamApplyDetailVM.Callback handler);
}
