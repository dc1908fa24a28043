/*
 * Declares a row binding that carries six bindable values: title, subtitle, value, hintTitle and
 * hintValue as strings, and selected as a Boolean. It holds no view references; each value goes
 * through an abstract setter that a concrete subclass implements to refresh its layout.
 */
package com.calvera.oa.hainan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OaHainanItemNormalBinding extends ViewDataBinding {
  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  @Bindable
  public String value;

  /**
   * A boxed Boolean, so null is a state separate from false.
   */
  @Bindable
  public Boolean selected;

  @Bindable
  public String hintTitle;

  @Bindable
  public String hintValue;

  public OaHainanItemNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setValue(@Nullable String value);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setHintTitle(@Nullable String hintTitle);

  public abstract void setHintValue(@Nullable String hintValue);
}
