package com.calvera.cmpt.face.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.core.lib.widget.LoadingDialog;
import base.core.bind.mvvm.factory.ViewModelFactories;
import face.api.FaceViewModel;

import com.calvera.bind.base.mvvm.BaseMvvmActivity;

/**
 * The base of the face screens: a data-bound screen whose view model works on the face
 * repository, and the camera permission's answer (granted starts the detection, denied cancels
 * it).
 */
public abstract class BaseFaceActivity<VDB extends ViewDataBinding, VM extends ViewModel> extends BaseMvvmActivity<VDB, VM> {

    @Override
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactories.getInstance(this).create(getModuleName(), FaceViewModel.class);
    }

    @Override
    public String getModuleName() {
        return "face";
    }

    /** Shows the detection part of the screen and starts the camera. */
    public abstract void startDetection();

    /** Turns to the other camera. */
    public abstract void switchCamera();

    /** Stops the detection and leaves the screen. */
    public abstract void onCancel3();

    /** Whether the screen closes by itself. */
    public abstract boolean isAutoCloseEnabled();

    /** The camera may be used. */
    public void onGranted() {
        startDetection();
    }

    /** The camera was refused: nothing can be detected. */
    public void onDenied() {
        onCancel3();
    }

    /** Tells the user a message. */
    public void onStart(String message) {
        showToast(message);
    }

    /** The screen's loading dialog, made when first asked for. */
    public LoadingDialog getLoadingDialog() {
        if (commonLoadingDialog == null) {
            commonLoadingDialog = new LoadingDialog(this);
        }
        return commonLoadingDialog;
    }
}
