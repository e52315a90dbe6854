/*
 * Shows a detail page whose bound views, a web view among them, come from the
 * activity_viewpointpeople_detail layout. initData only loads a fixed address into the web view,
 * and the back control closes the screen.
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
import function.widget.webview.SimpleWebView;

import statusbar.StatusBarUtils;

/**
 * description ： 观点号/详情
 */
public class ViewPointPeopleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_unit_logo)
    public ImageView imgUnitLogo;
    @BindView(R.id.tv_unit_Name)
    public TextView tvUnitName;
    @BindView(R.id.tv_unit_content)
    public TextView tvUnitContent;
    @BindView(R.id.tv_videoPlay_num)
    public TextView tvVideoPlayNum;
    @BindView(R.id.tv_videoPlay_time)
    public TextView tvVideoPlayTime;
    @BindView(R.id.webView)
    public SimpleWebView webView;
    @BindView(R.id.et_elv)
    public SuperShapeEditText etElv;
    @BindView(R.id.img_zan)
    public ImageView imgZan;

    @Override
    public void initData() {
        // The address is constant, so every opening shows the same page however the activity was
        // started; the other bound views are not filled here.
        webView.loadUrl("https://mbd.baidu.com/newspage/data/landingsuper?context=%7B%22nid%22%3A%22news_9142774312620695396%22%7D&n_type=0&p_from=1");

    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }

    /**
     * Left empty; this class does no view setup beyond binding.
     */
    @Override
    public void initView() {
    }

    /**
     * Listens on the four listed ids, but only a view whose id equals R.id.img_back has a case,
     * and that case finishes the activity.
     */
    @OnClick({2131296631, 2131296687, 2131296666, 2131296685})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewpointpeople_detail;
    }
    @Override
    public boolean isImmersive() {
        return true;
    }
}
