package callback;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Asked by the image viewer for the source view of the picture at a position, for its open and close animation.
 */
public interface OnSrcViewUpdateListener {

    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
