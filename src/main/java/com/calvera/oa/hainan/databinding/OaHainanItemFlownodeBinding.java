/*
 * Declares the flow-node row binding: an icon ImageView and a title TextView, plus the bindable vm
 * and itemListener that the concrete subclass reads. The setters are abstract so that the subclass
 * can mark its own dirty bits and request a rebind when either value changes.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.oa.hainan.vm.OAFlownodeItemVM;

public abstract class OaHainanItemFlownodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public OAFlownodeItemVM vm;

  @Bindable
  public OAFlownodeItemVM.FlownodeItemListener itemListener;

  /**
   * The caller passes in the views it has already located; _localFieldCount sets how many
   * observable slots the binding tracks.
   */
  public OaHainanItemFlownodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setVm(@Nullable OAFlownodeItemVM vm);

  public abstract void setItemListener(
      @Nullable OAFlownodeItemVM.FlownodeItemListener itemListener);
}
