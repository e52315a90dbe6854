package helper;

import android.content.Context;

import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;

import utils.AppUtils;
import utils.ToastUtils;
import request.ApiRequest;

/**
 * App-level prompts: the update check and whether automatic prompts may show.
 */
public class PopupUtils {

    private static final PopupUtils INSTANCE = new PopupUtils();
    private boolean state = true;

    public static PopupUtils getInstance() {
        return INSTANCE;
    }

    /** Whether automatic prompts may show. */
    public void setState(Context context, boolean state) {
        this.state = state;
    }

    /**
     * Asks the server for the latest version and compares it with the installed one; a manual check, or an
     * automatic one while prompts may show, names the newer version or says the installed one is the latest.
     */
    public void checkUpdate(Context context, boolean manual) {
        new ApiRequest(context, (HttpResponse response) -> {
            if (!manual && !state) return;
            if (!HttpHelper.isSuccess(response)) {
                ToastUtils.show(response.message);
                return;
            }
            String latest = response.data.optString("versionName"), installed = AppUtils.getVersionName(context);
            ToastUtils.show(isNewer(latest, installed) ? "发现新版本 v" + latest : "已是最新版本 v" + installed);
        }).getLatestVersion();
    }

    /** Whether version a is above b, number by number ("1.10" is above "1.9", "1.0.1" above "1.0"). */
    static boolean isNewer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }
}
