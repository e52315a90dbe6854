/*
 * Runs the culture article detail screen. Its view fields are filled by the generated binding
 * class, which also routes seven click targets into onViewClicked. initData builds the presenter,
 * loads the web content, fills the tag cloud, the comment list and the bottom article list, in
 * that order. The comment, news and tag adapters are built here. The comment and news adapters
 * inflate their rows through the static inflater methods, which forward to this activity's
 * inflateView.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.model.CultureBean;
import com.quarebex.pop.SharePop;

import function.base.activity.BaseActivity;
import function.widget.shapeview.view.SuperShapeEditText;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;
import function.widget.tag.TagFlowLayout;
import function.widget.webview.SimpleWebView;

import java.util.ArrayList;

import utils.ListUtils;
import utils.ToastUtils;

import tag.TagAdapter;

import holder.TagViewHolder;

import statusbar.StatusBarUtils;

import helper.DetailPresenter;

public class CultureDetailActivity extends BaseActivity implements SharePop.SharePopListener {

    /**
     * Set only in initData; null before it runs.
     */
    public DetailPresenter presenter;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_read_num)
    public TextView tvReadNum;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.img_unit_logo)
    public ImageView imgUnitLogo;
    @BindView(R.id.img_collect)
    public ImageView img_collect;
    @BindView(R.id.tv_unit_Name)
    public TextView tvUnitName;
    @BindView(R.id.tv_unit_content)
    public TextView tvUnitContent;
    @BindView(R.id.tv_attention)
    public SuperShapeTextView tvAttention;

    //===========================内容显示
    @BindView(R.id.webView)
    public SimpleWebView webView;

    //============评论list
    @BindView(R.id.elv_recycleview)
    public RecyclerView elvRecycleview;
    @BindView(R.id.tv_allElvNum)
    public TextView tvAllElvNum;

    @BindView(R.id.tag_content)
    public TagFlowLayout tagContent;    //对应匹配的标签
    @BindView(R.id.bottom_recycleview)
    public RecyclerView bottomRecycleview;    //最底部的其他文章
    @BindView(R.id.et_elv)
    public SuperShapeEditText etElv;    //评论


    @BindView(R.id.tag_cloudLayout)
    public TagCloudLayout tagCloudLayout;

    /**
     * Stays null until initTagCloud runs. The tv_allElvNum click case calls setData on it, so
     * initData must have run before that click.
     */
    public TagAdapter<String> tagAdapter = null;

    //供列表适配器加载条目布局
    public static View inflateElvChildView(CultureDetailActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }

    /**
     * All three inflaters forward to inflateView in the same way. Each adapter calls its own
     * one.
     */
    public static View inflateElvGroupView(CultureDetailActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }

    public static View inflateNewsItemView(CultureDetailActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }

    @Override
    public boolean isImmersive() {
        // Reports the screen as immersive to the base activity; initView then makes the status bar
        // transparent.
        return true;
    }

    @Override
    public void initStatusBar() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_curture_detail;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
    }

    /**
     * Fills the bottom list with five items sharing one title. NewsListAdapter then shows the
     * tv_adv label only on the first of them.
     */
    public final void loadBottomList() {
        bottomRecycleview.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<CultureBean> arrayList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CultureBean cultureBean = new CultureBean();
            cultureBean.setTitle("云南走不出的“低价陷阱”，文旅高地的转型之惑");
            arrayList.add(cultureBean);
        }
        bottomRecycleview.setAdapter(new NewsListAdapter(this, context, arrayList));
    }

    /**
     * Builds three top-level comments. Each group row adds two replies when bound, so a fully
     * shown list has three group rows and six child rows.
     */
    public final void loadElvList() {
        elvRecycleview.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<CultureBean> arrayList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CultureBean cultureBean = new CultureBean();
            cultureBean.setTitle("常态---->  " + i);
            arrayList.add(cultureBean);
        }
        elvRecycleview.setAdapter(new CommentGroupAdapter(this, context, arrayList));
    }

    public final void initTagCloud() {

        // The comma split gives three tags, and the adapter is set on tagCloudLayout, not on the
        // tagContent field.
        tagAdapter = new TagAdapter<String>(this, R.layout.item_text_only, ListUtils.asList("文化,旅游,旅旅游游".split(","))) {
            @Override
            public void onBind(TagViewHolder holder, String tag, int position) {
                TextView tagTxt = (TextView) holder.getView(R.id.tv_lable);
                tagTxt.setTextColor(getResources().getColor(R.color.color_oberseve_red));
                // The single-argument setTextSize uses scaled pixels, so this is 12sp.
                tagTxt.setTextSize(12);
                tagTxt.setBackgroundResource(R.drawable.shape_risklevel_red3dp);
                tagTxt.setText(tag);
            }
        };
        tagCloudLayout.setAdapter(tagAdapter);

    }

    @Override
    public void initData() {
        // The order matters only for tagAdapter: initTagCloud must run before a tv_allElvNum click
        // can be handled.
        presenter = new DetailPresenter(this);

        webView.loadUrl("https://baidu.com");
        initTagCloud();
        loadElvList();
        loadBottomList();
    }

    @Override
    public void onReport() {
        ToastUtils.show("举报功能敬请期待");
    }

    @Override
    public void onShareImage() {

    }

    /**
     * These seven ids match the listeners the binding class attaches; an id added here also needs
     * a listener there.
     */
    @OnClick({R.id.img_back, R.id.img_share, R.id.img_more, R.id.tv_attention, R.id.img_send, R.id.img_collect, R.id.tv_allElvNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_share:
                share();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                break;
            case R.id.img_send:
                break;
            case R.id.img_collect:
                // Only sets the selected state. Later taps leave it selected, because nothing here
                // clears it.
                img_collect.setSelected(true);
                break;
            case R.id.tv_attention:

                break;
            case R.id.tv_allElvNum:

                // Swaps the cloud's tags for a new comma-split list through the same adapter
                // instance, without creating a new adapter.
                tagAdapter.setData(ListUtils.asList("\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u5316,\u6587\u5316\u6587\u5316\u6587\u5316,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38,\u65c5\u6587\u5316\u6587\u5316\u6e38"
                        .split(",")));
                break;
            default:

                break;
        }
    }

    public final void share() {
    }


}
