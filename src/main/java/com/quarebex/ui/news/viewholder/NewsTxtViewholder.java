/*
 * Binds one text-only news item into a list row and sends taps on the row to a detail screen. The
 * constructor looks up every child view once through initViews, so bind can run again each time
 * the holder shows another item. bind fills the title, source, time and comment count, then sets a
 * click listener that picks the video or article screen from the bound item.
 */
package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import function.adapter.viewholder.BaseViewHolder;

import utils.StringUtils;

import navigation.ActivityNavigator;

public class NewsTxtViewholder extends BaseViewHolder {
    public TextView titleView, sourceView, timeView, commentCountView;
    public View lineView;
    public LinearLayout itemLayout;
    public Context context;

    public NewsTxtViewholder(View view, Context context) {
        super(view);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        itemLayout = getView(R.id.rl_item2);
        titleView = getView(R.id.item2_tv_title);
        sourceView = getView(R.id.item2_tv_netType);
        timeView = getView(R.id.item2_tv_time);
        commentCountView = getView(R.id.item2_tv_elvNum);
        lineView = getView(R.id.line);
    }

    public void bind(NewsRecommendBean bean) {
        if (bean == null) return;
        titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
        // The source name is always followed by a 丨 divider, even when the name itself is empty.
        sourceView.setText(StringUtils.nullToEmpty(bean.getSourceName()) + "丨");
        timeView.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        // An empty count or a count of exactly "0" shows as blank text; "00" or "12" is shown as
        // written.
        if (StringUtils.isEmpty(comments) || comments.equals("0")) {
            commentCountView.setText("");
        } else {
            commentCountView.setText(StringUtils.nullToEmpty(bean.getComments()));
        }

        // Each bind replaces the previous listener, so a tap opens the item this holder last
        // displayed.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty video upload value sends the item id to VideoDetailActivity; any
                // other item opens InfoMationDetailActivity with the same id.
                if (StringUtils.isNotEmpty(bean.getVideoUpload())) {
                    // 视频
                    ActivityNavigator.startWithId(context, VideoDetailActivity.class, bean.getId());
                } else {
                    // 正文
                    ActivityNavigator.startWithId(context, InfoMationDetailActivity.class, bean.getId());
                }
            }
        });
    }


}
