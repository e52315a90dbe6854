package function.widget.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row-wrapping tag layout, as TagCloudLayout.
 */
public class TagFlowLayout extends TagCloudLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
