/*
 * Shows the comments of one live broadcast as a refreshable list. newInstance stores the broadcast
 * id in the arguments, onAttach copies it into liveId, and loadData sends it to getLiveComments
 * with the current page and a page size of 10000. The parsed LiveElvBean list goes to
 * onLoadComplete, and bindItem fills each row from it. A PageEvent of type 刷新直播品论列表 starts the
 * same load again through onRefresh. The CommentPop listener methods are empty, so a popup opened
 * through showCommentPop triggers nothing here.
 */
package com.quarebex.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.LiveElvBean;
import com.quarebex.model.ReplayBean;
import com.quarebex.pop.CommentPop;

import event.PageEvent;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;

import java.util.ArrayList;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import image.ImageLoader;

import com.lxj.xpopup.XPopup;

import helper.FontManager;

import config.ImageUrlSuffix;

import org.greenrobot.eventbus.Subscribe;

import request.HttpTask;

import callback.HttpCallback;

/**
 * 聊天室
 */
public class LiveElvFragment extends RefreshFragment implements CommentPop.CommentListener {
    /**
     * bindItem reads this list's size to find the last row, so it has to match the list most
     * recently passed to onLoadComplete.
     */
    public ArrayList<LiveElvBean> elvBeans = null;
    public int liveId;

    /**
     * Puts the broadcast id in the fragment arguments under the key "id", which fragment arguments
     * keep when the fragment is recreated; onAttach reads it back.
     */
    public static LiveElvFragment newInstance(int liveId) {
        LiveElvFragment fragment = new LiveElvFragment();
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
        return R.layout.fragment_live_elv;
    }

    @Override
    public boolean useEventBus() {
        // Kept true so that the @Subscribe method below can receive posted PageEvent objects.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        return new BaseViewHolder(inflateView(R.layout.item_elv_live));
    }

    @Override
    public void loadData() {
        // Asks for page `page` of the comments of broadcast liveId with a page size of 10000; the
        // reply is handled in the callback below.
        new HttpTask(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Drops replies that arrive after the fragment is destroyed, so no list or view is
                // touched then.
                if (destroyed) return;
                // Every branch ends in exactly one onLoadComplete call. A failed request, a missing
                // "liveComment" array or an unparseable list all show an empty list instead of
                // leaving the list waiting.
                if (HttpHelper.isSuccess(response)) {
                    JSONArray data = JsonUtils.getJSONArray(response.data, "liveComment", null);
                    if (!StringUtils.isEmpty(data)) {
                        // elvBeans is updated here even when parsing gives null or an empty list,
                        // while the list shown then gets a fresh empty ArrayList instead.
                        elvBeans = JsonUtils.parseList(data, LiveElvBean.class);
                        if (elvBeans != null && elvBeans.size() != 0) {
                            onLoadComplete(elvBeans);
                        } else {
                            onLoadComplete(new ArrayList());
                        }
                    } else {
                        onLoadComplete(new ArrayList());
                    }
                } else {
                    onLoadComplete(new ArrayList());
                }

            }
        }).getLiveComments(page, 10000, liveId);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int type, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final LiveElvBean bean = (LiveElvBean) data;
        ImageView userImage = baseViewHolder.getView(R.id.img_userHead);
        TextView name = baseViewHolder.getView(R.id.tv_elvName);
        TextView elvContent = baseViewHolder.getView(R.id.tv_elvContent);
        TextView tv_elvTime = baseViewHolder.getView(R.id.tv_elvTime);
        TextView tv_noMore = baseViewHolder.getView(R.id.tv_noMore);
        LinearLayout hintContent = baseViewHolder.getView(R.id.ll_empty_hint);
        // Only the last row shows the end-of-list hint: with 5 comments, position 4 gives 5 - 1 ==
        // 4 and the hint shows, while positions 0 to 3 hide it. Both branches set the visibility
        // because recycled holders can still carry the last row's state.
        if (elvBeans.size() - 1 == position) hintContent.setVisibility(View.VISIBLE);
        else hintContent.setVisibility(View.GONE);
        // Applies the bold serif font file to every text view at each bind.
        FontManager.getInstance().setTypeface(name, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(elvContent, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(tv_elvTime, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(tv_noMore, "SourceHanSerifCN-Bold.otf");

        // A null avatar becomes an empty string before the suffix from ImageUrlSuffix is appended,
        // so the URL never starts with the text "null". R.mipmap.ic_defaul_userhead is passed to
        // the loader with it.
        String userAvatar = StringUtils.nullToEmpty(bean.getUserAvatar()) + ImageUrlSuffix.getSuffix();
        ImageLoader.loadAvatar(activity, userImage, userAvatar, R.mipmap.ic_defaul_userhead);
        // Missing fields are bound as empty text, which also clears text left over from a recycled
        // row.
        name.setText(StringUtils.nullToEmpty(bean.getUsername()));
        elvContent.setText(StringUtils.nullToEmpty(bean.getComment()));
        tv_elvTime.setText(StringUtils.nullToEmpty(bean.getTime()));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, and with no arguments at all the field
            // keeps its default of 0, so liveId is 0 unless newInstance was used.
            liveId = getArguments().getInt("id");
        }
    }

    @Subscribe
    public void onRefreshCommentEvent(PageEvent event) {
        // Only this one page type triggers a reload; any other PageEvent posted on the bus is
        // ignored.
        if (event.getPageType() == PageType.刷新直播品论列表) {
            onRefresh();
        }
    }

    /**
     * Builds a CommentPop for the given reply with this fragment as its listener, then shows it
     * with the soft keyboard opened, the popup moved above the keyboard and a shaded background.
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
     * The CommentPop callbacks are all left empty, so showing, typing and dismissing the popup
     * change nothing in this fragment.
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
