/*
 * Opens the information detail screen for the article bound to a tapped bottom-list row. The
 * adapter's context is used to start it, and the bean's id is passed.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;

import com.quarebex.model.CultureBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;

import navigation.ActivityNavigator;

public class NewsItemClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;
    /**
     * Fixed when the listener is built. Because the adapter builds a new listener on each bind,
     * the listener matches the row's current item.
     */
    public final CultureBean bean;

    public NewsItemClickListener(NewsListAdapter adapter, CultureBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // Starts the screen with the adapter's context, for the tapped article's id.
        ActivityNavigator.startWithId(NewsListAdapter.getAdapterContext(adapter), InfoMationDetailActivity.class, bean.getId());
    }
}
