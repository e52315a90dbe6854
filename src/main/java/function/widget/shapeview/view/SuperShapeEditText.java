package function.widget.shapeview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText drawn with a shape background from its layout.
 */
public class SuperShapeEditText extends AppCompatEditText {

    public SuperShapeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
