/*
 * Fills a RefreshFragment list with followed accounts. loadData asks MineRequest for the current
 * page with a page size of 10, parses the list array into FollowBean items and hands them to
 * onLoadComplete. createItemHolder and bindItem render each item with FollowViewHolder.
 */
package com.quarebex.ui.mine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.FollowBean;
import com.quarebex.ui.mine.viewholder.FollowViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import org.json.JSONArray;

import api.MineRequest;
import utils.JsonUtils;

/**
 * Paged list of the accounts the user follows, ten per request.
 */
public class FollowFragment extends RefreshFragment {

    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        ((FollowViewHolder) holder).bindData((FollowBean) model);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every row uses the same item_mine_follow layout, so viewType is ignored.
        return new FollowViewHolder(inflateView(R.layout.item_mine_follow), activity);
    }

    @Override
    public void loadData() {
        new MineRequest(activity, (HttpResponse result) -> {
            // A reply after the fragment is destroyed is dropped without completing the load.
            if (destroyed) return;
            // A failed request completes with an empty list, so the loading state still ends.
            JSONArray list = HttpHelper.isSuccess(result) ? result.data.optJSONArray("list") : null;
            onLoadComplete(list == null ? new ArrayList<>() : JsonUtils.parseList(list, FollowBean.class));
        }).getMyFollows(page, 10);
    }
}
