/*
 * Displays a detail screen whose body is a web view loaded from a fixed address in initData.
 * SpecailDetailActivity_ViewBinding fills the annotated fields and routes clicks from six views to
 * onViewClicked.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;

import function.base.activity.BaseActivity;
import function.widget.shapeview.view.SuperShapeEditText;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.webview.SimpleWebView;

import statusbar.StatusBarUtils;

/**
 * 专辑详情
 */

public class SpecailDetailActivity extends BaseActivity {
    /**
     * Each id must exist in activity_specail_detail, because the binding throws when any of them
     * is missing.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_videoPlay_num)
    public TextView tvVideoPlayNum;
    @BindView(R.id.tv_videoPlay_time)
    public TextView tvVideoPlayTime;
    @BindView(R.id.img_unit_logo)
    public ImageView imgUnitLogo;
    @BindView(R.id.tv_unit_Name)
    public TextView tvUnitName;
    @BindView(R.id.tv_unit_content)
    public TextView tvUnitContent;
    @BindView(R.id.tv_attention)
    public SuperShapeTextView tvAttention;
    @BindView(R.id.webView)
    public SimpleWebView webView;
    @BindView(R.id.et_elv)
    public SuperShapeEditText etElv;
    @BindView(R.id.img_send)
    public ImageView imgSend;
    @BindView(R.id.img_zan)
    public ImageView imgZan;

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_specail_detail;
    }

    @Override
    public void initView() {
        // The status bar is styled here during view setup rather than in initStatusBar.
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initData() {
        webView.loadUrl("https://mbd.baidu.com/newspage/data/landingsuper?context=%7B%22nid%22%3A%22news_9142774312620695396%22%7D&n_type=0&p_from=1");
    }

    @Override
    public void initStatusBar() {

    }

    /**
     * Every listed id gets a debounced listener in the binding class that calls this method.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_more,R.id.img_send,R.id.img_zan,R.id.tv_attention})
    public void onViewClicked(View view) {
        // Only img_back has a case, and it finishes the activity; clicks on the other five ids
        // match no case and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
