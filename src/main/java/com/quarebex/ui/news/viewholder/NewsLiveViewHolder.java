/*
 * Binds a live or replay row: a title and a cover loaded with ic_defaul_200 as the placeholder. A
 * flag fixed at construction chooses which layout's view ids are used.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.LiveBean;

import function.adapter.viewholder.BaseViewHolder;

import image.ImageLoader;
import utils.StringUtils;

/**
 * Live or replay row: cover and title. Live rows use item_news_living (img_cover, tv_title), replay
 * rows news_item1_layout (item1_imgMain, item1_tv_title), with its 广告 tag hidden.
 */
public class NewsLiveViewHolder extends BaseViewHolder {
    public Context context;
    /**
     * Fixed for the holder's life; it must match the layout the holder was inflated with, or
     * getView looks up ids that layout does not have.
     */
    public boolean isLive;

    public NewsLiveViewHolder(View itemView, Context context, boolean isLive) {
        super(itemView);
        this.context = context;
        this.isLive = isLive;
    }

    public void bindData(LiveBean bean) {
        // A non-empty live title wins; otherwise the plain title is used, with null shown as an
        // empty string.
        String title = StringUtils.isNotEmpty(bean.getLiveTitle()) ? bean.getLiveTitle() : StringUtils.nullToEmpty(bean.getTitle());
        ((TextView) getView(isLive ? R.id.tv_title : R.id.item1_tv_title)).setText(title);
        ImageLoader.loadImage(context, (ImageView) getView(isLive ? R.id.img_cover : R.id.item1_imgMain), StringUtils.nullToEmpty(bean.getCoverImage()), R.mipmap.ic_defaul_200);
        // Hidden on every bind, because the replay rows borrow the advert row layout.
        if (!isLive) getView(R.id.tv_adv).setVisibility(View.GONE);
    }
}
