package com.quarebex.pop;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.quarebex.R;

/**
 * Asks whether to log out; confirm closes the popup and tells the listener.
 */
public class LoginOutPopup extends CenterPopupView {
    private final OnLogoutListener listener;

    public LoginOutPopup(Context context, OnLogoutListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_login_out;
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }

    /** Told when the user confirms. */
    public interface OnLogoutListener {
        void onConfirm();
    }
}
