package helper;

import android.content.Context;

import m5.AppUtils;
import utils.ToastUtils;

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
     * Checks for an update. No update source is configured, so the installed version is the latest; a manual
     * check, or an automatic one while prompts may show, says so.
     */
    public void checkUpdate(Context context, boolean manual) {
        if (manual || state) {
            ToastUtils.show("已是最新版本 v" + AppUtils.getVersionName(context));
        }
    }
}
