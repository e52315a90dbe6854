package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's popup base: a full-screen layer added over the activity's content, holding
 * the view inflated from getImplLayoutId(), placed by the kind's gravity or just below
 * PopupInfo.atView. A tap on the layer outside the content or the back key dismisses it, as the
 * options allow.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    int gravity = Gravity.CENTER;
    private int oldSoftInputMode;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** The content layout; 0 when a kind builds its content in onCreate. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once the content is in place, before the popup appears. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        ViewGroup parent = ((Activity) getContext()).findViewById(android.R.id.content);
        if (popupInfo.hasShadowBg) {
            setBackgroundColor(0x80000000);
        }
        if (getImplLayoutId() != 0) {
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            // Taps on the content must not reach the dismissing layer.
            content.setClickable(true);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.gravity = gravity;
            if (popupInfo.atView != null) {
                int[] at = new int[2];
                int[] origin = new int[2];
                popupInfo.atView.getLocationInWindow(at);
                parent.getLocationInWindow(origin);
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.leftMargin = at[0] - origin[0];
                lp.topMargin = at[1] - origin[1] + popupInfo.atView.getHeight();
            }
            addView(content, lp);
        }
        parent.addView(this);
        onCreate();
        Window window = ((Activity) getContext()).getWindow();
        oldSoftInputMode = window.getAttributes().softInputMode;
        if (popupInfo.moveUpToKeyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Takes the first input field if there is one, else the layer itself, so the back key comes here.
        requestFocus();
        if (popupInfo.autoOpenSoftInput) {
            post(() -> inputMethodManager().showSoftInput(findFocus(), 0));
        }
        return this;
    }

    public void dismiss() {
        inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        ((Activity) getContext()).getWindow().setSoftInputMode(oldSoftInputMode);
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
