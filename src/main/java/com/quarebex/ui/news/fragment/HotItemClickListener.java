/*
 * HotChannelAdapter sets this listener on each hot channel row; its onClick has an empty body.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

public class HotItemClickListener implements View.OnClickListener {
    public final HotChannelAdapter adapter;

    public HotItemClickListener(HotChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
