/*
 * Builds the pager at once in onCreate, with no opening or closing animation from the source
 * thumbnail and no page-number indicator. XPopup's image viewer, by contrast, animates out of and
 * back into the source view and shows the current page number.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.util.XPopupImageLoader;

import java.util.List;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

/**
 * Stand-in for XPopup's image viewer: full-screen pages of the images over bgColor, opened at a
 * position, each loaded by the image loader; a tap closes it. While it shows, a placeholder block
 * covers the source thumbnail; on every page change the listener names the new source view through
 * updateSrcView. The save button puts the current picture into the gallery.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final List<?> urls;
    private final int position;
    private final boolean isInfinite;
    private final boolean isShowPlaceHolder;
    private final boolean isShowSaveBtn;
    private final int bgColor;
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final XPopupImageLoader imageLoader;
    private final View.OnLongClickListener longPressListener;
    private final GradientDrawable placeholder = new GradientDrawable();
    private ImageView srcView;
    private ViewPager pager;

    /**
     * placeholderColor and placeholderStroke take -1 for the default light grey and no border;
     * isInfinite lets the pages wrap around.
     */
    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<?> urls,
            boolean isInfinite, boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke,
            int placeholderRadius, boolean isShowSaveBtn, int bgColor,
            OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader,
            View.OnLongClickListener longPressListener) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.isInfinite = isInfinite;
        this.isShowPlaceHolder = isShowPlaceHolder;
        this.isShowSaveBtn = isShowSaveBtn;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
        placeholder.setColor(placeholderColor == -1 ? 0xFFF1F1F1 : placeholderColor);
        placeholder.setCornerRadius(placeholderRadius);
        if (placeholderStroke != -1) {
            placeholder.setStroke(placeholderStroke, 0xFFE0E0E0);
        }
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(bgColor);
        pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite ? Integer.MAX_VALUE : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                ImageView image = new ImageView(getContext());
                image.setTag(page);
                image.setOnClickListener(v -> dismiss());
                image.setOnLongClickListener(longPressListener);
                imageLoader.loadImage(urls.get(page % urls.size()), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, page % urls.size());
            }
        });
        // Infinite pages start far from both ends so the user can go either way.
        pager.setCurrentItem(isInfinite ? urls.size() * 1000 + position : position, false);
        addView(pager);
        if (isShowSaveBtn) {
            TextView save = new TextView(getContext());
            save.setText("保存");
            save.setTextColor(0xFFFFFFFF);
            save.setPadding(40, 40, 40, 40);
            save.setOnClickListener(v -> {
                ImageView image = pager.findViewWithTag(pager.getCurrentItem());
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        ((BitmapDrawable) image.getDrawable()).getBitmap(), null, null);
            });
            addView(save, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END));
        }
        updateSrcView(srcView);
    }

    /** Moves the placeholder to the thumbnail of the picture now shown. */
    public void updateSrcView(ImageView srcView) {
        if (this.srcView != null) {
            this.srcView.getOverlay().remove(placeholder);
        }
        this.srcView = srcView;
        if (isShowPlaceHolder && srcView != null) {
            placeholder.setBounds(0, 0, srcView.getWidth(), srcView.getHeight());
            srcView.getOverlay().add(placeholder);
        }
    }

    @Override
    public void dismiss() {
        updateSrcView(null);
        super.dismiss();
    }
}
