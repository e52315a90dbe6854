/*
 * Refreshable list of replay entries, built on RefreshFragment like the live list; tapping a row
 * opens VideoDetailActivity.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.LiveBean;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import com.quarebex.ui.news.viewholder.NewsLiveViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import navigation.ActivityNavigator;

/**
 * Replay list. It uses the same NewsLiveViewHolder as the live list, but with news_item1_layout
 * and isLive false.
 */
public class NewsReplayItemFragment extends RefreshFragment {
    public static NewsReplayItemFragment newInstance() {
        return new NewsReplayItemFragment();
    }

    public ArrayList<LiveBean> liveList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new NewsLiveViewHolder(inflateView(R.layout.news_item1_layout), activity,false);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        NewsLiveViewHolder viewHolder = (NewsLiveViewHolder) holder;
        viewHolder.bindData((LiveBean) data);
        // A new listener is set on each bind and replaces the one from the row's earlier item. It
        // passes no item data, so every row opens VideoDetailActivity the same way.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.start(activity, VideoDetailActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        // Clearing first keeps repeated loads from appending. The loop then adds four beans titled
        // with a fixed prefix and the index 0 to 3, and the list goes to showList.
        liveList.clear();
        for (int i=0;i<4;i++){
            LiveBean bean = new LiveBean();
            bean.setTitle("光明网 "+i);
            liveList.add(bean);
        }
        showList(liveList);
    }
}
