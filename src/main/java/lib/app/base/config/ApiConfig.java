package lib.app.base.config;

/**
 * The API and image addresses that the server's configuration gives.
 */
public class ApiConfig {
    public static String apiUrl;
    public static String imageApi;
}
