/*
 * Hosts the live section: a banner strip of live broadcasts at the top and two tabs, live and
 * replay, that each swap a child list fragment into R.id.framContent. initView selects the live
 * icon, while showReplayTab, called from initData, resets both tabs and selects the replay icon.
 * Banners load in initData and again each time the fragment becomes visible to the user, and
 * tapping one opens LivingActivity for that broadcast. NewsLivingFragment_ViewBinding fills the
 * view fields and forwards clicks to onViewClicked, where the search icon opens SearchActivity.
 */
package com.quarebex.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.LiveBean;
import com.quarebex.ui.live.LivingActivity;
import com.quarebex.ui.news.fragment.NewsReplayItemFragment;
import com.quarebex.ui.search.activity.SearchActivity;
import com.quarebex.widget.JustifyTextView;
import com.stx.xhb.androidx.XBanner;

import function.base.fragment.BaseFragment;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import image.ImageLoader;

import navigation.ActivityNavigator;

import config.ImageUrlSuffix;

import request.HttpTask;

import callback.HttpCallback;

public class NewsLivingFragment extends BaseFragment {
    public PageType pageType = null;
    /**
     * ButterKnife fills these fields from the views of fragment_news_live, and unbind sets them
     * back to null.
     */
    @BindView(R.id.ll_live)
    public LinearLayout llLive;
    @BindView(R.id.ll_replay)
    public LinearLayout ll_replay;
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    @BindView(R.id.tv_live)
    public TextView tvLive;
    @BindView(R.id.tv_rePlay)
    public TextView tvRePlay;
    /**
     * The binding casts this view to TextView, so the layout must define it as a TextView or a
     * subclass of it.
     */
    @BindView(R.id.img_live)
    public TextView imgLive;
    @BindView(R.id.img_replay)
    public TextView img_replay;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_live;
    }

    @Override
    public void initData() {
        // Loads the banners and opens the replay tab, so the replay list is the one shown on
        // entry.
        requestBanners(false);
        showReplayTab();
    }

    @Override
    public void initView() {
        // Starts with the live icon in its selected state.
        imgLive.setSelected(true);
    }


    /**
     * 加载轮播图数据
     */
    public final void requestBanners(Boolean isRefresh) {
        // Every failure path (failed request, missing "data" array, empty or unparseable list)
        // hides the banner strip. Only a non-empty list reaches showBanners, which makes the strip
        // visible again.
        new HttpTask(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Ignores replies that arrive after the fragment is destroyed.
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    JSONArray data = JsonUtils.getJSONArray(response.data, "data", null);
                    if (!StringUtils.isEmpty(data)) {
                        ArrayList<LiveBean> banners = JsonUtils.parseList(data, LiveBean.class);
                        if (banners != null && banners.size() != 0) {
                            showBanners(banners);
                        } else {
                            xbanner.setVisibility(View.GONE);
                        }
                    } else {
                        xbanner.setVisibility(View.GONE);
                    }
                } else {
                    xbanner.setVisibility(View.GONE);
                }

            }
        }).getLiveBanners();
    }

    public final void showBanners(ArrayList<LiveBean> banners) {
        // Made visible first because an earlier failed load may have hidden the strip.
        xbanner.setVisibility(View.VISIBLE);
        // Each banner page inflates banner_image_round and is filled by the adapter set just
        // below.
        xbanner.setBannerData(R.layout.banner_image_round, banners);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RoundedImageView imgBanner = view.findViewById(R.id.img_banner);
                LiveBean bannerBean = (LiveBean) model;
                // Loads the cover with the suffix from ImageUrlSuffix and puts the broadcast title
                // under it.
                ImageLoader.loadImage(getActivity(), imgBanner, bannerBean.getCoverImage() + ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_200);
                ((JustifyTextView) view.findViewById(R.id.banner_tip)).setText(bannerBean.getLiveTitle());
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                LiveBean bean = (LiveBean) model;
                // Opens the broadcast of the tapped banner by its id.
                ActivityNavigator.startWithId(activity, LivingActivity.class, bean.getId());
            }
        });
        // dp2px turns 10 dp into pixels for the margin between banner pages.
        xbanner.getViewPager().setPageMargin(dp2px(10));
    }

    public final void resetTabs() {
        // Puts both tabs back to the normal background, white text and unselected icons, so each
        // show method starts from the same state and only needs to apply its own highlight.
        llLive.setBackground(getResources().getDrawable(R.drawable.shape_live_bg_normal));
        ll_replay.setBackground(getResources().getDrawable(R.drawable.shape_live_bg_normal));
        tvLive.setTextColor(getResources().getColor(R.color.white));
        tvRePlay.setTextColor(getResources().getColor(R.color.white));
        imgLive.setSelected(false);
        img_replay.setSelected(false);
    }

    public final void showLiveTab() {
        resetTabs();
        imgLive.setSelected(true);
        llLive.setBackground(getResources().getDrawable(R.drawable.shape_live_bg));
        // The label of the other tab gets color_channel, while the active tab's label stays white
        // from resetTabs.
        tvRePlay.setTextColor(getResources().getColor(R.color.color_channel));
        // Replaces the child in framContent with a new list fragment on every tap, even a tap on
        // the tab already shown.
        replaceFragment(R.id.framContent, NewsLivingItemFragment.newInstance());
    }

    public final void showReplayTab() {
        resetTabs();
        img_replay.setSelected(true);
        ll_replay.setBackground(getResources().getDrawable(R.drawable.shape_live_bg));
        tvLive.setTextColor(getResources().getColor(R.color.color_channel));
        // Same as showLiveTab, but highlights the replay tab and swaps in the replay list.
        replaceFragment(R.id.framContent, NewsReplayItemFragment.newInstance());
    }

    public static NewsLivingFragment newInstance(PageType pageType) {
        NewsLivingFragment fragment = new NewsLivingFragment();
        Bundle args = new Bundle();
        // Stores the page type as a Serializable, which onAttach casts back to PageType.
        args.putSerializable("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            pageType = (PageType) getArguments().getSerializable("pageType");
        }
    }

    @OnClick({R.id.img_search, R.id.ll_live, R.id.tv_live, R.id.ll_replay, R.id.tv_rePlay, R.id.img_live, R.id.img_replay})
    public void onViewClicked(View view) {
        // The layout, label and icon of each tab share one action, so a tap on any part of a tab
        // switches to it.
        switch (view.getId()) {
            case R.id.img_search:
                ActivityNavigator.start(activity, SearchActivity.class);
                break;
            case R.id.ll_live:
            case R.id.tv_live:
            case R.id.img_live:
                showLiveTab();
                break;
            case R.id.ll_replay:
            case R.id.tv_rePlay:
            case R.id.img_replay:
                showReplayTab();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads the banners every time this page becomes visible, before passing the hint to the
        // base class.
        if (isVisibleToUser) {
            requestBanners(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }


}
