/*
 * Opens the detail screen for one content tile when ChildContentAdapter's item view is tapped.
 * onClick passes the tile's id and the value of PageType.专题详情 to
 * ActivityNavigator.startActivityWithType, using the context of the adapter that bound the tile.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

import com.quarebex.model.SpecialChildBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;

import function.enums.PageType;

import navigation.ActivityNavigator;

public class ChildContentClickListener implements View.OnClickListener {
    public final ChildContentAdapter adapter;
    public final SpecialChildBean.ContentListBean bean;

    public ChildContentClickListener(ChildContentAdapter adapter, SpecialChildBean.ContentListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityWithType(ChildContentAdapter.getAdapterContext(adapter), InfoMationDetailActivity.class, bean.getId(), PageType.专题详情.getValue());
    }
}
