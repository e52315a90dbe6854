package image;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;

/**
 * Opens the picture selector for a fragment; the pick comes back to its onActivityResult with
 * request code CHOOSE_REQUEST.
 */
public class PictureSelectHelper {

    public static final int CHOOSE_REQUEST = 188;

    /** Lets the user pick up to maxCount pictures (the system picker takes one or several). */
    public static void selectPictures(Fragment fragment, int maxCount) {
        PictureSelector.create(fragment).openGallery(maxCount, CHOOSE_REQUEST);
    }
}
