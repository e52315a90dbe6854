/*
 * Gives this layout a shape-background manager that is created on demand and then kept.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose shape background is recoloured through getSuperManager().
 */
public class SuperShapeRelativeLayout extends RelativeLayout {

    private SuperShapeManager superManager;

    public SuperShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperShapeManager getSuperManager() {
        // The manager swaps the background when it is built, so the swap waits until a caller
        // first asks for it.
        if (superManager == null) {
            superManager = new SuperShapeManager(this);
        }
        return superManager;
    }
}
