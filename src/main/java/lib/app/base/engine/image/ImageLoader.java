package lib.app.base.engine.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The app's image loading; its disk cache folder.
 */
public class ImageLoader {
    public static String cacheDir;

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows an image: an address (http, drawable://, assets://) or the name of an asset of the app. */
    public void displayImage(String uri, ImageView view) {
        load(uri == null || uri.contains("://") ? uri : "assets://" + uri, view, null);
    }

    /** Shows the image at url in the view; null options take the app's defaults. */
    public void load(String url, ImageView view, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
    }
}
