package com.calvera.cmpt.face.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import face.viewmodel.FaceRegisterBinder;

import com.calvera.cmpt.face.ui.FaceDetectionVM;

/**
 * Binding for the register user info include: the details to confirm and the handler of the
 * confirm and cancel buttons. The parent binding sets both variables, and either may be null.
 */
public abstract class FaceViewRegisterUserInfoBinding extends ViewDataBinding {
  @Bindable
  public FaceRegisterBinder mUserInfo;

  @Bindable
  public FaceDetectionVM.FaceDetectionCallback mActionHandler;

  public FaceViewRegisterUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserInfo(@Nullable FaceRegisterBinder userInfo);

  public abstract void setActionHandler(@Nullable FaceDetectionVM.FaceDetectionCallback actionHandler);
}
