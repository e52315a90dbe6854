/*
 * Binds the vertical list of hot channels in NewsLookSpecialFragment, one row per SpecialChildBean
 * from the response's list array. Each row shows the channel name, a nested three-column grid of
 * that channel's contents and a more button. The fragment's setupChildGrid builds the grid, and
 * the more button opens the channel home through HotMoreClickListener.
 */
package com.quarebex.ui.news.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.SpecialChildBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

public class HotChannelAdapter extends BaseRecyclerViewAdapter {
    public final NewsLookSpecialFragment parentFragment;

    public HotChannelAdapter(NewsLookSpecialFragment fragment, Context context, ArrayList datas) {
        super(context, datas);
        parentFragment = fragment;
    }

    public static Context getAdapterContext(HotChannelAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(NewsLookSpecialFragment.inflateLayout(parentFragment, R.layout.item_news_special_child_hot));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        SpecialChildBean bean = (SpecialChildBean) data;
        TextView textView = baseViewHolder.getView(R.id.tv_child_title);
        textView.setText(StringUtils.nullToEmpty(bean.getChannelName()));
        RecyclerView grid = baseViewHolder.getView(R.id.recyclerView_hot_child);
        // This runs on every bind, so a recycled row gets a fresh ChildContentAdapter for its new
        // channel. setupChildGrid adds spacing only when the grid has no decoration yet, so
        // rebinding does not stack it.
        parentFragment.setupChildGrid(grid, bean.getContentList(), bean.getChannelId());
        baseViewHolder.itemView.setOnClickListener(new HotItemClickListener(this));
        baseViewHolder.getView(R.id.tv_more_hot).setOnClickListener(new HotMoreClickListener(this, bean));
    }
}
