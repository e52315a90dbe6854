/*
 * Shows the other articles listed at the bottom of the detail screen. Rows are inflated through
 * the detail activity. Each bind sets the title, shows the tv_adv label only at position 0, and
 * attaches a listener that opens the bound article. The static accessor gives listeners the base
 * adapter's context.
 */
package com.quarebex.ui.culture.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.model.CultureBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import utils.StringUtils;

public class NewsListAdapter extends BaseRecyclerViewAdapter {
    public final CultureDetailActivity activity;

    public NewsListAdapter(CultureDetailActivity activity, Context context, ArrayList arrayList) {
        super(context, arrayList);
        this.activity = activity;
    }

    /**
     * Lets NewsItemClickListener get the context used to start the next screen.
     */
    public static Context getAdapterContext(NewsListAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(CultureDetailActivity.inflateNewsItemView(activity, R.layout.news_item1_layout));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        CultureBean cultureBean = (CultureBean) object;
        TextView titleView = (TextView) viewHolder.getView(R.id.item1_tv_title);
        titleView.setText(StringUtils.nullToEmpty(cultureBean.getTitle()));
        SuperShapeTextView tvAdv = (SuperShapeTextView) viewHolder.getView(R.id.tv_adv);
        // Both branches are needed because holders are recycled. If the label were never set to
        // GONE, a holder reused from position 0 would keep showing it at a later position.
        if (position == 0) {
            tvAdv.setVisibility(View.VISIBLE);
        } else {
            tvAdv.setVisibility(View.GONE);
        }
        // Every row opens the detail screen for its own bound item.
        viewHolder.itemView.setOnClickListener(new NewsItemClickListener(this, cultureBean));
    }
}
