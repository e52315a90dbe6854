/*
 * Every start method builds its Intent through intent(), adds the extras under the constants
 * below, and starts the activity at once; the receiving activity reads them under the same keys.
 */
package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Starts activities. An id travels as the "keyword" extra, a bean as the Serializable "data" extra,
 * and a page type value as the int "pageType" extra.
 */
public class ActivityNavigator {

    public static final String KEYWORD = "keyword";
    public static final String DATA = "data";
    public static final String PAGE_TYPE = "pageType";

    public static void start(Context context, Class<?> cls) {
        context.startActivity(intent(context, cls));
    }

    public static void start(Context context, Class<?> cls, Serializable data) {
        context.startActivity(intent(context, cls).putExtra(DATA, data));
    }

    /**
     * KEYWORD holds an int here but a String in the overload below, so the receiver must read it
     * with the matching getter.
     */
    public static void startWithId(Context context, Class<?> cls, int id) {
        context.startActivity(intent(context, cls).putExtra(KEYWORD, id));
    }

    public static void startWithId(Context context, Class<?> cls, String id) {
        context.startActivity(intent(context, cls).putExtra(KEYWORD, id));
    }

    public static void startActivityWithType(Context context, Class<?> cls, int id, int pageType) {
        context.startActivity(intent(context, cls).putExtra(KEYWORD, id).putExtra(PAGE_TYPE, pageType));
    }

    private static Intent intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
