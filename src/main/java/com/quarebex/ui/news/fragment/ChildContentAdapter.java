/*
 * Binds one grid of content tiles inside a hot channel row of NewsLookSpecialFragment. The
 * fragment creates this adapter in setupChildGrid from one channel's content list. Each tile shows
 * an icon and a title. A tap goes through ChildContentClickListener, which gets the context back
 * through getAdapterContext to open the detail page.
 */
package com.quarebex.ui.news.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.SpecialChildBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class ChildContentAdapter extends BaseRecyclerViewAdapter {
    public final NewsLookSpecialFragment parentFragment;

    public ChildContentAdapter(NewsLookSpecialFragment fragment, Context context, ArrayList datas) {
        super(context, datas);
        parentFragment = fragment;
    }

    /**
     * Static accessor that hands the base adapter's context to ChildContentClickListener, which
     * holds only the adapter.
     */
    public static Context getAdapterContext(ChildContentAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated through the fragment rather than from parent. viewType is
        // ignored, so every tile uses the same layout.
        return new BaseViewHolder(NewsLookSpecialFragment.inflateLayout(parentFragment, R.layout.item_news_special_child_child_hot));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        SpecialChildBean.ContentListBean bean = (SpecialChildBean.ContentListBean) data;
        RoundedImageView imageView = baseViewHolder.getView(R.id.img_1);
        TextView textView = baseViewHolder.getView(R.id.tv_name1);
        TextView tv_view_num = baseViewHolder.getView(R.id.tv_view_num);
        View view_numBg = baseViewHolder.getView(R.id.view_numBg);
        String url = StringUtils.nullToEmpty(bean.getIconUrl());
        ImageLoader.loadImage(context, imageView, url+ ImageUrlSuffix.getSuffix(),R.mipmap.ic_defaul_90);
        textView.setText(StringUtils.nullToEmpty(bean.getTitle()));
        // The formatted view count is written here, and then both the count and its background are
        // set GONE on each bind, so no tile, new or recycled, shows a count.
        tv_view_num.setText(StringUtils.formatCount(bean.getViews(),true));
        view_numBg.setVisibility(View.GONE);
        tv_view_num.setVisibility(View.GONE);
        baseViewHolder.itemView.setOnClickListener(new ChildContentClickListener(this,bean));
    }
}
