package shared.base.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.WindowManager;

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

import java.util.HashMap;
import java.util.Map;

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

    /** Shows the help text in the web page screen, under the title. */
    public static void showHelp(Activity activity, String content, String title) {
        FragmentRequest request = FragmentRouter.route("calvera://biz/base/common/html");
        request.bundle.putString("content", content);
        request.bundle.putString("title", title);
        request.navigate(activity);
    }
}
