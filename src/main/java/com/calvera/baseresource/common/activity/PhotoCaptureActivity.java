/*
 * Works in two steps. onCreate sends the user to the camera or to the album, and the image ends up
 * in a cache file. onActivityResult then cuts that file to a centred 3:4 rectangle, saves the cut
 * as a new JPEG and finishes with its address. The cache path is saved with the instance state, so
 * a result that arrives after the system recreates this screen still finds the file. A cancel or
 * an IO failure ends with RESULT_CANCELED.
 */
package com.calvera.baseresource.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a photo from the album or the camera and cuts it to a portrait rectangle (3:4, as on an
 * ID photo), then returns it as a file:// address in the result's data.
 */
public class PhotoCaptureActivity extends Activity {

    public enum CaptureMode {
        /** from the album, cut to the rectangle */
        ZOOM_AFTER_PICTURE_RECT_CAPTURE,
        /** from the camera, cut to the rectangle */
        ZOOM_AFTER_TAKE_RECT_PHOTO
    }

    public static final String EXTRA_MODE = "capture_mode";
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final String KEY_PHOTO_FILE = "photo_file";

    /**
     * Set in onCreate, either fresh or restored, before any result arrives.
     */
    public File photoFile;

    public static void start(Fragment fragment, CaptureMode mode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PhotoCaptureActivity.class);
        intent.putExtra(EXTRA_MODE, mode.name());
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreate after the picker was opened: restore the file and return, so that no second
        // picker is launched.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_PHOTO_FILE));
            return;
        }
        photoFile = new File(getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        // Any mode other than the camera one, including a missing extra, opens the album.
        if (CaptureMode.ZOOM_AFTER_TAKE_RECT_PHOTO.name().equals(getIntent().getStringExtra(EXTRA_MODE))) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes straight into photoFile through a FileProvider uri;
            // getUriForFile throws unless a provider is registered under this package name plus
            // .fileprovider.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_ALBUM);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_FILE, photoFile.getPath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            // Album results arrive as a content uri and are copied into photoFile first; camera
            // results are already in it.
            if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                copy(data.getData(), photoFile);
            }
            // If the album gave no uri, photoFile was never written, so decoding fails and the
            // result is cancelled.
            File cut = cutToRect(photoFile);
            Intent result = new Intent();
            result.setData(Uri.fromFile(cut));
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void copy(Uri uri, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(to)) {
            // openInputStream can return null; the check sits inside the try, so the output stream
            // is still closed.
            if (in == null) {
                throw new IOException("cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The largest centred 3:4 portrait rectangle of the photo. */
    private File cutToRect(File photo) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(photo.getPath());
        if (source == null) {
            throw new IOException("not an image: " + photo);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // Wider than 3:4 keeps the height and narrows the width, so 4000x3000 becomes 2250x3000;
        // otherwise the width is kept, so 3000x5000 becomes 3000x4000.
        if (width * 4 > height * 3) {
            width = height * 3 / 4;
        } else {
            height = width * 4 / 3;
        }
        // The offsets centre the cut: for 4000x3000 the left edge is (4000-2250)/2 = 875 and the
        // top is 0; max(1, ...) stops a tiny image, such as 1x1, from giving a zero size.
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        File out = new File(getCacheDir(), "capture_rect_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // JPEG at quality 90 out of 100, written to a new file so the uncut photo is left as
            // it was.
            cut.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out;
    }
}
