package modules.shared.conference;

import android.net.Uri;
import android.text.TextUtils;

import app.oa.common.util.ScreenMetrics;
import app.shared.base.net.ApiClient;

import java.io.File;

/**
 * Addresses of the conference media: a server path made whole against the API's host, and the
 * file a download of an address is saved to.
 */
public class MediaUrls {

    /** The address as it is when whole; a path ("/files/..") on the API's host; null for none. */
    public static String toFullUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.contains("://")) {
            return url;
        }
        Uri api = Uri.parse(ApiClient.getInstance().config.apiUrl);
        return api.getScheme() + "://" + api.getEncodedAuthority() + (url.startsWith("/") ? "" : "/") + url;
    }

    /** The file under the cache's "download" folder named as the address's last part. */
    public static File toLocalFile(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(ScreenMetrics.getCachePath(ApiClient.getInstance().context, "download"), name == null ? "file" : name);
    }
}
