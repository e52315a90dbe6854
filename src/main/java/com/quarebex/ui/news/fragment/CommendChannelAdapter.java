/*
 * Fills the horizontal recommended channel strip of NewsLookSpecialFragment. setupCommendList
 * creates it from the parsed channelList. Each item shows a rounded icon and the channel name. A
 * tap goes to CommendChannelClickListener, which opens that channel's home screen with the context
 * from getAdapterContext.
 */
package com.quarebex.ui.news.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.model.SpecialBean;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import utils.StringUtils;

import image.ImageLoader;

import config.ImageUrlSuffix;

public class CommendChannelAdapter extends BaseRecyclerViewAdapter {
    public final NewsLookSpecialFragment parentFragment;

    public CommendChannelAdapter(NewsLookSpecialFragment fragment, Context context, ArrayList datas) {
        super(context, datas);
        parentFragment = fragment;
    }

    public static Context getAdapterContext(CommendChannelAdapter adapter) {
        return adapter.context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated through the fragment, and viewType is not used, so all items
        // share one layout.
        return new BaseViewHolder(NewsLookSpecialFragment.inflateLayout(parentFragment, R.layout.item_news_special_child));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        SpecialBean.ChannelListBean bean = (SpecialBean.ChannelListBean) data;
        RoundedImageView imageView = baseViewHolder.getView(R.id.img_1);
        TextView textView = baseViewHolder.getView(R.id.tv_name1);
        String url = bean.getImageIoc();
        // The URL goes through nullToEmpty before replaceAll. Then every match of the string
        // resource xg is removed before the image suffix is appended. replaceAll treats that
        // resource as a regular expression, so special characters in it change what matches.
        url = StringUtils.nullToEmpty(url).replaceAll(parentFragment.getResources().getString(R.string.xg), "");
        ImageLoader.loadImage(context, imageView, url+ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_90);
        textView.setText(StringUtils.nullToEmpty(bean.getChannelName()));
        baseViewHolder.itemView.setOnClickListener(new CommendChannelClickListener(this, bean));
    }
}
