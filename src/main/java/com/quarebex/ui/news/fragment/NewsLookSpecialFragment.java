/*
 * Screen with two channel lists: a horizontal recommended strip and a vertical list of hot
 * channels, where each hot row holds its own grid of content tiles. initData sends one
 * ChannelRequest, and its callback parses the channelList and list arrays of the response data.
 * setupCommendList and setupHotList receive them and build CommendChannelAdapter and
 * HotChannelAdapter. Those adapters call back into this fragment for layout inflation and, for hot
 * rows, for setupChildGrid. The page type given to newInstance travels in the arguments bundle and
 * is read back in onAttach.
 */
package com.quarebex.ui.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.SpecialBean;
import com.quarebex.model.SpecialChildBean;
import com.quarebex.ui.news.activity.NewsSpecailListActivity;

import function.base.fragment.BaseFragment;
import function.enums.PageType;
import function.widget.decortion.DividerItemDecoration;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import util.DensityUtils;
import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import navigation.ActivityNavigator;

import request.ChannelRequest;

import callback.HttpCallback;

public class NewsLookSpecialFragment extends BaseFragment {

    /**
     * Stays null when no arguments were set.
     */
    public PageType pageType = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_lookspecial;
    }

    @BindView(R.id.recyclerViewCommend)
    public RecyclerView recyclerViewCommend;
    @BindView(R.id.recyclerView_hot)
    public RecyclerView recyclerViewHot;

    public static NewsLookSpecialFragment newInstance(PageType type) {
        NewsLookSpecialFragment pageFragment = new NewsLookSpecialFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onAttach.
        args.putSerializable("pageType", type);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    // Lets the adapters of this screen inflate their item layouts through the fragment.
    public static View inflateLayout(NewsLookSpecialFragment fragment, int layoutId) {
        return fragment.inflateView(layoutId);
    }

    @Override
    public void initView() {

    }

    /**
     * One ChannelRequest fills both lists. The callback returns without touching any view once
     * destroyed is set.
     */
    @Override
    public void initData() {
        new ChannelRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(response)) {
                    JSONArray channelList = JsonUtils.getJSONArray(response.data, "channelList", null);
                    // A failed response skips both blocks, and a missing array comes back as the
                    // null default. In either case, or with no items, that list never gets an
                    // adapter and stays empty. The two arrays are handled independently, so one
                    // list can show without the other.
                    if (!StringUtils.isEmpty(channelList)) {
                        ArrayList<SpecialBean.ChannelListBean> list = JsonUtils.parseList(channelList, SpecialBean.ChannelListBean.class);
                        if (list != null && list.size() != 0) {
                            setupCommendList(list);
                        }
                    }
                    JSONArray list = JsonUtils.getJSONArray(response.data, "list", null);
                    if (!StringUtils.isEmpty(list)) {
                        ArrayList<SpecialChildBean> hotChannels = JsonUtils.parseList(list, SpecialChildBean.class);
                        if (hotChannels != null && hotChannels.size() != 0) {
                            setupHotList(hotChannels);
                        }
                    }
                }
            }
        }).execute();
    }

    public final void setupCommendList(ArrayList<SpecialBean.ChannelListBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCommend.setLayoutManager(layoutManager);
        CommendChannelAdapter adapter = new CommendChannelAdapter(this, activity, list);
        recyclerViewCommend.setAdapter(adapter);
    }

    public final void setupChildGrid(RecyclerView grid, ArrayList<SpecialChildBean.ContentListBean> list, int channelId) {
        // HotChannelAdapter calls this on every row bind, so the same grid view can come back
        // after recycling. The layout manager and adapter are replaced each time. Spacing is added
        // only when the grid has no decoration yet; without this check each rebind would add
        // another 15 dp gap. The 3 columns here match the 3 passed to GridSpaceItemDecoration.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        ChildContentAdapter adapter = new ChildContentAdapter(this, activity, list);
        grid.setAdapter(adapter);
        if (grid.getItemDecorationCount() == 0) {
            GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(3, DensityUtils.dp2px(activity, 15.0F), false);
            grid.addItemDecoration(itemDecoration);
        }
    }

    public final void setupHotList(ArrayList<SpecialChildBean> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerViewHot.setLayoutManager(layoutManager);
        HotChannelAdapter adapter = new HotChannelAdapter(this, activity, list);
        recyclerViewHot.setAdapter(adapter);
        // Same guard as in setupChildGrid: a second successful load reuses recyclerViewHot, and
        // without the count check each call would add another divider.
        if (recyclerViewHot.getItemDecorationCount() == 0) {
            DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL, R.drawable.divider_5dp_white);
            recyclerViewHot.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // pageType is read from the bundle written by newInstance; a fragment created without
            // that bundle keeps null.
            pageType = (PageType) getArguments().getSerializable("pageType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        // Only tv_more is bound to this method, through @OnClick and the view binding, so any
        // other id falls through the switch with no action.
        switch (view.getId()) {
            case R.id.tv_more:
                //跳转专题列表
                ActivityNavigator.start(activity, NewsSpecailListActivity.class);
                break;
        }
    }
}
