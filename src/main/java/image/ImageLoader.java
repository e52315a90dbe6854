/*
 * Each load records the URL as the view's latest request and queues the download on a pool thread.
 * The decoded bitmap is posted back to the main thread and shown only if that URL is still the
 * view's latest request. A failed download, or data that is not an image, leaves the view as it
 * was, so the placeholder set by the callers stays.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image URL into an ImageView on a background thread, showing the placeholder first.
 */
public class ImageLoader {

    /**
     * At most three downloads run at once; further loads wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Views may only be changed on the main thread, and REQUESTS is read there too.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /** The latest URL asked for each view (main thread only), so a recycled view shows only its own picture. */
    private static final Map<ImageView, String> REQUESTS = new WeakHashMap<>();

    public static void loadImage(Context context, ImageView view, String url) {
        load(view, url, false);
    }

    public static void loadImage(Context context, ImageView view, String url, int placeholderRes) {
        view.setImageResource(placeholderRes);
        load(view, url, false);
    }

    /** As loadImage, with the picture cut to a circle. */
    public static void loadAvatar(Context context, ImageView view, String url, int placeholderRes) {
        view.setImageResource(placeholderRes);
        load(view, url, true);
    }

    private static void load(ImageView view, String url, boolean circle) {
        // Recorded before the task is queued, so a later load on the same view overwrites this URL
        // and the check below drops this result.
        REQUESTS.put(view, url);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    // decodeStream returns null for data it cannot decode, which is handled like a
                    // failed download.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
                // The placeholder stays.
            }
            Bitmap result = bitmap;
            if (result != null) {
                HANDLER.post(() -> {
                    // Example: a view asks for A, then B. If A finishes last, REQUESTS holds B, so
                    // A's bitmap is dropped.
                    if (url.equals(REQUESTS.get(view))) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), result);
                        drawable.setCircular(circle);
                        view.setImageDrawable(drawable);
                    }
                });
            }
        });
    }
}
