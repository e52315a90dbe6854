package utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quarebex.AppContext;

/**
 * Short toasts from any thread; they are shown on the main thread.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        HANDLER.post(() -> Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show());
    }

    public static void showRes(int stringRes) {
        show(AppContext.getInstance().getString(stringRes));
    }
}
