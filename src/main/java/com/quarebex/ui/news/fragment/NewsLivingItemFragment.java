/*
 * Shows a refreshable list of live entries on top of RefreshFragment. loadData fills liveList and
 * hands it to showList. The createItemHolder and bindItem overrides build and fill each row.
 */
package com.quarebex.ui.news.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.LiveBean;
import com.quarebex.ui.news.viewholder.NewsLiveViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

/**
 * Refresh list of live items. Each row is a NewsLiveViewHolder built with isLive true, where the
 * replay list passes false.
 */
public class NewsLivingItemFragment extends RefreshFragment {

    public static NewsLivingItemFragment newInstance() {
        return new NewsLivingItemFragment();
    }

    public ArrayList<LiveBean> liveList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new NewsLiveViewHolder(inflateView(R.layout.item_news_living), activity,true);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        NewsLiveViewHolder viewHolder = (NewsLiveViewHolder) holder;
        viewHolder.bindData((LiveBean) data);
    }

    @Override
    public void loadData() {
        // Clearing first makes a repeated load replace the list instead of appending to it. The
        // loop then adds four beans whose titles are a fixed prefix followed by the index 0 to 3.
        liveList.clear();
        for (int i=0;i<4;i++){
            LiveBean bean = new LiveBean();
            bean.setTitle("示例直播 "+i);
            liveList.add(bean);
        }
        showList(liveList);
    }
}
