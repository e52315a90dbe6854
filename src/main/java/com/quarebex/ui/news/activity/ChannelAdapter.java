/*
 * Turns each channel section of the special home page into one row: its title, a "more" button and
 * a nested list of that section's content. Rows are inflated, and their nested lists set up,
 * through static helpers on SpecailHomeActivity, so this adapter only needs the activity
 * reference. Pressing "more" gives the section bean to ChannelMoreClickListener, which opens
 * SpecialChildListActivity.
 */
package com.quarebex.ui.news.activity;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.SpecialHomeBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

public class ChannelAdapter extends BaseRecyclerViewAdapter{
    public final SpecailHomeActivity activity;

    public ChannelAdapter(SpecailHomeActivity activity, Context context, ArrayList dataList) {
        super(context, dataList);
        this.activity = activity;
    }

    /**
     * Lets ChannelMoreClickListener read the context inherited from BaseRecyclerViewAdapter.
     */
    public static Context contextOf(ChannelAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from item_news_look.
        return new BaseViewHolder(SpecailHomeActivity.inflateChannelItem(activity, R.layout.item_news_look));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object){
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // Every item in the list must be a ListBean; any other type makes this cast throw
        // ClassCastException.
        final SpecialHomeBean.ListBean bean = (SpecialHomeBean.ListBean) object;

        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        TextView tv_more = baseViewHolder.getView(R.id.tv_more);

        tv_title.setText(StringUtils.nullToEmpty(bean.getChannelName()));
        // A new listener is made on each bind, so a recycled holder always opens the section it
        // now shows.
        tv_more.setOnClickListener(new ChannelMoreClickListener(this, bean));

        final ArrayList<SpecialHomeBean.ListBean.ContentBean> dataList = bean.getContent();
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        // Each bind replaces the nested RecyclerView's layout manager and adapter with new ones
        // built from this section's content list.
        SpecailHomeActivity.bindContentRecycler(activity, recyclerView, dataList);
    }

}
