/*
 * Sends debug messages straight to the platform log under the caller's tag.
 */
package util;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
