/*
 * Loads one news item by id and shows it. initData reads the id and page type from the Intent, and
 * loadDetail fetches the detail through NewsListRequest and switches between the no-network view
 * and the content. showDetail then fills the stats, web content, like state, header, comments and
 * recommendations. The loaded JSON is kept in detail, which share and toggleFollow need before
 * they act, and a successful follow, unfollow or comment post ends by calling loadDetail again so
 * the whole page redraws from server data. Login is checked before follow, like and comment.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.model.ShareInfo;
import com.quarebex.pop.CommentPop;
import com.quarebex.pop.ShareImgPopup;
import com.quarebex.pop.SharePop;
import com.quarebex.ui.mine.ReportActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;
import com.quarebex.widget.JustifyTextView;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.webview.SimpleWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import config.ImageUrlSuffix;
import helper.DetailPresenter;
import image.ImageLoader;
import navigation.ActivityNavigator;
import request.NewsListRequest;
import callback.HttpCallback;
import share.ImageSharer;
import statusbar.StatusBarUtils;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * Article detail: the content in the web view, author and source, like, the comment box and list,
 * the follow of the culture account, share and the recommended list below. The page type (extra
 * "pageType") picks the header: 专题, 文旅号, 人物访谈 or 观点访谈.
 */
public class InfoMationDetailActivity extends BaseActivity implements SharePop.SharePopListener, CommentPop.CommentListener {
    public SuperShapeLinearLayout ll_attention;
    public ImageView img_attention;
    public RelativeLayout rl_parent;
    public FrameLayout fl_video;
    public JustifyTextView tvTitle;
    public TextView tvVideoPlayNum;
    public TextView tvVideoPlayTime;
    public TextView tv_author;
    public SimpleWebView webView;
    public SuperShapeTextView etElv;
    public ImageView imgZan;
    public RecyclerView elvRecycleview;
    public TextView tvAllElvNum;
    public RecyclerView bottomRecycleview;
    public TextView tvSpecialSouseName;
    public TextView tvSpecialName;
    public LinearLayout llSpecialDetail;
    public ImageView imgCultureDetailLogo;
    public TextView tvCultureDetailName;
    public TextView tvCultureDetailContent;
    public SuperShapeTextView tvCultureDetailAttention;
    public RelativeLayout rlCultureDetail;
    public ImageView imgRwftDetailHead;
    public TextView tvRwftDetailName;
    public TextView tvRwftDetailIdentity;
    public RelativeLayout rlRwftDetail;
    public LinearLayout tv_noElvNum;
    public TextView tvEditor;
    public TextView tvAuditor;
    public TextView tv_videoDetail_souse;
    public TextView tv_mostNew;
    public TextView tv_recommend;
    public LinearLayout ll_noNet;
    public LinearLayout ll_list;
    public TextView tv_gdft_title;
    public LinearLayout ll_gdft;
    public TextView tvGdft;

