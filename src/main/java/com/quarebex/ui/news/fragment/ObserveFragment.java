/*
 * Shows one column's articles as a paged list on RefreshFragment's machinery. loadData requests
 * the current page of 10 and hands the parsed rows to onLoadComplete. Each row is drawn by a
 * single holder type, and tapping it opens a detail screen by the item's id.
 */
package com.quarebex.ui.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import com.quarebex.ui.news.viewholder.OberveViewHolder;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.json.JSONArray;

import navigation.ActivityNavigator;
import request.NewsListRequest;
import callback.HttpCallback;
import utils.JsonUtils;
import utils.StringUtils;

/**
 * The 洞见 tab: a paged list of the column's articles drawn by OberveViewHolder; a row opens its
 * detail (video or article).
 */
public class ObserveFragment extends RefreshFragment {
    public PageType pageType;

    public static ObserveFragment newInstance(PageType pageType) {
        ObserveFragment fragment = new ObserveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every row uses the same holder and layout, so viewType is ignored.
        return new OberveViewHolder(inflateView(R.layout.item_new_observe), activity);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        OberveViewHolder viewHolder = (OberveViewHolder) holder;
        NewsRecommendBean bean = (NewsRecommendBean) data;
        viewHolder.bind(bean);
        // The choice is made per item: a non-empty video upload opens the video detail, anything
        // else opens the article detail.
        viewHolder.itemView.setOnClickListener(v -> ActivityNavigator.startWithId(activity,
                StringUtils.isNotEmpty(bean.getVideoUpload()) ? VideoDetailActivity.class : InfoMationDetailActivity.class, bean.getId()));
    }

    @Override
    public void loadData() {
        // The page type is read from the arguments on each load, before the request that needs its
        // value.
        pageType = (PageType) getArguments().getSerializable("pageType");
        new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A reply after destruction returns without calling onLoadComplete.
                if (destroyed) return;
                ArrayList<NewsRecommendBean> list = null;
                if (HttpHelper.isSuccess(response)) {
                    list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "content", new JSONArray()), NewsRecommendBean.class);
                }
                // A failed request still calls onLoadComplete, with an empty list, so every load
                // that returns reports a result.
                onLoadComplete(list == null ? new ArrayList<>() : list);
            }
        }).loadColumnNews(pageType.getValue(), page, 10);
    }
}
