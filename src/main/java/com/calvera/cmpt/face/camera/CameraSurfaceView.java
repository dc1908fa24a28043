package com.calvera.cmpt.face.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import lib.core.face.detect.camera.CameraManager;

/**
 * The camera's preview: the preview runs on this surface while it exists, and the camera is let
 * go when it goes.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraManager.startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CameraManager.startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager.release();
    }
}
