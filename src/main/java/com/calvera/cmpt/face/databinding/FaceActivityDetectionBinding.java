/*
 * Declares the data-binding class for one layout: final references to ten of its views, plus two
 * bindable variables, a FaceDetectionVM and its FaceDetectionCallback. The concrete subclass in
 * this package finds the views, passes them to the constructor, and implements the two abstract
 * setters so that setting a variable flags it and schedules a rebind.
 */
package com.calvera.cmpt.face.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.calvera.baselibrary.view.ShapeLayout;
import com.calvera.cmpt.face.ui.FaceDetectionVM;

public abstract class FaceActivityDetectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout flCameraContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFaceFrame;

  @NonNull
  public final ConstraintLayout clFaceRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewTopStatus;

  @NonNull
  public final TextView tvConfTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeLayout layoutShape;

  /**
   * Read by the subclass when a click arrives and handed to both included layouts; null is
   * allowed, and then clicks do nothing.
   */
  @Bindable
  public FaceDetectionVM.FaceDetectionCallback mActionHandler;

  /**
   * Use setViewModel instead of writing this field, because only the setter flags the change and
   * requests a rebind.
   */
  @Bindable
  public FaceDetectionVM mViewModel;

  /**
   * Each view argument is stored as given in a final field, so the views stay fixed for the
   * binding's life; _localFieldCount is the number of observable fields the subclass registers.
   */
  public FaceActivityDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout flCameraContainer, ImageView ivAvatar, ImageView ivFaceFrame,
      ConstraintLayout clFaceRoot, TextView tvStatus, View viewTopStatus, TextView tvConfTip,
      TextView tvTitle, ShapeLayout layoutShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.flCameraContainer = flCameraContainer;
    this.ivAvatar = ivAvatar;
    this.ivFaceFrame = ivFaceFrame;
    this.clFaceRoot = clFaceRoot;
    this.tvStatus = tvStatus;
    this.viewTopStatus = viewTopStatus;
    this.tvConfTip = tvConfTip;
    this.tvTitle = tvTitle;
    this.layoutShape = layoutShape;
  }

  public abstract void setActionHandler(
      @Nullable FaceDetectionVM.FaceDetectionCallback actionHandler);

  public abstract void setViewModel(@Nullable FaceDetectionVM viewModel);
}
