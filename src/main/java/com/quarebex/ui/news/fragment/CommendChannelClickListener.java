/*
 * Handles a tap on one recommended channel item by starting SpecailHomeActivity with that
 * channel's id through ActivityNavigator.startWithId. It holds the adapter only to reach its
 * context through CommendChannelAdapter.getAdapterContext, plus the bean captured when the item
 * was bound.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

import com.quarebex.model.SpecialBean;
import com.quarebex.ui.news.activity.SpecailHomeActivity;

import navigation.ActivityNavigator;

public class CommendChannelClickListener implements View.OnClickListener {
    public final CommendChannelAdapter adapter;
    public final SpecialBean.ChannelListBean bean;

    public CommendChannelClickListener(CommendChannelAdapter adapter, SpecialBean.ChannelListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithId(CommendChannelAdapter.getAdapterContext(adapter), SpecailHomeActivity.class, bean.getChannelId());
    }
}
