package pickerlistener;

import android.view.View;

/**
 * Receives the picker's selected option indexes.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
