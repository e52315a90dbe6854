/*
 * Gives this text view a shape-background manager that is created on demand and then kept.
 */
package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose shape background is recoloured through getSuperManager().
 */
public class SuperShapeTextView extends AppCompatTextView {

    private SuperShapeManager superManager;

    public SuperShapeTextView(Context context, AttributeSet attrs) {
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
