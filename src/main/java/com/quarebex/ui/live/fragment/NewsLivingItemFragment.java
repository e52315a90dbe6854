/*
 * Shows the list of live broadcasts that NewsLivingFragment puts in its live tab. loadData
 * requests the current page with ten items, parses the "content" array into LiveBean rows and
 * passes them to onLoadComplete. NewsLiveViewHolder draws each row, and tapping a row opens
 * LivingActivity for that broadcast. The list reloads each time the fragment becomes visible to
 * the user.
 */
package com.quarebex.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.LiveBean;
import com.quarebex.ui.live.LivingActivity;
import com.quarebex.ui.news.viewholder.NewsLiveViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import navigation.ActivityNavigator;

import request.HttpTask;

import callback.HttpCallback;

/**
 * 直播列表
 */
public class NewsLivingItemFragment extends RefreshFragment {
    public static NewsLivingItemFragment newInstance() {
        return new NewsLivingItemFragment();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Each row is inflated from item_news_living and handed to NewsLiveViewHolder together
        // with the activity.
        return new NewsLiveViewHolder(inflateView(R.layout.item_news_living), activity, true);
    }

    @Override
    public void loadData() {
        // Passes true as the first argument of getLiveList, with the current page and ten rows per
        // page.
        new HttpTask(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Drops replies that arrive after the fragment is destroyed.
                if (destroyed) return;
                // Every outcome reaches onLoadComplete once, and every failure case passes an empty
                // list.
                if (HttpHelper.isSuccess(response)) {
                    JSONArray data = JsonUtils.getJSONArray(response.data, "content", null);
                    if (!StringUtils.isEmpty(data)) {
                        ArrayList<LiveBean> beans = JsonUtils.parseList(data, LiveBean.class);
                        if (beans != null && beans.size() != 0) {
                            onLoadComplete(beans);
                        } else {
                            onLoadComplete(new ArrayList());
                        }
                    } else {
                        onLoadComplete(new ArrayList());
                    }
                } else {
                    onLoadComplete(new ArrayList());
                }
            }
        }).getLiveList(true, page, 10);
    }

    @Override
    public int getItemSpacing() {
        // Rows are spaced by the widget_size_30 dimension in pixels.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_30);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object data) {
        NewsLiveViewHolder viewHolder = (NewsLiveViewHolder) holder;
        final LiveBean bean = (LiveBean) data;
        viewHolder.bindData(bean);
        // A new listener is set at each bind, so a recycled holder opens the broadcast it now
        // shows and not the one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startWithId(activity, LivingActivity.class, bean.getId());
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Refreshes before calling the base method, so the list reloads each time the tab
            // becomes visible.
            onRefresh();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

}
