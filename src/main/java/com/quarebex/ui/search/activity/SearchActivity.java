/*
 * Hosts SearchFragment in the frameLayout container and stays registered on the event bus, so that
 * a PageEvent of type 关闭搜索页面 finishes this activity.
 */
package com.quarebex.ui.search.activity;

import com.quarebex.R;
import com.quarebex.ui.search.fragment.SearchFragment;

import event.PageEvent;

import function.base.activity.BaseActivity;
import function.enums.PageType;

import statusbar.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity {

    @Subscribe
    public void onClosePageEvent(PageEvent pageEvent) {
        if (pageEvent.getPageType() == PageType.关闭搜索页面) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initStatusBar() {
    }

    @Override
    public void initView() {
        // The status bar is made transparent here, while initStatusBar stays empty.
        StatusBarUtils.setTransparent(this);
        addFragment(R.id.frameLayout,SearchFragment.newInstance());
    }
}
