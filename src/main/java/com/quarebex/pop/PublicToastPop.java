package com.quarebex.pop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.quarebex.R;

/**
 * A message in the middle of the screen that closes by itself after two seconds, with an icon
 * above it when iconRes is not 0.
 */
public class PublicToastPop extends CenterPopupView {
    private final String message;
    private final int iconRes;
    private final Runnable autoDismiss = this::dismiss;

    public PublicToastPop(Context context, String message, int iconRes) {
        super(context);
        this.message = message;
        this.iconRes = iconRes;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_public_toast;
    }

    @Override
    protected void onCreate() {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        ImageView icon = findViewById(R.id.img_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(VISIBLE);
        }
        postDelayed(autoDismiss, 2000L);
    }

    @Override
    public void dismiss() {
        removeCallbacks(autoDismiss);
        super.dismiss();
    }
}
