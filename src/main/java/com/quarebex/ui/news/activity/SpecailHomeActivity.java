/*
 * Shows one channel's home screen. The channel id comes from the intent and is sent through
 * ChannelRequest; a successful response is parsed into channelBean, which fills the header and a
 * list of sections, each with a nested content list. Scrolling fades the top bar in over the first
 * 60dp. Both sets of header and bar buttons either close the screen or start sharing. Every share
 * path checks channelBean first and does nothing while it is null. ChannelAdapter and
 * ContentAdapter get back into this activity through the static helpers at the end.
 */
package com.quarebex.ui.news.activity;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.ShareInfo;
import com.quarebex.model.SpecialHomeBean;
import com.quarebex.pop.ShareImgPopup;
import com.quarebex.pop.SharePop;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.widget.decortion.DividerItemDecoration;

import java.util.ArrayList;

import share.ImageSharer;

import util.DensityUtils;
import utils.JsonUtils;
import util.LogUtils;
import utils.StringUtils;
import utils.ToastUtils;

import image.ImageLoader;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import com.lxj.xpopup.XPopup;

import helper.DetailPresenter;

import config.ImageUrlSuffix;

import request.ChannelRequest;

import callback.HttpCallback;

public class SpecailHomeActivity extends BaseActivity implements SharePop.SharePopListener {
    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl_bar)
    public RelativeLayout rlBar;
    @BindView(R.id.img_main)
    public ImageView img_main;
    /**
     * Read from the ActivityNavigator.KEYWORD extra and 0 when it is missing; it is sent to the
     * request as a string.
     */
    public int channelId;
    /**
     * Stays null until a successful response is parsed; shareChannel and onShareImage return
     * without action while it is null.
     */
    public SpecialHomeBean channelBean = null;
    public DetailPresenter presenter;
    public BaseRecyclerViewAdapter listAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specail_home;
    }

    @Override
    public void initData() {
        presenter = new DetailPresenter(this);
        // An intent without the extra requests channel 0.
        channelId = getIntent().getIntExtra(ActivityNavigator.KEYWORD, 0);
        new ChannelRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Ignore the response once the activity is destroyed, so views are not bound after
                // the screen has gone away.
                if(destroyed) return;
                // A failed response leaves channelBean null and the views unfilled, and shows no
                // error.
                if (HttpHelper.isSuccess(response)) {
                    channelBean = JsonUtils.fromJson(response.data, SpecialHomeBean.class);
                    // bindChannelInfo returns early on a null bean.
                    bindChannelInfo(channelBean);
                }
            }
        }).request(channelId + "");
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onReport() {
        ToastUtils.show("举报功能敬请期待");
    }

    @Override
    public void initStatusBar() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 60dp in pixels, worked out again on every scroll event. At density 3 it is
                // 180px.
                int barHeight = DensityUtils.dp2px(context, 60);
                if (scrollY <= 0) {   //顶部时标题栏完全透明
                    rlBar.setAlpha(0);
                } else if (scrollY > 0 && scrollY < barHeight) { //滑动距离小于60dp时，标题栏透明度渐变
                    // The float cast is needed: integer division would give 0 for any scrollY
                    // below barHeight. With barHeight 180, scrollY 90 gives alpha 0.5.
                    float scale = (float) scrollY / barHeight;
                    rlBar.setAlpha(1.0f * scale);
                } else {    //超过60dp时标题栏不透明
                    rlBar.setAlpha(1.0f);
                }
                //⽤LogCat打印log
                if (scrollY > oldScrollY) {
                    LogUtils.d("=====", "下滑");
                }
                if (scrollY < oldScrollY) {
                    LogUtils.d("=====", "上滑");
                }

                if (scrollY == 0) {
                    LogUtils.d("=====", "滑倒顶部");
                }

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. Only an exact match logs.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    LogUtils.d("=====", "滑倒底部");
                }

            }
        });
    }

    public final void bindChannelInfo(SpecialHomeBean bean) {
        if (bean == null)
            return;
        tvTitle.setText(StringUtils.nullToEmpty(bean.getChannelName()));
        tvContent.setText(StringUtils.nullToEmpty(bean.getChannelDesc()));
        String imgUrl = bean.getIconUrl();
        // ic_defaul_200 is shown while the header image loads or when it fails.
        ImageLoader.loadImage(context, img_main, imgUrl + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_200);
        bindChannelList(bean.getList());
    }

    public final void setupContentRecycler(RecyclerView recyclerView, ArrayList<SpecialHomeBean.ListBean.ContentBean> dataList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The same list is passed as both data and allItems, so ContentAdapter hides the divider
        // under its own last row.
        ContentAdapter adapter = new ContentAdapter(this, context, dataList, dataList);
        recyclerView.setAdapter(adapter);
    }

    public final void bindChannelList(ArrayList<SpecialHomeBean.ListBean> dataList) {
        // A null or empty section list leaves the RecyclerView with no adapter.
        if (dataList == null || dataList.size() == 0)
            return;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new ChannelAdapter(this, context, dataList);
        recyclerView.setAdapter(listAdapter);
        // Adds the divider_10dp_white drawable between the vertical rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL, R.drawable.divider_10dp_white));
    }

    /**
     * Nothing is shared before channel data has arrived. The share link is built from the channel
     * id in the response, not from channelId.
     */
    public final void shareChannel() {
        if (channelBean == null) {
            return;
        }
        // Built from the response data: name, share URL from the response's channel id, icon and
        // description.
        ShareInfo shareInfo = new ShareInfo(
                channelBean.getChannelName(),
                ImageUrlSuffix.getShareUrl(channelBean.getChannelId() + ""),
                channelBean.getIconUrl(),
                channelBean.getChannelDesc());
        // Passes this activity, which implements SharePop.SharePopListener, with the flag false.
        presenter.share(shareInfo, this, false);
    }

    /**
     * Each button exists twice, once in the header and once in the bar. Back finishes the screen;
     * share and "more" start the share flow.
     */
    @OnClick({R.id.img_back, R.id.img_more,R.id.img_share,R.id.img_back_bar, R.id.img_more_bar,R.id.img_share_bar})
    public void onViewClicked(View view) {
        // Only the six ids bound here are handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back_bar:
                finish();
                break;
            case R.id.img_share:
            case R.id.img_share_bar:
            case R.id.img_more:
            case R.id.img_more_bar:
                shareChannel();
                break;

        }
    }

    /**
     * Called from the share popup. It does nothing until channelBean is loaded, then hands the
     * popup's result string to ImageSharer.shareFile.
     */
    @Override
    public void onShareImage(){
        if(channelBean!=null){
            // The popup closes on back and is given the response's channel id as a string; its
            // onShare result goes straight to ImageSharer.
            new XPopup.Builder(context)
                    .dismissOnBackPressed(true)
                    .asCustom(new ShareImgPopup(context, channelBean.getChannelId() + "",new ShareImgPopup.ShareImgListener() {
                        @Override
                        public void onShare(String result) {
                            ImageSharer.getInstance().shareFile(context, result);
                        }
                    }))
                    .show();
        }

    }

    /**
     * Lets ChannelAdapter set up a section's nested list with this activity's context and a new
     * ContentAdapter.
     */
    public static void bindContentRecycler(SpecailHomeActivity activity, RecyclerView recyclerView, ArrayList<SpecialHomeBean.ListBean.ContentBean> dataList) {
        activity.setupContentRecycler(recyclerView, dataList);
    }

    /**
     * Lets ChannelAdapter inflate its row layout through the activity's inflateView.
     */
    public static View inflateChannelItem(SpecailHomeActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }

    /**
     * Same as inflateChannelItem, but called by ContentAdapter for its article rows.
     */
    public static View inflateContentItem(SpecailHomeActivity activity, int layoutId) {
        return activity.inflateView(layoutId);
    }
}
