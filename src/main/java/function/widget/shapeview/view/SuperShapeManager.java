package function.widget.shapeview.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Recolours a shape view's background: the view's own shape drawable when it has one, otherwise
 * a new rectangle.
 */
public class SuperShapeManager {

    private final View view;
    private final GradientDrawable shape;

    SuperShapeManager(View view) {
        this.view = view;
        Drawable background = view.getBackground();
        shape = background instanceof GradientDrawable ? (GradientDrawable) background.mutate() : new GradientDrawable();
        view.setBackground(shape);
    }

    public SuperShapeManager setSolidColor(int color) {
        shape.setColor(color);
        return this;
    }

    /**
     * A 1dp stroke in this colour.
     */
    public SuperShapeManager setStrokeColor(int color) {
        shape.setStroke(Math.round(view.getResources().getDisplayMetrics().density), color);
        return this;
    }
}
