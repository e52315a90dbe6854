/*
 * Binds each top-level entry to a row view, wires three click listeners and hands the entry's
 * nested detail list to the owning fragment to display. The fragment creates this adapter,
 * inflates its rows and builds the inner lists. The listeners read the context, the entries and
 * the fragment back through this adapter. Expansion state lives in each entry's open flag, so
 * rebinding a row restores whether it is expanded.
 */
package com.quarebex.ui.risklevel.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.ListBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import util.DateFormatUtils;
import utils.StringUtils;

public class RiskLevelAdapter extends BaseRecyclerViewAdapter {
    /**
     * Same list object that the fragment passes as the base data; ToggleOpenListener uses its size
     * to spot the last row.
     */
    public final ArrayList items;
    public final RiskLevelFragment fragment;

    public RiskLevelAdapter(RiskLevelFragment fragment, Context context, ArrayList datas, ArrayList dataList) {
        super(context, datas);
        this.fragment = fragment;
        this.items = dataList;
    }

    // gives the click listeners the adapter's context
    Context getAdapterContext() {
        return context;
    }


    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int itemViewType, Object item) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        ListBean bean = (ListBean) item;
        RecyclerView recycleView = baseViewHolder.getView(R.id.recycleView);

        LinearLayout llOpen = baseViewHolder.getView(R.id.ll_open);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        TextView tvOpen = baseViewHolder.getView(R.id.tv_open);
        TextView tvDetail = baseViewHolder.getView(R.id.tv_lookAll);
        RoundedImageView imgIcon = baseViewHolder.getView(R.id.img_main);
        ImageView imgOpen = baseViewHolder.getView(R.id.img_open);

        tvTitle.setText(StringUtils.nullToEmpty(bean.getTopName()));
        // Rows 0, 1 and 2 each get their own icon, and every later row (for example position 7)
        // shares the fourth.
        if (position == 0) {
            imgIcon.setImageResource(R.mipmap.ic_list_1);
        } else if (position == 1) {
            imgIcon.setImageResource(R.mipmap.ic_list_2);
        } else if (position == 2) {
            imgIcon.setImageResource(R.mipmap.ic_list_3);
        } else {
            imgIcon.setImageResource(R.mipmap.ic_list_4);
        }
        // The year from the creation time, formatted with the "yyyy" pattern, is joined with the
        // period number into one label.
        tvOpen.setText(DateFormatUtils.formatTime(bean.getTopCreateTime(),"yyyy")+"年 第"+bean.getTopPeriodsNumber()+"期");
        // A new listener is made on every bind, so it carries this bind's entry, position and
        // holder rather than those of a recycled row.
        llOpen.setOnClickListener(new ToggleOpenListener(this, bean, imgOpen, position,baseViewHolder));

        //外层展开或者关闭
        recycleView.setVisibility(bean.getOpen() ? View.VISIBLE : View.GONE);
        //详情按钮
        tvDetail.setVisibility(!bean.getOpen() ? View.GONE : View.VISIBLE);
        tvDetail.setOnClickListener(new DetailTitleClickListener(this, bean));
        //条目点击
        baseViewHolder.itemView.setOnClickListener(new DetailItemClickListener(this, bean));

        ArrayList<ListBean.TopListDetailsBean> mDatas = bean.getTopListDetails();
        // The fragment puts a new layout manager and adapter on the inner list. It returns early
        // on a null detail list, which leaves whatever the recycled view held before.
        fragment.setupChildList(recycleView, mDatas);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(fragment.inflateItemView(R.layout.item_list_home));
    }


}
