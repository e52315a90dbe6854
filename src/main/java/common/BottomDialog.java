/*
 * Wraps an inflated layout in a Dialog of the given style. Its window sits at the bottom, matches
 * the parent's width and is as tall as its content. The inflated root stays reachable through
 * getContentView so callers can find and wire its views.
 */
package common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog holding a layout at the bottom of the screen, across its full width.
 */
public class BottomDialog extends Dialog {

    private final View contentView;

    public BottomDialog(Context context, int styleRes, int layoutRes) {
        super(context, styleRes);
        contentView = View.inflate(context, layoutRes, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAnimationStyle(int animationRes) {
        getWindow().setWindowAnimations(animationRes);
    }

    public View getContentView() {
        return contentView;
    }
}
