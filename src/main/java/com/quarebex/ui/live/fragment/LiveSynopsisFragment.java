/*
 * Shows the description entries of one live broadcast as a list fetched in a single request. The
 * broadcast id goes from newInstance through the arguments into liveId in onAttach. loadData
 * fetches getLiveDetails for that id, keeps the parsed LiveDetailBean list in details and passes
 * it to onLoadComplete. bindItem compares the row position with the size of details to style the
 * first and last rows. loadMore is left empty and the item spacing is zero.
 */
package com.quarebex.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.LiveDetailBean;
import com.quarebex.model.ReplayBean;
import com.quarebex.pop.CommentPop;
import com.quarebex.widget.JustifyTextView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import com.lxj.xpopup.XPopup;

import helper.FontManager;

import request.HttpTask;

import callback.HttpCallback;

/**
 * 直播简介
 */
public class LiveSynopsisFragment extends RefreshFragment implements CommentPop.CommentListener {
    /**
     * Holds the list last parsed in loadData. bindItem reads its size to find the last row, so it
     * has to be the list given to onLoadComplete.
     */
    public ArrayList<LiveDetailBean> details = null;
    public int liveId;

    /**
     * Stores the broadcast id under the key "id", which onAttach reads back.
     */
    public static LiveSynopsisFragment newInstance(int liveId) {
        LiveSynopsisFragment fragment = new LiveSynopsisFragment();
        Bundle args = new Bundle();
        args.putInt("id", liveId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getEmptyView() {
        return inflateView(R.layout.empty_layout_half);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_synopsis;
    }

    @Override
    public int getItemSpacing() {
        // No gap is added between rows.
        return 0;
    }

    @Override
    public void loadMore() {
        // The synopsis comes whole in one reply: there is no next page to append.
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new BaseViewHolder(inflateView(R.layout.item_synopsis_live));
    }

    @Override
    public void loadData() {
        // Fetches every entry for liveId in one call with no page argument, which is why loadMore
        // has nothing to do.
        new HttpTask(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Ignores replies that arrive after the fragment is destroyed.
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    // Entries are read from the "data" array of the reply; a failed request or a
                    // missing array shows an empty list.
                    JSONArray data = JsonUtils.getJSONArray(response.data, "data", null);
                    if (!StringUtils.isEmpty(data)) {
                        details = JsonUtils.parseList(data, LiveDetailBean.class);
                        if (details != null && details.size() != 0) {
                            onLoadComplete(details);
                        }
                    } else {
                        onLoadComplete(new ArrayList());
                    }
                } else {
                    onLoadComplete(new ArrayList());
                }

            }
        }).getLiveDetails(liveId);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final LiveDetailBean bean = (LiveDetailBean) data;
        TextView tv_linetop = baseViewHolder.getView(R.id.tv_line_top);
        TextView time = baseViewHolder.getView(R.id.tv_time);
        TextView title = baseViewHolder.getView(R.id.tv_title);
        JustifyTextView discription = baseViewHolder.getView(R.id.tv_content);
        TextView tv_noMore = baseViewHolder.getView(R.id.tv_noMore);
        LinearLayout hintContent = baseViewHolder.getView(R.id.ll_empty_hint);
        // INVISIBLE, unlike GONE, keeps the top line's space, so the first row keeps the same
        // layout as the others while showing no line above it.
        tv_linetop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // With 3 entries only position 2 gives 3 == 2 + 1 and shows the end hint. Every other row
        // hides it, which also resets recycled holders.
        hintContent.setVisibility(details.size() == (position + 1) ? View.VISIBLE : View.GONE);

        // The description view is hidden only on the last row and only when its text is empty; an
        // empty description on any earlier row leaves the view visible.
        if (position == details.size() - 1 && StringUtils.isEmpty(bean.getLiveDescription()))
            discription.setVisibility(View.GONE);
        else discription.setVisibility(View.VISIBLE);
        // The title gets the bold serif font, and the time, description and hint get the other
        // font file.
        FontManager.getInstance().setTypeface(title, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(time, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(discription, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tv_noMore, "FZ_BY_JT.TTF");

        // Missing values are bound as empty text, which also clears a recycled row.
        time.setText(StringUtils.nullToEmpty(bean.getTime()));
        title.setText(StringUtils.nullToEmpty(bean.getLiveTitle()));
        discription.setText(StringUtils.nullToEmpty(bean.getLiveDescription()));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getInt returns 0 when the key is absent, so liveId is 0 unless newInstance was used.
        if (getArguments() != null) {
            liveId = getArguments().getInt("id");
        }
    }

    /**
     * Opens a CommentPop for the given reply with the keyboard shown, the popup moved above it and
     * a shaded background.
     */
    public final void showCommentPop(ReplayBean replayBean) {
        CommentPop commentPop = new CommentPop(activity, this, replayBean);
        new XPopup.Builder(activity)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .hasShadowBg(true)
                .asCustom(commentPop).show();
    }

    /**
     * These CommentPop callbacks are empty, so popup events change nothing here.
     */
    @Override
    public void onShow() {
    }

    @Override
    public void backY(View view) {

    }

    @Override
    public void onInput(String content) {

    }

    @Override
    public void dismiss() {

    }

}
