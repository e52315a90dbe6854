/*
 * Both methods look up framework resources by name in the "android" package. An id of 0 means the
 * device does not define that resource, and the answer is then false or 0 pixels.
 */
package navbar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Whether the device shows a navigation bar, and its height.
 */
public class NavBarUtils {

    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
