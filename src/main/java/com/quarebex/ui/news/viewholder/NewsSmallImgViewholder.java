/*
 * Binds the small-image news row that the news and special lists share. It fills in the text
 * fields, loads the cover with ic_defaul_90 as the placeholder, and sets a tap that opens the
 * article detail. The optional page type decides whether that detail is started with a type value.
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
import function.enums.PageType;

import config.ImageUrlSuffix;
import image.ImageLoader;
import navigation.ActivityNavigator;
import utils.StringUtils;

/**
 * Small-image news row (item1_ ids): cover, title, source, time and comment count. A tap opens the
 * article detail, with the page type when one is given.
 */
public class NewsSmallImgViewholder extends BaseViewHolder {
    public Context context;

    public NewsSmallImgViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * A null pageType is allowed and selects the id-only start.
     */
    public void bindData(NewsRecommendBean bean, PageType pageType) {
        ((TextView) getView(R.id.item1_tv_title)).setText(StringUtils.nullToEmpty(bean.getTitle()));
        ((TextView) getView(R.id.item1_tv_netType)).setText(StringUtils.nullToEmpty(bean.getSourceName()));
        ((TextView) getView(R.id.item1_tv_time)).setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        ((TextView) getView(R.id.item1_tv_elvNum)).setText(StringUtils.isEmpty(comments) || comments.equals("0") ? "" : comments);
        // The icon URL, not the banner URL, is used here, with the shared size suffix appended; a
        // null URL leaves just the suffix.
        ImageLoader.loadImage(context, (ImageView) getView(R.id.item1_imgMain), StringUtils.nullToEmpty(bean.getIconUrl()) + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);
        // The bean and pageType are captured for each bind, so a recycled row opens the item it
        // currently shows.
        itemView.setOnClickListener(v -> {
            if (pageType == null) {
                ActivityNavigator.startWithId(context, InfoMationDetailActivity.class, bean.getId());
            } else {
                // With a page type, its value is passed along with the id to the detail screen.
                ActivityNavigator.startActivityWithType(context, InfoMationDetailActivity.class, bean.getId(), pageType.getValue());
            }
        });
    }
}
