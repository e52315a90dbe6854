package com.quarebex.ui.culture.activity;

import android.view.View;

import com.quarebex.ui.news.activity.InfoMationDetailActivity;

import navigation.ActivityNavigator;

public class NewsItemClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;

    public NewsItemClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Starts the screen with the adapter's context. No data about the tapped article is passed
        // along.
        ActivityNavigator.start(NewsListAdapter.getAdapterContext(adapter), InfoMationDetailActivity.class);
    }
}
