package shared.base.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.user.entity.User;
import com.calvera.baselibrary.tools.permission.PermissionActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * App-wide helpers: the version, permissions, the window's dimming, QR codes, the WeChat binding
 * and the help page.
 */
public class AppUtils {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Calls back at once when every permission is held; otherwise asks for them first, showing the
     * rationale.
     */
    public static void requestPermissions(Activity activity, PermissionActivity.PermissionCallback callback,
                                          String rationale, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        PermissionActivity.pendingCallback = callback;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(PermissionActivity.EXTRA_PERMISSIONS, permissions);
        intent.putExtra(PermissionActivity.EXTRA_RATIONALE, rationale);
        activity.startActivity(intent);
    }

    /** Dims (below 1) or restores (1) the activity's window. */
    public static void setWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /** A square black-on-white QR code of content, size pixels wide. */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Whether the logged-in user's account is bound to WeChat, as the user's own data says (the
     * WeChat sign-in service itself is not part of this app); false when nobody is logged in.
     */
    public static boolean isWxBound(Context context) {
        User user = ApiClient.getInstance().getLoginUser();
        return user != null && user.wxBound;
    }

    /** Whether the active network is Wi-Fi (downloads ask first on any other). */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 0: no network, 1: Wi-Fi, 2: any other (a photo upload asks first there). */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** Whether the camera may be used; when not, asks for the permission and answers false. */
    public static boolean canUseCamera(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        return false;
    }

    /**
     * Turns a camera photo upright by its EXIF orientation; the upright image goes over the file
     * (overwrite) or into a new one beside it. Returns the upright image's path.
     */
    public static String rotateImage(String path, Context context, boolean overwrite) throws IOException {
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        File out = overwrite ? new File(path) : new File(new File(path).getParent(), "upright_" + new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
        return out.getPath();
    }

    /** Shows an image: "drawable://<id>" from the app, an http(s) address from the network. */
    public static void loadImage(final ImageView view, final String url) {
        view.setTag(url);
        if (url == null || url.isEmpty()) {
            return;
        }
        if (url.startsWith("drawable://")) {
            view.setImageResource(Integer.parseInt(url.substring("drawable://".length())));
            return;
        }
        // "assets://<name>": a picture in the app's assets
        if (url.startsWith("assets://")) {
            try (InputStream in = view.getContext().getAssets().open(url.substring("assets://".length()))) {
                view.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // the view keeps what it showed
            }
            return;
        }
        // the last address asked for wins when loads finish out of order
        view.setTag(url);
        IMAGE_LOADS.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // the view keeps what it showed
            }
            final Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded != null && url.equals(view.getTag())) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }

    private static final Executor IMAGE_LOADS = Executors.newFixedThreadPool(2);

    /** Opens the url in the web page screen, under the title. */
    public static void openPage(Context context, String url, String title) {
        FragmentRequest request = FragmentRouter.route("calvera://biz/base/common/html");
        request.bundle.putString("uri", url);
        request.bundle.putString("title", title);
        request.navigate(context);
    }

    /** Shows the help text in the web page screen, under the title. */
    public static void showHelp(Activity activity, String content, String title) {
        FragmentRequest request = FragmentRouter.route("calvera://biz/base/common/html");
        request.bundle.putString("content", content);
        request.bundle.putString("title", title);
        request.navigate(activity);
    }

    /** Null or no characters. */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Asks the question in a dialog with 确定 and 取消; the listener hears which. */
    public static void showDialog(Activity activity, String message, com.calvera.baseresource.view.dialog.SimpleDialogFragment.OnDialogClickListener listener) {
        com.calvera.baseresource.view.dialog.SimpleDialogFragment dialog = new com.calvera.baseresource.view.dialog.SimpleDialogFragment();
        dialog.message = message;
        dialog.listener = listener;
        dialog.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "simple_dialog");
    }
}
