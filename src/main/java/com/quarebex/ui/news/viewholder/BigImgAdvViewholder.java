/*
 * Binds one big-image advert row, showing the title and a banner image loaded with ic_defaul_249
 * as the placeholder. A tap opens the article detail by the item's id.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;

import function.adapter.viewholder.BaseViewHolder;

import config.ImageUrlSuffix;
import image.ImageLoader;
import navigation.ActivityNavigator;
import utils.StringUtils;

/**
 * Big-image advert row (item4_ ids): the banner image and the title; a tap opens the item's detail.
 */
public class BigImgAdvViewholder extends BaseViewHolder {
    public Context context;

    public BigImgAdvViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindData(NewsRecommendBean bean) {
        ((TextView) getView(R.id.item4_tv_title)).setText(StringUtils.nullToEmpty(bean.getTitle()));
        // The banner URL gets the shared size suffix appended; a null URL becomes the suffix
        // alone.
        ImageLoader.loadImage(context, (ImageView) getView(R.id.item4_imgMain), StringUtils.nullToEmpty(bean.getBannerUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_249);
        // The listener is set on each bind, so a recycled row opens the item it currently shows.
        itemView.setOnClickListener(v -> ActivityNavigator.startWithId(context, InfoMationDetailActivity.class, bean.getId()));
    }
}
