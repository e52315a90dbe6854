/*
 * One page of the user's notes, filtered by the PageType stored in its arguments. The base
 * RefreshFragment calls loadData(), which fetches page `page` with 10 items through MineRequest
 * using pageType's code, and onLoadComplete receives the parsed PersonalNoteBean list. Each row's
 * zanView toggles that note's status through ChannelRequest, and a successful toggle calls
 * onRefresh() so the list reloads with the server's new state.
 */
package com.quarebex.ui.mine.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.PersonalNoteBean;
import com.quarebex.ui.mine.viewholder.NoteViewHolder;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import request.ChannelRequest;
import api.MineRequest;

import callback.HttpCallback;

public class NoteItemFragment extends RefreshFragment {

    /**
     * Null until onAttach reads the arguments. loadNotes() calls pageType.getCode(), so a fragment
     * not created through newInstance has no type to request with.
     */
    public PageType pageType = null;

    /**
     * The type is passed through the arguments Bundle rather than a field, so the platform
     * restores it when it recreates the fragment.
     */
    public static NoteItemFragment newInstance(PageType pageType) {
        NoteItemFragment fragment = new NoteItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach, which runs before the view is created and before loading begins.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = (PageType) bundle.getSerializable("pageType");
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        PersonalNoteBean note = (PersonalNoteBean) model;
        viewHolder.bindPersonalNote(note, pageType, position);
        // The listener captures the note bound now and sends the opposite of its current status.
        // For example, a note whose getStatus() is false triggers setStatus(id, true).
        viewHolder.zanView.setOnClickListener(v -> updateNoteStatus(note.getId(), !note.getStatus()));
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new NoteViewHolder(inflateView(R.layout.item_culture_message_fragment), activity);
    }

    @Override
    public void loadData() {
        loadNotes();
    }

    /**
     * Like the other list fragments, every non-destroyed response ends in one onLoadComplete call,
     * with an empty list when the request fails, "list" is missing or parsing yields nothing.
     */
    public final void loadNotes() {
        // 构造HTTP请求
        MineRequest request = new MineRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                if (destroyed) return;

                if (HttpHelper.isSuccess(result)) {
                    JSONArray array = JsonUtils.getJSONArray(result.data, "list", null);
                    if (!StringUtils.isEmpty(array)) {
                        // 解析消息列表JSON数组
                        ArrayList<PersonalNoteBean> items = JsonUtils.parseList(array, PersonalNoteBean.class);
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
        request.getMyNotes(page, 10, pageType.getCode());
    }

    /**
     * status is a boxed Boolean, so the if below unboxes it. Either way the request passes true as
     * the second argument, and only the choice between setStatus and cancelStatus depends on
     * status.
     */
    public final void updateNoteStatus(int noteId, Boolean status) {
        ChannelRequest request = new ChannelRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                if (destroyed) return;
                if (HttpHelper.isSuccess(result)) {
                    // Reloads the list instead of changing the row locally, so the shown status
                    // always comes from the server.
                    onRefresh();
                }
            }
        });
        if (status) {
            request.setStatus(noteId, true);
        } else {
            request.cancelStatus(noteId, true);
        }
    }
}
