package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarebex.R;
import com.quarebex.model.NewsTitleBean;

import function.adapter.viewholder.BaseViewHolder;

import utils.StringUtils;

/**
 * One cell of the special (channel) grid: the channel name. The list sets the click.
 */
public class NewsSpecailListViewHolder extends BaseViewHolder {
    public Context context;

    public NewsSpecailListViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void bindData(NewsTitleBean bean) {
        ((TextView) getView(R.id.tv_title)).setText(StringUtils.nullToEmpty(bean.getChannelName()));
    }
}
