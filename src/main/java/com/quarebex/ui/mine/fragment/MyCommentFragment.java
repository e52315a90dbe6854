/*
 * A paged list of the user's comments built on RefreshFragment. The base class drives paging
 * through loadData(); loadComments() requests page `page` with 10 items from MineRequest and
 * passes the parsed CommentBean list to onLoadComplete. Rows are made by createItemHolder() and
 * filled by bindItem() through CommentViewHolder.
 */
package com.quarebex.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CommentBean;
import com.quarebex.ui.mine.viewholder.CommentViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import api.MineRequest;

import callback.HttpCallback;

public class MyCommentFragment extends RefreshFragment {

    public ArrayList<CommentBean> comments = new ArrayList<>();

    public static MyCommentFragment newInstance() {
        return new MyCommentFragment();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * The model is cast to CommentBean, so every item handed to onLoadComplete must be a
     * CommentBean or this cast throws.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        CommentViewHolder viewHolder = (CommentViewHolder) holder;
        CommentBean bean = (CommentBean) model;
        viewHolder.bindNewsData(bean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every row uses the item_mine_commit layout whatever the viewType, so bindItem can always
        // cast the holder to CommentViewHolder.
        return new CommentViewHolder(inflateView(R.layout.item_mine_commit),activity);
    }

    @Override
    public void loadData() {
        loadComments();
    }

    /**
     * Except after destruction, every path of the callback ends in exactly one onLoadComplete
     * call, with an empty list standing for a failed request, a missing "list" array or an empty
     * parse.
     */
    public final void loadComments() {
        // 构造HTTP请求
        MineRequest request = new MineRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                // The response may arrive after the fragment is destroyed, and returning here
                // keeps it from touching views that no longer exist.
                if (destroyed) return;

                if (HttpHelper.isSuccess(result)) {
                    // Reads the "list" array from the response data, with null as the fallback
                    // when the key is absent.
                    JSONArray array = JsonUtils.getJSONArray(result.data, "list", null);
                    if (!StringUtils.isEmpty(array)) {
                        ArrayList<CommentBean> items = JsonUtils.parseList(array, CommentBean.class);
                        if (items == null || items.size() == 0) {
                            onLoadComplete(new ArrayList<>());
                        } else {
                            onLoadComplete(items);
                        }
                    } else {
                        onLoadComplete(new ArrayList<>());
                    }
                } else {
                    onLoadComplete(new ArrayList<>());
                }
            }
        });
        // 执行请求
        request.getMyComments(page, 10);
    }
}
