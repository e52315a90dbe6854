/*
 * Builds the news tab's channel strip and fills the area under it for whichever tab is selected.
 * initData takes the channel list from saved preferences or from the server and passes it to
 * setupChannels, which rebuilds the tabs. Adding the first tab selects it, so onTabSelected calls
 * showChannel(0) without any other call. showChannel shows the specials fragment or requests a
 * page of rows. The rows callback builds an adapter that routes each item through viewType,
 * createHolder and bindRow. setupChannels needs tabChannel from initView, and showChannel reads
 * pageType and channels, which initData and setupChannels set.
 */
package com.quarebex.ui.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.model.NewsTitleBean;
import com.quarebex.ui.news.activity.ChannelMannergerActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import com.quarebex.ui.news.viewholder.BigImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsItemVideoViewholder;
import com.quarebex.ui.news.viewholder.NewsKxViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgViewholder;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;
import com.quarebex.ui.search.activity.SearchActivity;
import com.quarebex.widget.mybanner.CannotSlidingXBanner;
import com.stx.xhb.androidx.XBanner;

import event.PageEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import image.ImageLoader;
import navigation.ActivityNavigator;
import request.ChannelRequest;
import request.NewsListRequest;
import callback.HttpCallback;
import utils.JsonUtils;
import utils.StringUtils;

/**
 * The 看见 tab: a strip of the user's channels (the saved ones, else the server's), with 专题 second as the
 * channel manager places it. 推荐 (first) shows a banner of the feed's items that have a banner image and
 * the feed below it, 专题 the specials, any other channel its own news; each row drawn by the holder of its
 * content type. img_more opens the channel manager, img_search the search.
 */
public class NewsLookFragment extends BaseFragment {
    public CannotSlidingXBanner newsXbanner;
    public RecyclerView recycleView_banner;
    public RelativeLayout rl_banner;
    public TabLayout tabChannel;
    public View feed, specialFrame;
    /**
     * Index matches tab position, because the tabs are added in this list's order. Index 1 holds
     * the synthetic 专题 bean, which has no channel id set.
     */
    public ArrayList<NewsTitleBean> channels;

    /**
     * Read from the arguments in initData; its value selects the column for the 推荐 feed and is
     * handed to the specials fragment.
     */
    public PageType pageType;

    /**
     * viewType scans these in this order and returns the first kind whose code matches the item's
     * content type.
     */
    public static final PageType[] KINDS = {PageType.快讯, PageType.新闻类型_单图, PageType.新闻类型_多图, PageType.新闻类型_无图,
            PageType.新闻类型_视频, PageType.新闻类型_小图广告, PageType.新闻类型_大图广告};

    public static NewsLookFragment newInstance(PageType pageType) {
        NewsLookFragment fragment = new NewsLookFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_look;
    }

