package com.quarebex.ui.mine.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NoteBean;
import com.quarebex.ui.mine.viewholder.NoteViewHolder;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import org.json.JSONArray;

import api.MineRequest;
import utils.JsonUtils;

/**
 * Paged list of the likes on the user's notes (获赞), ten per request, newest first.
 */
public class ZanFragment extends RefreshFragment {

    public static ZanFragment newInstance() {
        return new ZanFragment();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        ((NoteViewHolder) holder).bindMessage((NoteBean) model, PageType.我的留言_互动_点赞, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new NoteViewHolder(inflateView(R.layout.item_mine_zan), activity);
    }

    @Override
    public void loadData() {
        new MineRequest(activity, (HttpResponse result) -> {
            if (destroyed) return;
            // A failed request completes with an empty list, so the loading state still ends.
            JSONArray list = HttpHelper.isSuccess(result) ? result.data.optJSONArray("list") : null;
            onLoadComplete(list == null ? new ArrayList<>() : JsonUtils.parseList(list, NoteBean.class));
        }).getMyLikes(page, 10);
    }
}
