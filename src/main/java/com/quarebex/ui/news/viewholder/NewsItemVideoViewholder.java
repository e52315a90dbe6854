/*
 * Binds one video news row's text fields (title, source, time and comment count). It sets a tap on
 * the title that opens the video detail by the item's id.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import function.adapter.viewholder.BaseViewHolder;

import navigation.ActivityNavigator;
import utils.StringUtils;

/**
 * Video news row (item3_ ids). The list plays the video inside player_container; a tap on the
 * title opens the video detail.
 */
public class NewsItemVideoViewholder extends BaseViewHolder {
    public Context context;

    public NewsItemVideoViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindData(NewsRecommendBean bean) {
        TextView titleView = getView(R.id.item3_tv_title);
        titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
        ((TextView) getView(R.id.item3_tv_netType)).setText(StringUtils.nullToEmpty(bean.getSourceName()));
        ((TextView) getView(R.id.item3_tv_time)).setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        ((TextView) getView(R.id.item3_tv_elvNum)).setText(StringUtils.isEmpty(comments) || comments.equals("0") ? "" : comments);
        // Only the title gets a listener here; other parts of the row are left for the list to
        // wire up.
        titleView.setOnClickListener(v -> ActivityNavigator.startWithId(context, VideoDetailActivity.class, bean.getId()));
    }
}
