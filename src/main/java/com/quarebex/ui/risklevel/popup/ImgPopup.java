/*
 * Shows one image from a URL in a centered popup. The constructor stores the URL and context, and
 * onCreate loads the image into the img_big view through ImageLoader.
 */
package com.quarebex.ui.risklevel.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.quarebex.R;

import image.ImageLoader;

public class ImgPopup extends CenterPopupView {
    public String imageUrl;
    public ImageView imgBig;
    public Context context;
    public ImgPopup(@NonNull Context context, String image) {
        super(context);
        this.imageUrl = image;
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_img;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imgBig = findViewById(R.id.img_big);
        ImageLoader.loadImage(context,imgBig,imageUrl);
        // The listener goes on the same img_big view that holds the loaded image, so a tap
        // anywhere on the picture closes the popup.
        findViewById(R.id.img_big).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
