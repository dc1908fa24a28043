/*
 * Declares the binding for the conf user-info include, with two bindable variables set through
 * abstract setters: a FaceSignInBinder and its RetryCallback. The detection binding passes
 * vm.faceSource and its action handler into them.
 */
package com.calvera.cmpt.face.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import face.viewmodel.FaceSignInBinder;

public abstract class FaceViewConfUserInfoBinding extends ViewDataBinding {
  @Bindable
  public FaceSignInBinder mUserInfo;

  @Bindable
  public FaceSignInBinder.RetryCallback mUserInfoListener;

  public FaceViewConfUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserInfoListener(@Nullable FaceSignInBinder.RetryCallback userInfoListener);

  public abstract void setUserInfo(@Nullable FaceSignInBinder userInfo);
}