    @Override
    public void initView() {
        tabChannel = getView().findViewById(R.id.tab_channel);
        feed = getView().findViewById(R.id.sv_feed);
        specialFrame = getView().findViewById(R.id.fl_special);
        // Tab selection is what loads content. Selecting a tab programmatically, including the
        // automatic selection of the first added tab, goes through here too.
        tabChannel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showChannel(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One vertical list holds the rows of every channel except 专题; each response swaps in a
        // new adapter.
        recycleView_banner.setLayoutManager(new LinearLayoutManager(activity));
        newsXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model is one of the NewsRecommendBean items that rows passed to
                // setBannerData, so the cast holds.
                ImageLoader.loadImage(activity, (ImageView) view.findViewById(R.id.img_banner), ((NewsRecommendBean) model).getBannerUrl(), R.mipmap.ic_defaul_249);
                ((TextView) view.findViewById(R.id.banner_tip)).setText(((NewsRecommendBean) model).getTitle());
            }
        });
        newsXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A banner slide opens the article detail by the item's id, whatever its content
                // type.
                ActivityNavigator.startWithId(activity, InfoMationDetailActivity.class, ((NewsRecommendBean) model).getId());
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /** Coming back to this tab ("refreshBanner"), a saved channel order or a login or logout rebuilds the strip. */
    @Subscribe
    public void onPageEvent(PageEvent event) {
        if (event.getPageType() == PageType.刷新频道 || event.getPageType() == PageType.登录成功_刷新文旅号
                || "refreshBanner".equals(event.getData())) initData();
    }

    @Override
    public void initData() {
        // Re-read on every initData, so showChannel must not run before the first initData.
        pageType = (PageType) getArguments().getSerializable("pageType");
        // The saved JSON must have the server's shape, with a "data" array, since both paths feed
        // setupChannels.
        JSONObject saved = AppContext.getInstance().getPreferences().getChannelJson();
        if (saved != null) {
            setupChannels(saved);
        } else {
            new ChannelRequest(activity, response -> {
                // The destroyed check drops a reply that arrives after the fragment is gone, so
                // the tabs of a dead view are never touched.
                if (!destroyed && HttpHelper.isSuccess(response)) setupChannels(response.data);
            }).getMyChannels();
        }
    }

    /** One tab per channel of the response's "data", 专题 inserted second; the first tab gets selected. */
    public void setupChannels(JSONObject json) {
        channels = JsonUtils.parseList(JsonUtils.getJSONArray(json, "data", new JSONArray()), NewsTitleBean.class);
        // With no channels the method returns before touching the strip, so the tabs already shown
        // stay as they were.
        if (channels.isEmpty()) return;
        NewsTitleBean special = new NewsTitleBean();
        special.setChannelName("专题");
        // Inserting at 1 pushes every server channel after the first one place right. For example,
        // server channels A, B, C become A, 专题, B, C, and tab 2 then maps to B.
        channels.add(1, special);
        // Clearing first stops a rebuild from onPageEvent from doubling the tabs. Once the strip
        // is empty, the next addTab is selected and fires showChannel(0).
        tabChannel.removeAllTabs();
        for (NewsTitleBean channel : channels) {
            tabChannel.addTab(tabChannel.newTab().setText(channel.getChannelName()));
        }
    }

    /** 推荐 (first) shows the feed, 专题 (second) the specials, another channel its own news. */
    public void showChannel(int position) {
        // Position 1 is 专题 only because setupChannels inserts it there; the two frames are shown
        // and hidden as a pair.
        feed.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
        specialFrame.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        if (position == 1) {
            // A new specials fragment replaces the old one each time this tab is selected.
            replaceFragment(R.id.fl_special, NewsLookSpecialFragment.newInstance(pageType));
        } else if (position == 0) {
            // Only the first page of 10 is requested; this list has no paging.
            new NewsListRequest(activity, rows(true)).loadColumnNews(pageType.getValue(), 1, 10);
        } else {
            // The channel id is turned into a string by concatenation, and the same first page of
            // 10 is requested. Position 1 never reaches this branch.
            new ChannelRequest(activity, rows(false)).request(channels.get(position).getChannelId() + "", 1, 10, 0);
        }
    }

    /** Fills the rows from the response's "content", and the banner (推荐 only) from the rows with a banner image. */
    public HttpCallback<HttpResponse> rows(boolean withBanner) {
        return new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A failed or late reply leaves the current rows and banner as they are.
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                ArrayList<NewsRecommendBean> list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "content", new JSONArray()), NewsRecommendBean.class);
                ArrayList<NewsRecommendBean> banners = new ArrayList<>();
                for (NewsRecommendBean bean : list) {
                    // Banner items stay in the list as well, so each one appears both as a slide
                    // and as a row.
                    if (withBanner && StringUtils.isNotEmpty(bean.getBannerUrl())) banners.add(bean);
                }
                // Non-推荐 channels pass withBanner as false, so their banner list is always empty
                // and the banner area is hidden.
                rl_banner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
                newsXbanner.setBannerData(R.layout.banner_image_round, banners);
                recycleView_banner.setAdapter(new BaseRecyclerViewAdapter(activity, list) {
                    @Override
                    public int getItemViewType(int position) {
                        return viewType((NewsRecommendBean) dataList.get(position));
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return createHolder(viewType);
                    }

                    @Override
                    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                        bindRow(holder, (NewsRecommendBean) item);
                    }
                });
            }
        };
    }

    /** The row kind of an item: the view type of the content type whose code it carries, else 0 (a text row). */
    public static int viewType(NewsRecommendBean bean) {
        // An item with a null content type matches nothing and falls through to 0, provided each
        // kind's code is non-null.
        for (PageType kind : KINDS) {
            if (kind.getCode().equals(bean.getContentType())) return kind.getType();
        }
        return 0;
    }

    /** The holder drawing a row kind (as in the special child list): 单图 and 多图 share one. */
    public RecyclerView.ViewHolder createHolder(int viewType) {
        // Any view type not matched below, including the 0 from viewType, gets a text row.
        if (viewType == PageType.快讯.getType()) {
            return new NewsKxViewholder(inflateView(R.layout.item_news_kx_layout), activity);
        } else if (viewType == PageType.新闻类型_单图.getType() || viewType == PageType.新闻类型_多图.getType()) {
            return new NewsSmallImgViewholder(inflateView(R.layout.news_item1_layout_special_list), activity);
        } else if (viewType == PageType.新闻类型_小图广告.getType()) {
            return new NewsSmallImgAdvViewholder(inflateView(R.layout.news_item1_layout), activity);
        } else if (viewType == PageType.新闻类型_大图广告.getType()) {
            return new BigImgAdvViewholder(inflateView(R.layout.item_adv_img), activity);
        } else if (viewType == PageType.新闻类型_视频.getType()) {
            return new NewsItemVideoViewholder(inflateView(R.layout.news_item3_layout), activity);
        }
        return new NewsTxtViewholder(inflateView(R.layout.news_item2_layout), activity);
    }

    /** Binds a row; a video row shows its cover and opens the video detail. */
    public void bindRow(RecyclerView.ViewHolder holder, NewsRecommendBean bean) {
        // The order of checks matters: NewsSmallImgAdvViewholder extends NewsSmallImgViewholder,
        // so small-image adverts take the second branch and bind with no page type. The final else
        // cast holds because createHolder's fallback is NewsTxtViewholder.
        if (holder instanceof NewsKxViewholder) {
            ((NewsKxViewholder) holder).init();
        } else if (holder instanceof NewsSmallImgViewholder) {
            ((NewsSmallImgViewholder) holder).bindData(bean, null);
        } else if (holder instanceof BigImgAdvViewholder) {
            ((BigImgAdvViewholder) holder).bindData(bean);
        } else if (holder instanceof NewsItemVideoViewholder) {
            NewsItemVideoViewholder video = (NewsItemVideoViewholder) holder;
            video.bindData(bean);
            // The cover goes into the thumb view inside prepare_view, with ic_defaul_200 as the
            // placeholder.
            ImageLoader.loadImage(activity, (ImageView) video.getView(R.id.prepare_view).findViewById(R.id.thumb), bean.getIconUrl(), R.mipmap.ic_defaul_200);
            // This adds a tap on the player container, alongside the title tap set by the holder's
            // bindData, so both open the video detail.
            video.getView(R.id.player_container).setOnClickListener(v -> ActivityNavigator.startWithId(activity, VideoDetailActivity.class, bean.getId()));
        } else {
            ((NewsTxtViewholder) holder).bind(bean);
        }
    }

    public void onViewClicked(View view) {
        // Clicks on any other view id are ignored.
        switch (view.getId()) {
            case R.id.img_more:
                ActivityNavigator.start(activity, ChannelMannergerActivity.class);
                break;
            case R.id.img_search:
                ActivityNavigator.start(activity, SearchActivity.class);
                break;
        }
    }
}
