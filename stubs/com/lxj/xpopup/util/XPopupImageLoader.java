package com.lxj.xpopup.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for XPopup's image loader of the image viewer: shows the placeholder at once, then the
 * picture read from the url on a worker thread. The placeholder stays when reading fails.
 */
public class XPopupImageLoader {
    private final int placeholderRes;

    public XPopupImageLoader(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public void loadImage(Object url, ImageView imageView) {
        imageView.setImageResource(placeholderRes);
        new Thread(() -> {
            try (InputStream in = new URL(String.valueOf(url)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    imageView.post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (IOException ignored) {
                // The placeholder stays.
            }
        }).start();
    }
}
