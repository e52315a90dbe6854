package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn with a shape background from its layout.
 */
public class SuperShapeImageView extends AppCompatImageView {

    public SuperShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
