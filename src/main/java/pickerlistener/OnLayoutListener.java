package pickerlistener;

import android.view.View;

/**
 * Sets up a picker's custom layout once it is inflated.
 */
public interface OnLayoutListener {

    void customLayout(View v);
}
