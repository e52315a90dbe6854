package com.quarebex.ui.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.ChannelMannergerActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;
import com.quarebex.ui.search.activity.SearchActivity;
import com.quarebex.widget.mybanner.CannotSlidingXBanner;
import com.stx.xhb.androidx.XBanner;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.json.JSONArray;

import image.ImageLoader;
import navigation.ActivityNavigator;
import request.NewsListRequest;
import callback.HttpCallback;
import utils.JsonUtils;
import utils.StringUtils;

/**
 * The 看见 tab: a banner of the column's items that have a banner image, and the column's list
 * below it. img_more opens the channel manager, img_search the search.
 */
public class NewsLookFragment extends BaseFragment {
    public CannotSlidingXBanner newsXbanner;
    public RecyclerView recycleView_banner;
    public RelativeLayout rl_banner;

    public PageType pageType;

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
        recycleView_banner.setLayoutManager(new LinearLayoutManager(activity));
        newsXbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoader.loadImage(activity, (ImageView) view.findViewById(R.id.img_banner), ((NewsRecommendBean) model).getBannerUrl(), R.mipmap.ic_defaul_249);
            }
        });
        newsXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                ActivityNavigator.startWithId(activity, InfoMationDetailActivity.class, ((NewsRecommendBean) model).getId());
            }
        });
    }

    @Override
    public void initData() {
        pageType = (PageType) getArguments().getSerializable("pageType");
        new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                ArrayList<NewsRecommendBean> list = JsonUtils.parseList(JsonUtils.getJSONArray(response.data, "list", new JSONArray()), NewsRecommendBean.class);
                ArrayList<NewsRecommendBean> banners = new ArrayList<>();
                for (NewsRecommendBean bean : list) {
                    if (StringUtils.isNotEmpty(bean.getBannerUrl())) banners.add(bean);
                }
                rl_banner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
                newsXbanner.setBannerData(R.layout.banner_image_round, banners);
                recycleView_banner.setAdapter(new BaseRecyclerViewAdapter(activity, list) {
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new NewsTxtViewholder(inflateView(R.layout.news_item2_layout), activity);
                    }

                    @Override
                    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                        ((NewsTxtViewholder) holder).bind((NewsRecommendBean) item);
                    }
                });
            }
        }).loadColumnNews(pageType.getValue(), 1, 10);
    }

    public void onViewClicked(View view) {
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
