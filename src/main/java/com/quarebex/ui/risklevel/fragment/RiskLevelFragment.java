/*
 * Shows a banner carousel and a list of top-level entries, each loaded by its own HTTP request,
 * and switches between the content view and an empty view depending on whether a request succeeds.
 * initData starts both requests. Each callback parses the "data" array and passes it to
 * setupBanner or setupList, and RiskLevelAdapter calls back into setupChildList and
 * inflateItemView for each row. Tapping a banner, a row or a row title opens the detail screen
 * with that entry's top UUID, and the reload view repeats both requests. The bound view fields
 * must be set before initData runs, because every path uses them.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.ListBean;
import com.quarebex.model.XBannerBean;
import com.quarebex.ui.risklevel.activity.RiskLevelClassfyActivity;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;
import com.quarebex.ui.risklevel.viewholder.RiskLevelViewHolder;
import com.quarebex.ui.search.activity.SearchActivity;
import com.quarebex.widget.JustifyTextView;
import com.stx.xhb.androidx.XBanner;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.widget.decortion.DividerItemDecoration;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import request.HttpRequest;

import callback.HttpCallback;

import navigation.ActivityNavigator;
import image.ImageLoader;

public class RiskLevelFragment extends BaseFragment {
    /**
     * These four view fields are filled by the binding class and set back to null by its unbind.
     */
    @BindView(R.id.xbanner)
    public XBanner xbanner;
    @BindView(R.id.recycle)
    public RecyclerView recycle;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.ll_risk_empty)
    public LinearLayout llRiskEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        recycle.setFocusable(false);
        loadBanner();
        // The first load passes false; only the reload view passes true to requestList.
        loadList(false);
    }

    public final void loadBanner() {
        new HttpRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Returns without touching any view once the fragment is marked destroyed, because
                // the response can arrive after that.
                if (destroyed) {
                    return;
                }
                // Either request can switch the page. A success shows the scroll content and hides
                // the empty view, and a failure does the reverse, so the response that arrives
                // last decides what is visible.
                if (HttpHelper.isSuccess(response)) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    llRiskEmpty.setVisibility(View.GONE);
                    JSONArray data = JsonUtils.getJSONArray(response.data, "data", null);
                    // A missing or empty array leaves the current banner unchanged, while the
                    // content view is still shown.
                    if (!StringUtils.isEmpty(data)) {
                        ArrayList<XBannerBean> banners = JsonUtils.parseList(data, XBannerBean.class);
                        setupBanner(banners);
                    }
                } else {
                    nestedScrollView.setVisibility(View.GONE);
                    llRiskEmpty.setVisibility(View.VISIBLE);
                }
            }
        }).requestBanner();
    }

    public final void loadList(Boolean isLoading) {
        new HttpRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(response)) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                    llRiskEmpty.setVisibility(View.GONE);
                    JSONArray data = JsonUtils.getJSONArray(response.data, "data", null);
                    // As with the banner, a missing or empty array keeps the rows already shown.
                    if (!StringUtils.isEmpty(data)) {
                        ArrayList<ListBean> listBeans = JsonUtils.parseList(data, ListBean.class);
                        setupList(listBeans);
                    }
                } else {
                    nestedScrollView.setVisibility(View.GONE);
                    llRiskEmpty.setVisibility(View.VISIBLE);
                }
            }
        }).requestList(isLoading);

    }

    /**
     * Six of the eight ids lead to the same category screen, and the switch does not tell them
     * apart.
     */
    @OnClick({R.id.img_search, R.id.tv_wenHua, R.id.tv_lvYou, R.id.tv_sanNong, R.id.tv_yuQing, R.id.tv_shengHuo, R.id.tv_more, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                ActivityNavigator.start(activity, SearchActivity.class);
                break;
            case R.id.tv_wenHua:
            case R.id.tv_lvYou:
            case R.id.tv_sanNong:
            case R.id.tv_yuQing:
            case R.id.tv_shengHuo:
            case R.id.tv_more:
                ActivityNavigator.start(activity, RiskLevelClassfyActivity.class);
                break;
            case R.id.tv_reload:
                // Reload runs both requests again, and here the list request gets true.
                loadBanner();
                loadList(true);
                break;
        }
    }

    public final void setupBanner(ArrayList<XBannerBean> banners) {

        // A null list leaves the carousel untouched.
        if (banners == null) {
            return;
        }
        xbanner.setBannerData(R.layout.banner_image_round, banners);
        // When the carousel binds a page, this fills that page's image and caption from its
        // XBannerBean.
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View selfView, int pos) {
                RoundedImageView imgBanner = selfView.findViewById(R.id.img_banner);
                XBannerBean bannerBean = (XBannerBean) model;
                ImageLoader.loadImage(getActivity(), imgBanner, bannerBean.getBannerUrl(), R.mipmap.ic_adv_defaul);
                JustifyTextView bannerTip = selfView.findViewById(R.id.banner_tip);
                bannerTip.setText(bannerBean.getTopName());
            }
        });

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View selfView, int pos) {
                XBannerBean content = (XBannerBean) model;
                ActivityNavigator.startWithId(activity, RiskLevelDetailNewActivity.class, content.getTopUuid());
            }
        });

        // Puts 10 dp between carousel pages, converted to pixels.
        xbanner.getViewPager().setPageMargin(dp2px(10.0F));
    }

    public final void setupChildList(RecyclerView recycle, ArrayList<ListBean.TopListDetailsBean> mDatas) {
        // A row whose detail list is null keeps the inner adapter it already had.
        if (mDatas == null) {
            return;
        }
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // Each detail row is inflated from item_list_home_child into a RiskLevelViewHolder, which
        // binds itself from the detail bean and its position.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter(activity, mDatas) {
            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int itemViewType, Object item) {
                RiskLevelViewHolder riskHolder = (RiskLevelViewHolder) holder;
                riskHolder.bindTopListDetails((ListBean.TopListDetailsBean) item, position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RiskLevelViewHolder(RiskLevelFragment.this.inflateView(R.layout.item_list_home_child), context);
            }
        };

        recycle.setAdapter(adapter);

    }

    public final void setupList(ArrayList<ListBean> mDatas) {
        if (mDatas == null) {
            return;
        }
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // The same list is passed as both the base data and the adapter's items, so
        // ToggleOpenListener's last-row check counts the rows that are actually shown.
        RiskLevelAdapter adapter = new RiskLevelAdapter(this, activity, mDatas, mDatas);

        recycle.setAdapter(adapter);
        // A reload sets up the same list view again; it keeps its one divider.
        if (recycle.getItemDecorationCount() == 0) {
            recycle.addItemDecoration(new DividerItemDecoration(activity, RecyclerView.VERTICAL, R.drawable.divider_20dp_white));
        }

    }

    // lets the list adapter inflate its item layouts through this fragment
    View inflateItemView(int layoutId) {
        return inflateView(layoutId);
    }


}
