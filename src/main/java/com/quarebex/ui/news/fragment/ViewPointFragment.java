/*
 * Shows one column's viewpoints as a paged list on RefreshFragment's machinery. loadData requests
 * page `page`, 10 items at a time, parses "content" into ViewPointBean rows and passes them to
 * onLoadComplete. Only rows of type "RW" react to a tap.
 */
package com.quarebex.ui.news.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.ViewPointBean;
import com.quarebex.ui.news.activity.ViewPointPeopleDetailActivity;
import com.quarebex.ui.news.viewholder.ViewPointViewHolder;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.json.JSONArray;

import navigation.ActivityNavigator;
import request.NewsListRequest;
import callback.HttpCallback;
import utils.JsonUtils;

/**
 * The 远见 tab: a paged list of viewpoints drawn by ViewPointViewHolder; a person ("RW") row opens
 * the viewpoint person detail.
 */
public class ViewPointFragment extends RefreshFragment {
    public PageType pageType;

    public static ViewPointFragment newInstance(PageType pageType) {
        ViewPointFragment fragment = new ViewPointFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // One holder type serves every row, whatever the view type.
        return new ViewPointViewHolder(inflateView(R.layout.item_new_view_point), activity);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        ViewPointViewHolder viewHolder = (ViewPointViewHolder) holder;
        ViewPointBean bean = (ViewPointBean) data;
        viewHolder.bind(bean);
        // Rows that are not "RW" get a null listener, which removes any listener a recycled holder
        // still carries. The person detail is started without an id.
        viewHolder.itemView.setOnClickListener("RW".equals(bean.getType()) ? v -> ActivityNavigator.start(activity, ViewPointPeopleDetailActivity.class) : null);
    }

    @Override
    public void loadData() {
        // The page type is read on each load, before its value is sent to the request.
        pageType = (PageType) getArguments().getSerializable("pageType");
        new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) return;
                ArrayList<ViewPointBean> list = null;
                if (HttpHelper.isSuccess(response)) {
                    list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "content", new JSONArray()), ViewPointBean.class);
                }
                // On failure an empty list is passed, so the load always completes with a list
                // rather than null.
                onLoadComplete(list == null ? new ArrayList<>() : list);
            }
        }).loadColumnNews(pageType.getValue(), page, 10);
    }
}
