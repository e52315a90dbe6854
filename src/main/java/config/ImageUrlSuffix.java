package config;

import com.quarebex.http.HttpConfig;

/**
 * Image URL parts and the app's web page URLs, all on the app's base URL setting.
 */
public class ImageUrlSuffix {

    /** Prefixed to relative image paths. */
    public static String imageHost = host();
    public static String USER_AGREEMENT_URL = host() + "agreement.html";
    public static String PRIVACY_URL = host() + "privacy.html";

    /** The size suffix for list and cover images. */
    public static String getSuffix() {
        return "?w=400";
    }

    /** The size suffix for avatars. */
    public static String getAvatarSuffix() {
        return "?w=100";
    }

    /** The page that shows the shared content with the given id. */
    public static String getShareUrl(String id) {
        return host() + "share.html?id=" + id;
    }

    private static String host() {
        String url = HttpConfig.getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }
}
