/*
 * Declares the counter-sign staff row binding: an icon ImageView and a title TextView, plus the
 * bindable vm and itemListener that the concrete subclass reads. The setters are abstract so that
 * the subclass can record which value changed and schedule a rebind.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OACounterSignItemVM;

public abstract class OaHainanItemFlowstaffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public OACounterSignItemVM vm;

  @Bindable
  public OACounterSignItemVM.CounterSignItemListener itemListener;

  /**
   * Receives views that have already been located; _localFieldCount sets how many observable slots
   * the superclass tracks.
   */
  public OaHainanItemFlowstaffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setVm(@Nullable OACounterSignItemVM vm);

  public abstract void setItemListener(
      @Nullable OACounterSignItemVM.CounterSignItemListener itemListener);
}
