/*
 * Hosts a three-page news pager with tabs, arrow buttons and a search entry, and can show a
 * recommendation popup when the page becomes visible. The base pager class takes its pages from
 * getFragments and its labels from getTitles; titles saved in preferences replace the defaults
 * only when their count matches. A page-change listener keeps currentTab in step with the pager,
 * toggles the two divider lines per page and posts a PageEvent on each selection, while the arrow
 * clicks step the pager from currentTab. For a logged-in user with recommendations switched on,
 * becoming visible fetches a list and shows it in a popup that neither outside touches nor the
 * back key close.
 */
package com.quarebex.ui.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.XPopup;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CultureBean;
import com.quarebex.pop.RecommendPopup;
import com.quarebex.ui.news.fragment.NewsLookFragment;
import com.quarebex.ui.news.fragment.ObserveFragment;
import com.quarebex.ui.news.fragment.ViewPointFragment;
import com.quarebex.ui.search.activity.SearchActivity;

import event.PageEvent;

import function.base.fragment.BaseTabPagerFragment;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;
import util.LogUtils;

import org.json.JSONArray;

import navigation.ActivityNavigator;
import helper.PopupUtils;

import org.greenrobot.eventbus.Subscribe;

import bus.EventBusHelper;

import request.NewsListRequest;

import callback.HttpCallback;

public class NewsFragment extends BaseTabPagerFragment {


    @BindView(R.id.line_1)
    public View line1;
    @BindView(R.id.line_2)
    public View line2;
    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;

    /**
     * Created on first use by getFragments; each call to getFragments appends three new page
     * instances to this list.
     */
    public ArrayList<Fragment> fragments = null;

    //当前tab位置
    public int currentTab = 0;
    //标题
    public String[] titles = new String[]{"看  见", "洞  见", "远  见"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }


    @Override
    public ArrayList<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(NewsLookFragment.newInstance(PageType.观看));
        fragments.add(ObserveFragment.newInstance(PageType.观察));
        fragments.add(ViewPointFragment.newInstance(PageType.观点));
        return fragments;
    }

    @Override
    public boolean useEventBus() {

        return true;
    }

    /**
     * Reads the saved JSON, takes the string array under "top" and adopts it only when it has as
     * many entries as the defaults, so a saved array of four names is ignored and the three
     * defaults stay. Because the field itself is reassigned, the right-arrow bound in
     * onViewClicked uses the same length.
     */
    @Override
    public String[] getTitles() {


        // 取出保存的顶部标题
        String titleResult = AppContext.getInstance().getPreferences().getTopTabJson();
        // Yields null when the key is missing, which leaves the default titles in place.
        String[] topTabs = JsonUtils.getStringArray(titleResult, "top", null);
        //判空
        if (null != topTabs) {
            LogUtils.d("launcher_tab", "-->顶部的tab=" + StringUtils.arrayToString(topTabs) + "  长度为：" + topTabs.length);
            //长度必须和默认标题一致才替换
            if (topTabs.length == titles.length) titles = topTabs;
        }
        return titles;
    }

    //推荐
    public final void loadRecommendations() {
        // Both conditions must hold, otherwise no request is made and no popup can appear.
        if (AppContext.getInstance().isLogin() && AppContext.getInstance().getPreferences().getRecommendSetting().getOpenFlag()) {
            new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
                @Override
                public void onResult(HttpResponse data) {
                    // The reply can arrive after the fragment is gone; returning here keeps the
                    // popup from being built on a dead activity.
                    if (destroyed) {
                        return;
                    }
                    if (HttpHelper.isSuccess(data)) {
                        JSONArray array = JsonUtils.getJSONArray(data.data, "list", null);
                        // A missing or empty "list" array, or one that parses to no items, ends
                        // here without a popup.
                        if (!StringUtils.isEmpty(array)) {
                            ArrayList<CultureBean> list = JsonUtils.parseList(array, CultureBean.class);
                            if (list != null && list.size() != 0) {
                                showRecommendPopup(list);
                            }
                        }
                    }
                }
            }).getRecommendList();
        }
    }


    //接收轮播图手势切换事件
    @Subscribe
    public void onSlideToNewsEvent(PageEvent event) {
        // Only the carousel gesture event type is handled, and it smooth-scrolls to the second
        // page (index 1).
        if (event.getPageType() == PageType.新闻轮播图手势切换) {
            viewPager.setCurrentItem(1, true);

        }
    }

    /**
     * The popup can be closed only through its own controls; its follow-all action here does
     * nothing beyond showing a toast.
     */
    public final void showRecommendPopup(ArrayList<CultureBean> list) {
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new RecommendPopup(getContext(), new RecommendPopup.RecommendActionListener() {
                    @Override
                    public void onFollowAll() {
                        ToastUtils.show("一键关注");
                    }
                }, list))
                .show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PopupUtils.getInstance().setState(activity, false);

        // onPageSelected is not called for the initial page, so the page-0 line pattern is set
        // here by hand.
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);

        addPageChangeListener();

    }

    private void addPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The tab layout is refreshed on every scroll, selection and state callback so it
                // follows the pager during a swipe and not only once it settles.
                refreshTabLayout(pagerTabLayout);
                LogUtils.d("-->", "onPageScrolled=" + position);

            }

            @Override
            public void onPageSelected(int position) {
                refreshTabLayout(pagerTabLayout);
                currentTab = position;
                // Line pattern per page: page 0 shows only line2, page 1 shows neither, and any
                // later page shows only line1.
                if (currentTab == 0) {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.VISIBLE);
                } else if (currentTab == 1) {
                    line1.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                } else {
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.GONE);
                }

                /// 每次切换到首页时执行banner刷新
                if (position == 0) {
                    EventBusHelper.getInstance().post(new PageEvent(PageType.首页table切换, "refreshBanner"));
                } else {
                    EventBusHelper.getInstance().post(new PageEvent(PageType.首页table切换));
                }

                LogUtils.d("-->", "onPageSelected=" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                refreshTabLayout(pagerTabLayout);
                LogUtils.d("-->", "onPageScrollStateChanged=" + state);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.img_search, R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                if (currentTab != 0) {
                    // The decrement updates currentTab before the call, so a fast second click
                    // steps again from the new value; onPageSelected later writes the same
                    // position back.
                    viewPager.setCurrentItem(currentTab -= 1, true);
                }
                break;
            case R.id.img_right:
                // Stops at the last index, which is 2 for three titles, so the right arrow never
                // moves past the final page.
                if (currentTab != titles.length - 1) {
                    viewPager.setCurrentItem(currentTab += 1, true);
                }
                break;
            case R.id.img_search:

                ActivityNavigator.start(activity, SearchActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Each time the hint becomes true a new recommendation request is sent, before the base
        // class handles the hint.
        if (isVisibleToUser)
            loadRecommendations();
        super.setUserVisibleHint(isVisibleToUser);
    }
}
