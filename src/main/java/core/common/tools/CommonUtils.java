package core.common.tools;

import app.shared.base.net.ApiClient;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers the work-conference screens share: the date format they show, where downloads go.
 */
public class CommonUtils {

    /** A new "yyyy-MM-dd HH:mm" format (SimpleDateFormat is not thread-safe, so one per call). */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    /** Where a downloaded file of this url is kept: its last path segment under the cache's "download". */
    public static File getLocalFile(String url) {
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1).replaceFirst("[?#].*", "");
        return new File(new File(ApiClient.getInstance().config.cachePath, "download"), name);
    }
}
