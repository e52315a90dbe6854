/*
 * Loads the search results of one tab page by page. loadData sends the keyword, the tab's page
 * type code, the inherited page number and a page size of 10 through NewsListRequest, then hands
 * the parsed NewsRecommendBean rows to onLoadComplete. Each row is drawn by a NewsTxtViewholder.
 * The page type comes from the arguments set in newInstance, and the keyword comes from a bus
 * event or, while still null, from the host SearchResultActivity.
 */
package com.quarebex.ui.search.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;
import com.quarebex.ui.search.activity.SearchResultActivity;

import event.PageEvent;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import callback.HttpCallback;
import request.NewsListRequest;
import utils.JsonUtils;

/**
 * One tab of the search results: a paged list of the items of its type (综合, 新闻, 文旅号, 视频,
 * 专题) that match the keyword. It reloads when the results screen searches again.
 */
public class SearchResultFragment extends RefreshFragment {
    public PageType pageType;
    public String keyword;

    public static SearchResultFragment newInstance(PageType pageType, String keyword) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onSearchEvent(PageEvent event) {
        // Other page types are ignored. The payload is cast to String, so the sender must post the
        // keyword as a String; a null payload leaves keyword null, and loadData then falls back to
        // the screen's keyword.
        if (event.getPageType() == PageType.刷新搜索结果页面) {
            keyword = (String) event.getData();
            onRefresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new NewsTxtViewholder(inflateView(R.layout.news_item2_layout), activity);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        ((NewsTxtViewholder) holder).bind((NewsRecommendBean) data);
    }

    @Override
    public void loadData() {
        // This is read again on every load, so the fragment must be created through newInstance,
        // or getArguments is null.
        pageType = (PageType) getArguments().getSerializable("pageType");
        // a tab first shown after a new search takes the screen's latest keyword
        if (keyword == null) keyword = ((SearchResultActivity) activity).keyword;
        new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A response that arrives after the fragment is destroyed is dropped without
                // touching the list.
                if (destroyed) return;
                ArrayList<NewsRecommendBean> list = null;
                if (HttpHelper.isSuccess(response)) {
                    // A missing "list" parses as an empty array. A failed response or a null parse
                    // result reaches onLoadComplete as an empty list, never null.
                    list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "list", new JSONArray()), NewsRecommendBean.class);
                }
                onLoadComplete(list == null ? new ArrayList<>() : list);
            }
        }).search(keyword, pageType.getCode(), page, 10);
    }
}
