/*
 * Shows a two-column grid of channel items that is filled through the refresh and paging support
 * inherited from RefreshActivity. initView wires the inherited layout, list and adapter fields and
 * then calls onRefresh for the first load. loadData requests the current page, parses the list as
 * NewsTitleBean objects, and hands the result to onLoadComplete. Tapping a cell opens
 * SpecailHomeActivity for that item's channel id.
 */
package com.quarebex.ui.news.activity;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsTitleBean;
import com.quarebex.model.SpecialBean;
import com.quarebex.ui.news.viewholder.NewsSpecailListViewHolder;

import function.base.activity.RefreshActivity;
import function.widget.ListRefreshState;
import function.widget.decortion.DividerItemDecoration;

import java.util.ArrayList;

import utils.StringUtils;
import utils.JsonUtils;

import org.json.JSONArray;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import request.ChannelRequest;

import callback.HttpCallback;

public class NewsSpecailListActivity extends RefreshActivity {

    public ArrayList<SpecialBean> specialList = new ArrayList<>();

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_specaillist;
    }

    @Override
    public void initView() {
        // These assignments fill inherited fields and must come before the listener, decoration
        // and adapter setup that follows.
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.base_recycle_view);
        layoutContent = findViewById(R.id.layout_content);

        // init refresh
        refreshLayout.setOnRefreshListener(this);

        itemSpacing = getResources().getDimensionPixelSize(R.dimen.widget_size_10);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //disable refresh change animator
        recyclerView.getItemAnimator().setChangeDuration(0);
        refreshLayout.setEnabled(true);

        // The decoration is built for the vertical direction while the grid uses two columns per
        // row.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.shape_divider_white));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The empty view is added to the content layout and then hidden, so it does not flash
        // before the first result arrives.
        View emptyView = getEmptyView();
        layoutContent.addView(emptyView);

        adapter = new ListViewAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // The state and page are reset before onRefresh, so the first loadData call asks for page
        // 1.
        refreshState = ListRefreshState.LS_INIT;
        page = 1;
        onRefresh();
    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initData() {
        // The back button only closes the screen.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every cell uses the item_img layout, whatever the viewType.
        return new NewsSpecailListViewHolder(inflateView(R.layout.item_img), context);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object bean) {
        NewsSpecailListViewHolder viewHolder = (NewsSpecailListViewHolder) holder;
        // The cast holds because loadData only passes lists parsed as NewsTitleBean, or empty
        // lists, to onLoadComplete.
        NewsTitleBean newsTitle = (NewsTitleBean) bean;
        viewHolder.bindData(newsTitle);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured for this binding is used here, so the tap opens the channel of
                // the item shown when the cell was last bound.
                ActivityNavigator.startWithId(context, SpecailHomeActivity.class, newsTitle.getChannelId());
            }
        });
    }

    @Override
    public void loadData() {
        // Requests the current page with 10 items per page; the third argument is the fixed value
        // 2316.
        new ChannelRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A response can arrive after the activity is destroyed, so it is dropped rather
                // than touching released views.
                if (destroyed) {
                    return;
                }

                // Every outcome ends in onLoadComplete: an unsuccessful response, a missing or
                // empty list, and a parse that gives null or zero items all pass an empty list.
                if (HttpHelper.isSuccess(response)) {
                    JSONArray jsonArray = JsonUtils.getJSONArray(response.data, "list", null);
                    if (!StringUtils.isEmpty(jsonArray)) {
                        ArrayList list = JsonUtils.parseList(jsonArray, NewsTitleBean.class);
                        if (list == null || list.size() == 0) {
                            onLoadComplete(new ArrayList<>());
                            return;
                        }

                        onLoadComplete(list);

                        return;
                    }

                    onLoadComplete(new ArrayList<>());
                    return;
                }
                onLoadComplete(new ArrayList<>());
            }
        }).requestList(page, 10, 2316);
    }
}
