package lib.app.base.engine.image;

/**
 * The app's image loading; its disk cache folder.
 */
public class ImageLoader {
    public static String cacheDir;

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows an image: an address (http, drawable://) or the name of an asset of the app. */
    public void displayImage(String uri, android.widget.ImageView view) {
        if (uri == null || uri.contains("://")) {
            shared.base.core.utils.AppUtils.loadImage(view, uri);
            return;
        }
        try (java.io.InputStream in = view.getContext().getAssets().open(uri)) {
            view.setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
        } catch (java.io.IOException e) {
            // no such asset: the view keeps what it showed
        }
    }
}
