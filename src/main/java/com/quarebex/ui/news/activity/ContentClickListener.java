/*
 * Opens InfoMationDetailActivity for one content item. It passes the item id and PageType.专题详情's
 * value as the page type, and uses the context of the ContentAdapter that made it.
 */
package com.quarebex.ui.news.activity;

import android.view.View;

import com.quarebex.model.SpecialHomeBean;

import function.enums.PageType;

import navigation.ActivityNavigator;

public class ContentClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final SpecialHomeBean.ListBean.ContentBean bean;

    public ContentClickListener(ContentAdapter adapter, SpecialHomeBean.ListBean.ContentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityWithType(ContentAdapter.contextOf(adapter), InfoMationDetailActivity.class, bean.getId(), PageType.专题详情.getValue());
    }
}