    /**
     * Article id from the Intent, 0 when the extra is missing; it keys the detail, like, comment,
     * share and share-image requests.
     */
    public int id;
    /**
     * Compared with PageType values in showHeader to pick the header block.
     */
    public int pageType;
    /** The detail as the server sent it; null until it has loaded. */
    public JSONObject detail;
    /**
     * All comments of the last loaded detail; showComments gets either this list or a copy of its
     * first three.
     */
    public ArrayList<JSONObject> comments = new ArrayList<>();
    public DetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_infomation_detail;
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        // The presenter is made before any load, because share relies on it once a detail is
        // present.
        presenter = new DetailPresenter(this);
        elvRecycleview.setLayoutManager(new LinearLayoutManager(context));
        bottomRecycleview.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra(ActivityNavigator.KEYWORD, 0);
        pageType = getIntent().getIntExtra(ActivityNavigator.PAGE_TYPE, 0);
        loadDetail();
    }

    public final void loadDetail() {
        new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) return;
                boolean ok = HttpHelper.isSuccess(response);
                // On failure the no-network block replaces the list, and the detail field keeps
                // whatever the last successful load stored.
                ll_noNet.setVisibility(ok ? View.GONE : View.VISIBLE);
                ll_list.setVisibility(ok ? View.VISIBLE : View.GONE);
                if (ok) showDetail(response.data);
            }
        }).getNewsDetail(id);
    }

    /**
     * Stores the JSON before filling the views, so share and toggleFollow work from the moment the
     * page shows.
     */
    public void showDetail(JSONObject data) {
        detail = data;
        tvVideoPlayNum.setText(data.optString("views"));
        tvVideoPlayTime.setText(data.optString("time"));
        tv_videoDetail_souse.setText(data.optString("sourceName"));
        tvEditor.setText(data.optString("editor"));
        tvAuditor.setText(data.optString("auditor"));
        // The content is HTML loaded with the image host as base URL, so relative paths in it
        // resolve against that host.
        webView.loadDataWithBaseURL(ImageUrlSuffix.imageHost, data.optString("content"), "text/html", "UTF-8", null);
        // A missing isLike reads as false, so the like icon starts unselected.
        imgZan.setSelected(data.optBoolean("isLike"));
        showHeader(data);
        // The loop stops at once on a null array, so a detail without comments leaves the list
        // empty.
        JSONArray list = JsonUtils.getJSONArray(data, "commentList", null);
        // Clearing first keeps a reload after a follow or comment from appending duplicates.
        comments.clear();
        for (int i = 0; list != null && i < list.length(); i++) comments.add(list.optJSONObject(i));
        tv_noElvNum.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // The count shows the full total: 5 comments give 全部评论(5), while only three rows are
        // listed.
        tvAllElvNum.setText("全部评论(" + comments.size() + ")");
        // The first three comments show until tv_allElvNum asks for all of them.
        showComments(comments.size() > 3 ? new ArrayList<>(comments.subList(0, 3)) : comments);
        // Recommendations default to an empty array, so a detail without list still gets an
        // adapter with no rows.
        ArrayList<NewsRecommendBean> recommend = JsonUtils.parseList(JsonUtils.getJSONArray(data, "list", new JSONArray()), NewsRecommendBean.class);
        // A new adapter is set on every load, replacing the previous rows rather than merging with
        // them.
        bottomRecycleview.setAdapter(new BaseRecyclerViewAdapter(context, recommend) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsTxtViewholder(inflateView(R.layout.news_item2_layout), context);
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                ((NewsTxtViewholder) holder).bind((NewsRecommendBean) item);
            }
        });
    }

    /**
     * Shows the title, the author and the one header block that the page type asks for.
     */
    public void showHeader(JSONObject data) {
        tvTitle.setText(StringUtils.formatForJustify(data.optString("title")));
        tv_author.setText(data.optString("author"));
        // At most one header block shows, for 专题详情, 文旅号详情, 人物访谈详情 or 观点访谈; any other page type
        // hides them all. The culture block and the follow button share one flag.
        boolean culture = pageType == PageType.文旅号详情.getValue();
        llSpecialDetail.setVisibility(pageType == PageType.专题详情.getValue() ? View.VISIBLE : View.GONE);
        rlCultureDetail.setVisibility(culture ? View.VISIBLE : View.GONE);
        ll_attention.setVisibility(culture ? View.VISIBLE : View.GONE);
        rlRwftDetail.setVisibility(pageType == PageType.人物访谈详情.getValue() ? View.VISIBLE : View.GONE);
        ll_gdft.setVisibility(pageType == PageType.观点访谈.getValue() ? View.VISIBLE : View.GONE);
        // All header texts are filled whatever the page type, so hidden blocks hold data too.
        tvSpecialSouseName.setText(data.optString("sourceName"));
        tvSpecialName.setText(data.optString("specialName"));
        ImageLoader.loadAvatar(context, imgCultureDetailLogo, data.optString("culturalAvatar"), R.mipmap.ic_defaul_userhead);
        tvCultureDetailName.setText(data.optString("culturalName"));
        tvCultureDetailContent.setText(data.optString("signature"));
        // isFlag is the follow state; toggleFollow reads it again from detail to choose follow or
        // unfollow.
        boolean followed = data.optBoolean("isFlag");
        tvCultureDetailAttention.setText(followed ? "已关注" : "+关注");
        img_attention.setSelected(followed);
        // The text button and ll_attention share one listener, so both toggle the same state.
        View.OnClickListener follow = v -> toggleFollow();
        tvCultureDetailAttention.setOnClickListener(follow);
        ll_attention.setOnClickListener(follow);
        ImageLoader.loadAvatar(context, imgRwftDetailHead, data.optString("characterPhoto"), R.mipmap.ic_defaul_userhead);
        tvRwftDetailName.setText(data.optString("character"));
        tvRwftDetailIdentity.setText(data.optString("identity"));
        tv_gdft_title.setText(data.optString("gdftTitle"));
        tvGdft.setText(data.optString("gdft"));
    }

    /**
     * Builds a fresh adapter over rows on each call, which is how the three-row preview and the
     * full list swap.
     */
    public final void showComments(ArrayList<JSONObject> rows) {
        // Rows are plain JSONObjects bound by view id; optString turns a missing field into empty
        // text.
        elvRecycleview.setAdapter(new BaseRecyclerViewAdapter(context, rows) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateView(R.layout.item_new_comment));
            }

            @Override
            public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
                BaseViewHolder row = (BaseViewHolder) holder;
                JSONObject comment = (JSONObject) item;
                ImageLoader.loadAvatar(context, (ImageView) row.getView(R.id.img_head), comment.optString("culturalAvatar"), R.mipmap.ic_defaul_userhead);
                ((TextView) row.getView(R.id.tv_userName)).setText(comment.optString("name"));
                ((TextView) row.getView(R.id.tv_content)).setText(comment.optString("content"));
                ((TextView) row.getView(R.id.tv_time)).setText(comment.optString("time"));
            }
        });
    }

    /** Follows or unfollows the article's culture account; login comes first. */
    public final void toggleFollow() {
        // Before the detail loads there is no account id or follow state, so the tap is ignored.
        if (detail == null) return;
        if (!AppContext.getInstance().isLogin()) {
            ActivityNavigator.start(context, LoginActivity.class);
            return;
        }
        // The request goes the opposite way from the loaded state: isFlag true sends unfollow.
        final boolean follow = !detail.optBoolean("isFlag");
        NewsListRequest request = new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                ToastUtils.show(follow ? "关注成功" : "取消成功");
                // Reloading the whole detail is what updates the button text and the icon.
                loadDetail();
            }
        });
        if (follow) {
            request.follow(detail.optString("culturalId"));
        } else {
            request.unfollow(detail.optString("culturalId"));
        }
    }

    public final void like() {
        new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // Only the icon changes on success; the rest of the detail is not reloaded.
                if (!destroyed && HttpHelper.isSuccess(response)) imgZan.setSelected(true);
            }
        }).like(id);
    }

    public final void share() {
        if (detail == null) return;
        // The share URL is built from the id, while title, icon and source come from the loaded
        // detail.
        presenter.share(new ShareInfo(detail.optString("title"), ImageUrlSuffix.getShareUrl(id + ""), detail.optString("iconUrl"), detail.optString("sourceName")), this, true);
    }

    /**
     * Called by CommentPop with the typed text; a successful post reloads the detail so the new
     * comment and count appear.
     */
    @Override
    public void onInput(String content) {
        new NewsListRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (!destroyed && HttpHelper.isSuccess(response)) loadDetail();
            }
        }).postComment(id, content);
    }

    @Override
    public void onReport() {
        ActivityNavigator.start(context, ReportActivity.class);
    }

    @Override
    public void onShareImage() {
        // ShareImgPopup gets the id and passes a file path back, which ImageSharer then shares.
        new XPopup.Builder(context).asCustom(new ShareImgPopup(context, id + "", path -> ImageSharer.getInstance().shareFile(context, path))).show();
    }

    /**
     * Handles clicks by view id; VideoDetailActivity passes on the ids it does not handle itself.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
            case R.id.img_more:
                share();
                break;
            case R.id.et_elv:
            case R.id.img_send:
            case R.id.img_zan:
                // The comment box, send and like all require login; a logged-out tap opens
                // LoginActivity instead.
                if (!AppContext.getInstance().isLogin()) {
                    ActivityNavigator.start(context, LoginActivity.class);
                } else if (view.getId() == R.id.img_zan) {
                    // A like already shown as selected is not sent again.
                    if (!imgZan.isSelected()) like();
                } else {
                    // Comment input goes through CommentPop, which calls back onInput with this
                    // activity as listener.
                    new XPopup.Builder(context).asCustom(new CommentPop(context, this, null)).show();
                }
                break;
            case R.id.tv_allElvNum:
                // Shows the full list held in comments, replacing the three-row preview.
                showComments(comments);
                break;
        }
    }
}
