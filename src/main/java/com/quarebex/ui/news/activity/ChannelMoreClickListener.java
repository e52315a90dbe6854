/*
 * Opens SpecialChildListActivity for the channel section captured at bind time, using the context
 * of the ChannelAdapter that created this listener.
 */
package com.quarebex.ui.news.activity;

import android.view.View;

import com.quarebex.model.SpecialHomeBean;

import navigation.ActivityNavigator;

public class ChannelMoreClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final SpecialHomeBean.ListBean bean;

    public ChannelMoreClickListener(ChannelAdapter adapter, SpecialHomeBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(ChannelAdapter.contextOf(adapter), SpecialChildListActivity.class, bean);
    }
}
