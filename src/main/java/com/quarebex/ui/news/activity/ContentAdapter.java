/*
 * Turns a channel section's content items into article rows with a title, source, time, comment
 * count and thumbnail. A tap goes through ContentClickListener to InfoMationDetailActivity. The
 * divider under a row is hidden when the row is the last one in allItems.
 */
package com.quarebex.ui.news.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.SpecialHomeBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class ContentAdapter extends BaseRecyclerViewAdapter{
    public final SpecailHomeActivity activity;
    /**
     * Only used to find the last row. setupContentRecycler passes the same list as dataList, so
     * the check counts this adapter's own items.
     */
    public final ArrayList allItems;

    public ContentAdapter(SpecailHomeActivity activity, Context context, ArrayList dataList, ArrayList allItems) {
        super(context, dataList);
        this.activity = activity;
        this.allItems = allItems;
    }

    public static Context contextOf(ContentAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(SpecailHomeActivity.inflateContentItem(activity, R.layout.news_item1_layout_old));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object object){
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final SpecialHomeBean.ListBean.ContentBean bean = (SpecialHomeBean.ListBean.ContentBean) object;
        TextView tvTitle = baseViewHolder.getView(R.id.item1_tv_title);
        TextView tvNetType = baseViewHolder.getView(R.id.item1_tv_netType);
        TextView tvTime = baseViewHolder.getView(R.id.item1_tv_time);
        TextView tvComments = baseViewHolder.getView(R.id.item1_tv_elvNum);
        final View divider = baseViewHolder.getView(R.id.line2);
        RoundedImageView imgMain = baseViewHolder.getView(R.id.item1_imgMain);

        // Hides the divider on the last row only. With 3 items, position 2 gives 2 + 1 == 3, so it
        // is GONE; positions 0 and 1 keep it.
        divider.setVisibility(position + 1 == allItems.size() ? View.GONE : View.VISIBLE);
        tvTitle.setText(StringUtils.nullToEmpty(bean.getTitle()));
        tvNetType.setText(StringUtils.nullToEmpty(bean.getSourceName()));
        tvTime.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments = bean.getComments();
        // A missing, empty or "0" count shows blank text, so a row with no comments shows no
        // number.
        if(StringUtils.isEmpty(comments) || comments.equals("0")) {
            tvComments.setText("");
        } else {
            tvComments.setText(comments);
        }
        // nullToEmpty stops a null URL from turning into the text "null" before the suffix is
        // added; ic_defaul_90 is the placeholder image.
        String imgUrl = StringUtils.nullToEmpty(bean.getIconUrl());
        ImageLoader.loadImage(context, imgMain, imgUrl + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);

        baseViewHolder.itemView.setOnClickListener(new ContentClickListener(this, bean));
    }

}
