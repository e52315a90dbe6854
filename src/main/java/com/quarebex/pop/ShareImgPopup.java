package com.quarebex.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.quarebex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import config.ImageUrlSuffix;

import utils.ToastUtils;

/**
 * Poster of a piece of content: shows the app name and the content's share link. Share draws the
 * poster into a PNG in the cache dir and hands its path to the listener.
 */
public class ShareImgPopup extends CenterPopupView {
    private final String id;
    private final ShareImgListener listener;

    /** id is the content's share id, with any extra query parameters ("12&contentType=live"). */
    public ShareImgPopup(Context context, String id, ShareImgListener listener) {
        super(context);
        this.id = id;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_share_img;
    }

    @Override
    protected void onCreate() {
        View poster = findViewById(R.id.ll_poster);
        ((TextView) findViewById(R.id.tv_poster_url)).setText(ImageUrlSuffix.getShareUrl(id));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
            poster.draw(new Canvas(bitmap));
            File file = new File(getContext().getCacheDir(), "share_poster.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                ToastUtils.showRes(R.string.pop_poster_failed);
                return;
            }
            dismiss();
            listener.onShare(file.getAbsolutePath());
        });
    }

    /** Receives the poster. */
    public interface ShareImgListener {
        /** path is the poster's PNG file. */
        void onShare(String path);
    }
}
