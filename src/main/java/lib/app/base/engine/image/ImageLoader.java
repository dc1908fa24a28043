package lib.app.base.engine.image;

/**
 * The app's image loading; its disk cache folder.
 */
public class ImageLoader {
    public static String cacheDir;
}
