/*
 * A paged list of notifications on RefreshFragment, holding a PageType taken from its arguments.
 * loadData() requests page `page` with 10 items through MineRequest.getNotifications, parses the
 * "content" array into NotificationBean items and passes them to onLoadComplete. Rows use a
 * generic BaseViewHolder and are filled by id lookups in bindItem().
 */
package com.quarebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NotificationBean;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import api.MineRequest;

import callback.HttpCallback;

public class NoteNotificationFragment extends RefreshFragment {

    /**
     * Restored in onAttach from the arguments. The loading and binding code shown here never reads
     * it.
     */
    public PageType pageType = null;

    public static NoteNotificationFragment newInstance(PageType pageType) {
        NoteNotificationFragment fragment = new NoteNotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = (PageType) bundle.getSerializable("pageType");
        }
    }

    /**
     * Rows are plain BaseViewHolder instances, so each TextView is found by id through getView on
     * every bind.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        NotificationBean notification = (NotificationBean) model;

        TextView titleView = viewHolder.getView(R.id.tv_notifi_title);

        TextView contentView = viewHolder.getView(R.id.tv_notifi_content);

        TextView timeView = viewHolder.getView(R.id.tv_notifi_time);

        // nullToEmpty keeps a missing content or time from reaching setText as null, so a recycled
        // row never keeps text from an earlier item.
        contentView.setText(StringUtils.nullToEmpty(notification.getContent()));
        timeView.setText(StringUtils.nullToEmpty(notification.getCreateTimes()));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new BaseViewHolder(inflateView(R.layout.item_mine_notification));
    }

    @Override
    public void loadData() {
        loadNotifications();
    }

    public final void loadNotifications() {
        // 构造HTTP请求
        MineRequest request = new MineRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                if (destroyed) return;

                if (HttpHelper.isSuccess(result)) {
                    // This endpoint's items sit under "content", not the "list" key used by the
                    // comment and note lists, so copying the other parsers here would find no
                    // array.
                    JSONArray array = JsonUtils.getJSONArray(result.data, "content", null);
                    if (!StringUtils.isEmpty(array)) {
                        // 解析消息列表JSON数组
                        ArrayList<NotificationBean> items = JsonUtils.parseList(array, NotificationBean.class);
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
        request.getNotifications(page, 10);
    }
}
