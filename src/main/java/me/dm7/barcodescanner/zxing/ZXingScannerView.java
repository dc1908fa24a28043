/*
 * Decodes barcodes from camera preview frames with ZXing's MultiFormatReader, limited to a
 * configurable list of formats. Each frame enters onPreviewFrame, is rotated when the screen is
 * portrait, and is cropped by buildLuminanceSource to the framing rectangle. It is then binarized
 * and decoded. A miss re-registers the view for one more preview frame. A hit stops the preview
 * and hands the result to the current ResultHandler on the main thread, so scanning continues only
 * after resumeCameraPreview. Changing the formats rebuilds the reader through initReader.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import me.dm7.barcodescanner.core.DisplayUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView
        extends BarcodeScannerView
{
    /**
     * Default format list, used whenever formats is null; it is static, so every view shares it.
     */
    public static final List<BarcodeFormat> supportedFormats = new ArrayList<>();
    /**
     * Rebuilt by initReader, so it always carries the hints for the formats current at that time.
     */
    public MultiFormatReader reader;
    public ResultHandler resultHandler;
    /**
     * Null until setFormats is called; getFormats then falls back to supportedFormats.
     */
    public List<BarcodeFormat> formats;

    static
    {
        supportedFormats.add(BarcodeFormat.UPC_A);
        supportedFormats.add(BarcodeFormat.UPC_E);
        supportedFormats.add(BarcodeFormat.EAN_13);
        supportedFormats.add(BarcodeFormat.EAN_8);
        supportedFormats.add(BarcodeFormat.RSS_14);
        supportedFormats.add(BarcodeFormat.CODE_39);
        supportedFormats.add(BarcodeFormat.CODE_93);
        supportedFormats.add(BarcodeFormat.CODE_128);
        supportedFormats.add(BarcodeFormat.ITF);
        supportedFormats.add(BarcodeFormat.CODABAR);
        supportedFormats.add(BarcodeFormat.QR_CODE);
        supportedFormats.add(BarcodeFormat.DATA_MATRIX);
        supportedFormats.add(BarcodeFormat.PDF_417);
    }

    public ZXingScannerView(Context context)
    {
        super(context);
        initReader();
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initReader();
    }

    /**
     * Returns null when there is no framing rectangle or the crop does not fit the frame, and the
     * caller then skips decoding.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height)
    {
        Rect rect = getFramingRectInPreview(width, height);
        if (rect == null) {
            return null;
        }
        try
        {
            // Only the luminance bytes inside the rectangle are read, so barcodes outside the
            // framing area are ignored.
            return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
        }
        catch (Exception e) {}
        return null;
    }

    /**
     * Runs from both constructors, while formats is still null, so a new view decodes every
     * supported format.
     */
    public final void initReader()
    {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    public Collection<BarcodeFormat> getFormats()
    {
        if (formats == null) {
            return supportedFormats;
        }
        return formats;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        int width = previewSize.width;
        int height = previewSize.height;
        int i;
        // 1 is portrait: the frame is rotated by 90 degrees before decoding
        if (DisplayUtils.getScreenOrientation(getContext()) == 1)
        {
            byte[] rotatedData = new byte[data.length];
            i = 0;
            while (i < height)
            {
                int j = 0;
                while (j < width)
                {
                    // Rotates the luminance plane 90 degrees clockwise: source row i, column j
                    // lands in row j, column height-1-i. A 1920x1080 frame becomes 1080 wide and
                    // 1920 tall. Bytes after the luminance plane stay zero, which does not matter
                    // because only luminance is decoded.
                    rotatedData[(j * height + height - i - 1)] = data[(i * width + j)];
                    j += 1;
                }
                i += 1;
            }
            data = rotatedData;
        }
        else
        {
            // Swaps width and height so the swapped call below passes the original order; for
            // 1920x1080 it still receives 1920, 1080.
            i = height;
            height = width;
            width = i;
        }
        PlanarYUVLuminanceSource source = buildLuminanceSource(data, height, width);
        Result result = null;
        if (source != null)
        {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try
            {
                // Not-found, null-pointer and index errors are swallowed, leaving result null so
                // the next frame is requested.
                result = reader.decodeWithState(bitmap);
            }
            catch (NotFoundException e) {}catch (NullPointerException e) {}catch (ArrayIndexOutOfBoundsException e) {}finally
            {
                // Reset runs whether or not decoding succeeded, so no state carries over to the
                // next frame.
                reader.reset();
            }
        }

        if (result != null)
        {
            stopCameraPreview();
            // the decoded result goes to the screen's handler, on the main thread
            final Result decoded = result;
            // Copied to a local so a handler set after this frame cannot change which handler gets
            // this result.
            final ResultHandler handler = resultHandler;
            if (handler != null) {
                new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(decoded));
            }
            return;
        }
        // Asks for exactly one more frame; after a hit this line is skipped, which is what stops
        // scanning.
        camera.setOneShotPreviewCallback(this);
    }

    /**
     * Replaces the list and rebuilds the reader; passing null restores the default list.
     */
    public void setFormats(List<BarcodeFormat> formats)
    {
        this.formats = formats;
        initReader();
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /** Reads the next code, for this handler. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        super.resumeCameraPreview();
    }

    /**
     * Called once per decoded code, on the main thread.
     */
    public static abstract interface ResultHandler {
        void handleResult(Result result);
    }
}
