package helper;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.quarebex.model.ShareInfo;
import com.quarebex.pop.SharePop;

/**
 * Share action of the detail screens: shows the share popup for a piece of content.
 */
public class DetailPresenter {

    private final Activity activity;

    public DetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void share(ShareInfo info, SharePop.SharePopListener listener, boolean showReport) {
        new XPopup.Builder(activity).asCustom(new SharePop(activity, info, listener, showReport)).show();
    }
}
