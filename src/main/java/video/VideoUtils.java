package video;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for the shared video view.
 */
public class VideoUtils {

    /** Detaches the view from its parent, if it has one, so it can be added elsewhere. */
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
