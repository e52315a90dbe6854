/*
 * Shows an About screen under the title 关于 whose only data is the app version, read through
 * AppUtils in initData and written into tv_version.
 */
package com.quarebex.ui.mine.activity;

import android.widget.TextView;

import com.quarebex.R;

import function.base.activity.BaseActivity;

import utils.AppUtils;
import statusbar.StatusBarUtils;
import titlebar.TitleBar;

/**
 * About: the app name and its version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this).setTitle("关于").setShowBack(true).build();
    }

    /**
     * String.format puts a v before the version name, so 2.3.1 shows as v2.3.1.
     */
    @Override
    public void initData() {
        ((TextView) findViewById(R.id.tv_version)).setText(String.format("v%s", AppUtils.getVersionName(context)));
    }
}
