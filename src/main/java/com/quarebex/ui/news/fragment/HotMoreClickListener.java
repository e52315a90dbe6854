/*
 * Handles taps on the more button of a hot channel row by starting SpecailHomeActivity with that
 * channel's id. The context comes from the adapter through HotChannelAdapter.getAdapterContext,
 * and the bean is the one bound to that row.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

import com.quarebex.model.SpecialChildBean;
import com.quarebex.ui.news.activity.SpecailHomeActivity;

import navigation.ActivityNavigator;

public class HotMoreClickListener implements View.OnClickListener {
    public final HotChannelAdapter adapter;
    public final SpecialChildBean bean;

    public HotMoreClickListener(HotChannelAdapter adapter, SpecialChildBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startWithId(HotChannelAdapter.getAdapterContext(adapter), SpecailHomeActivity.class, bean.getChannelId());
    }
}
