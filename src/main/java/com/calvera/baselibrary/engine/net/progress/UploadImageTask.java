/*
 * Prepares one image for upload and routes the server's answer to its listeners. compress is
 * called off the main thread by the upload manager. It takes the bitmap if one is set, or else
 * decodes the file with power-of-two subsampling. It then scales the image to fit the bounds,
 * keeping its aspect ratio, and lowers the JPEG quality from 90 until the bytes fit, writing a
 * temp file into the given folder. deliver passes the result to whichever of the two listeners are
 * set.
 */
package com.calvera.baselibrary.engine.net.progress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.base.entity.Image;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * One image to upload, from a file or a bitmap: scaled to fit maxWidth × maxHeight, compressed as
 * JPEG under maxByteSize, then posted by {@link UploadImageManager}. The listeners hear the answer
 * on the main thread: the server's JSONResultO, or the stored Image.
 */
public class UploadImageTask {

    public interface ImageListener {
        void onFailed(String errCode, String errMessage);

        void onSuccess(Image image);
    }

    private File file;
    private Bitmap bitmap;
    // callers that set no bounds get these
    private int maxWidth = 1280;
    private int maxHeight = 1280;
    private int maxByteSize = 500 * 1024;
    private NetResponseListener netResponseListener;
    private ImageListener imageListener;

    /** Writes the scaled, compressed JPEG into dir and returns it. */
    File compress(File dir) throws IOException {
        // A bitmap that is set is used instead of the file.
        Bitmap source = bitmap != null ? bitmap : decode(file);
        if (source == null) {
            throw new IOException("cannot read image: " + file);
        }
        // Width is fitted first, then the already-scaled height is checked. For example, a
        // 2560×3840 source gets 0.5 from its width, but 1920 is still over 1280, so the scale
        // becomes 1280/3840 ≈ 0.333 and the output is 853×1280.
        float scale = 1f;
        if (maxWidth > 0 && source.getWidth() > maxWidth) {
            scale = (float) maxWidth / source.getWidth();
        }
        if (maxHeight > 0 && source.getHeight() * scale > maxHeight) {
            scale = (float) maxHeight / source.getHeight();
        }
        // The image is only ever shrunk. A source within the bounds is used as it is, and each
        // side stays at least one pixel.
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(source,
                Math.max(1, Math.round(source.getWidth() * scale)), Math.max(1, Math.round(source.getHeight() * scale)), true)
                : source;
        // lower the quality until the bytes fit, down to 10
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // With a maxByteSize of zero or less, any size is accepted. Otherwise the quality steps
        // 90, 80 and so on down to 10, and the result at 10 is kept even if it is still too large.
        while (maxByteSize > 0 && bytes.size() > maxByteSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        dir.mkdirs();
        // A unique temp name keeps uploads that share one folder from overwriting each other.
        File out = File.createTempFile("upload_", ".jpg", dir);
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }

    /** Decodes the file halved while it stays at least the bounds; compress scales it exactly. */
    private Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        // For example, a 4000×3000 file with bounds of 1280 reaches sample 2, because 2000×1500
        // still meets both bounds while 1000×750 does not. It is decoded at 2000×1500, and
        // compress then scales it exactly. A bound of zero disables subsampling.
        while (maxWidth > 0 && maxHeight > 0
                && options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /** The server's answer, on the main thread. */
    void deliver(JSONResultO result) {
        if (result.isSuccess()) {
            if (netResponseListener != null) {
                netResponseListener.onSuccess(result);
            }
            if (imageListener != null) {
                // getObject gives null when the answer carries no data.
                imageListener.onSuccess(result.getObject(Image.class));
            }
        } else {
            if (netResponseListener != null) {
                netResponseListener.onFailed(result);
            }
            if (imageListener != null) {
                // Failures before the server answers arrive here with code -1, set by the upload
                // manager.
                imageListener.onFailed(String.valueOf(result.code), result.getMessage());
            }
        }
    }

    public static class Builder {
        private final UploadImageTask task = new UploadImageTask();

        public Builder setFile(File file) {
            task.file = file;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            task.bitmap = bitmap;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            task.maxWidth = maxWidth;
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            task.maxHeight = maxHeight;
            return this;
        }

        public Builder setMaxByteSize(int maxByteSize) {
            task.maxByteSize = maxByteSize;
            return this;
        }

        public Builder setNetResponseListener(NetResponseListener listener) {
            task.netResponseListener = listener;
            return this;
        }

        public Builder setImageListener(ImageListener listener) {
            task.imageListener = listener;
            return this;
        }

        public UploadImageTask build() {
            return task;
        }
    }
}
