/*
 * Holds one process-wide map from asset path to Typeface. The first request for a name reads the
 * font file through the application context's assets, and later requests reuse the stored
 * Typeface.
 */
package helper;

import android.graphics.Typeface;
import android.widget.TextView;

import com.quarebex.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies fonts from the app's assets to text views, loading each font file once.
 */
public class FontManager {

    private static final FontManager INSTANCE = new FontManager();
    private final Map<String, Typeface> fonts = new HashMap<>();

    public static FontManager getInstance() {
        return INSTANCE;
    }

    public void setTypeface(TextView view, String assetFontName) {
        Typeface typeface = fonts.get(assetFontName);
        // A miss builds the Typeface and stores it under the exact name it was asked for.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(AppContext.getInstance().getAssets(), assetFontName);
            fonts.put(assetFontName, typeface);
        }
        view.setTypeface(typeface);
    }
}
