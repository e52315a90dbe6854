package com.quarebex.ui.news.viewholder;

import android.content.Context;
import android.view.View;

import function.adapter.viewholder.BaseViewHolder;

/**
 * 快讯 row. Its list gives it no bean (only init() is called), so the row shows its layout alone.
 */
public class NewsKxViewholder extends BaseViewHolder {
    public Context context;

    public NewsKxViewholder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void init() {
    }
}
