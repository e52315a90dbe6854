/*
 * Builder for an activity's title row. with wraps the activity, the two setters store values and
 * return the builder for chaining, and build applies them. build must run after the activity's
 * content view is set, because it looks up tv_title and img_back there.
 */
package titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quarebex.R;

/**
 * Sets up an activity's title views: the title text (tv_title) and the back button (img_back), which finishes it.
 */
public class TitleBar {

    private final Activity activity;
    private String title;
    private boolean showBack;

    private TitleBar(Activity activity) {
        this.activity = activity;
    }

    public static TitleBar with(Activity activity) {
        return new TitleBar(activity);
    }

    public TitleBar setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleBar setShowBack(boolean showBack) {
        this.showBack = showBack;
        return this;
    }

    public void build() {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(title);
        View back = activity.findViewById(R.id.img_back);
        // GONE rather than INVISIBLE, so a hidden back button takes no room; its click listener is
        // still attached.
        back.setVisibility(showBack ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> activity.finish());
    }
}
