/*
 * Fills one list row with a picture-led news item: an image, a justified title, the source, the
 * time and two counts. The constructor only stores the root view and context. bind looks up each
 * child view every time it runs, so the view fields stay null until the first bind call.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.widget.JustifyTextView;

import function.adapter.viewholder.BaseViewHolder;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class OberveViewHolder extends BaseViewHolder {
    public Context context;
    public RoundedImageView imageView;
    public TextView sourceView, timeView, collectCountView, commentCountView;
    public JustifyTextView titleView;
    public View rootView;

    public OberveViewHolder(View itemView, Context context) {
        super(itemView);
        this.rootView = itemView;
        this.context = context;
    }

    public final void init() {

    }

    public void bind(NewsRecommendBean bean) {
        // A null bean returns before any lookup, leaving the fields and the row as the previous
        // bind left them.
        if (bean == null) return;
        imageView = rootView.findViewById(R.id.observer_imgMain);
        titleView = getView(R.id.observer_tv_title);
        sourceView = getView(R.id.observer_tv_netType);
        timeView = getView(R.id.observer_tv_time);
        collectCountView = getView(R.id.observer_tv_collectNum);
        commentCountView = getView(R.id.observer_tv_elvNum);

        String image = StringUtils.nullToEmpty(bean.getIconUrl());
        // The shared suffix from ImageUrlSuffix is appended to the icon URL, and ic_defaul_249 is
        // passed to the loader as the placeholder.
        ImageLoader.loadImage(context, imageView, image + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_249);
        // The title goes through StringUtils.formatForJustify before it reaches the
        // JustifyTextView.
        titleView.setText(StringUtils.formatForJustify(StringUtils.nullToEmpty(bean.getTitle())));
        sourceView.setText(StringUtils.nullToEmpty(bean.getSourceName()));
        timeView.setText(StringUtils.nullToEmpty(bean.getTime()));
        String collects = bean.getCollects();
        // The collect and comment counts follow one rule: an empty value or exactly "0" shows
        // blank, and any other string, such as "5", is shown unchanged.
        if (StringUtils.isEmpty(collects) || collects.equals("0")) {
            collectCountView.setText("");
        } else {
            collectCountView.setText(collects);
        }
        String comments = bean.getComments();
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            commentCountView.setText("");
        } else {
            commentCountView.setText(comments);
        }
    }

}
