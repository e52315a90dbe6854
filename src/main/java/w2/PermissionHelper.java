package w2;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Opens the system picture picker for a fragment; the pick comes back to its onActivityResult with
 * request code 188.
 */
public class PermissionHelper {

    public static final int CHOOSE_REQUEST = 188;
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /** Lets the user pick up to maxCount pictures (the system picker takes one or several). */
    public static void selectPictures(Fragment fragment, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, CHOOSE_REQUEST);
    }
}
