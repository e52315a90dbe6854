/*
 * Shows a paged list of CultureMostBean items in a RefreshFragment and plays video inline in the
 * rows. pageType and pageId come from the fragment arguments in onAttach. They pick the request
 * sent in loadData, the header visibility and the item spacing. Each row fills a header with the
 * account's name, signature and follow button, then shows one of three content layouts (video,
 * text-only or image) chosen by contentType. A single VideoView with its StandardVideoController
 * is built in onActivityCreated and shared by all rows: tapping a row's player container moves it
 * into that row and starts it, and releasePlayer stops it on pause, visibility change and destroy.
 * The list reloads through onRefresh on every resume, after a successful follow or unfollow, and
 * on the login PageEvent.
 */
package com.quarebex.ui.culture.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.CultureMostBean;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import event.PageEvent;
import video.VideoUtils;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;
import image.ImageLoader;
import navigation.ActivityNavigator;
import helper.FontManager;
import config.ImageUrlSuffix;
import org.greenrobot.eventbus.Subscribe;
import request.NewsListRequest;
import callback.HttpCallback;

import org.json.JSONArray;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class CultureChoicenessFragment extends RefreshFragment {
    /**
     * Stays null until onAttach reads the arguments. Only the two page types checked in loadData
     * send a request.
     */
    public PageType pageType = null;
    public int pageId=0;

    /**
     * The keys "pageType" and "id" written here must match the ones onAttach reads back.
     */
    public static CultureChoicenessFragment newInstanceWithType(PageType pageType,int pageId) {
        CultureChoicenessFragment choicenessFragment = new CultureChoicenessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType", pageType);
        bundle.putInt("id", pageId);
        choicenessFragment.setArguments(bundle);
        return choicenessFragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        // Every item uses the same row layout. bindItem then hides two of its three content
        // sections.
        return new BaseViewHolder(inflateView(R.layout.item_choiceness));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, int itemType, Object item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        final CultureMostBean bean = (CultureMostBean) item;

        ImageView imgItem1UnitLogo = (ImageView) holder.getView(R.id.img_item1_unit_logo);
        //文旅号名字
        TextView tvItem1UnitName = (TextView) holder.getView(R.id.tv_item1_unit_Name);
        //文旅号内容
        TextView tvItem1UnitContent = (TextView) holder.getView(R.id.tv_item1_unit_content);
        SuperShapeLinearLayout llAttention = (SuperShapeLinearLayout) holder.getView(R.id.ll_attention);
        ImageView imgAttention = (ImageView) holder.getView(R.id.img_attention);
        SuperShapeTextView tvItem1Attention = (SuperShapeTextView) holder.getView(R.id.tv_item1_attention);
        View view_top=holder.getView(R.id.view_top);

        //imgMain tvTitle tvTime tvElvNum
        RoundedImageView imgMain=(RoundedImageView) holder.getView(R.id.item1_imgMain);
        TextView tvTitle=(TextView) holder.getView(R.id.item1_tv_title);
        TextView tvTime=(TextView)holder.getView(R.id.item1_tv_time);
        TextView tvElvNum=(TextView)holder.getView(R.id.item1_tv_elvNum);

        //添加item1的文旅号title
        RelativeLayout rlCul = (RelativeLayout) holder.getView(R.id.item1_rl_cul);
        // On the 文旅号主页_精选 page the account header is hidden and a top spacer is shown instead.
        // Every other pageType, including null, shows the header and hides the spacer.
        rlCul.setVisibility(pageType==PageType.文旅号主页_精选? View.GONE:View.VISIBLE);
        view_top.setVisibility(pageType==PageType.文旅号主页_精选?View.VISIBLE:View.GONE);

        tvItem1UnitName.setText(StringUtils.nullToEmpty(bean.getCulturalName()));
        tvItem1UnitContent.setText(StringUtils.nullToEmpty(bean.getCulturalSignature()));
        // isIsFlag drives the text, the plus icon and both colours. When followed, the icon is
        // hidden and the text and stroke turn to the lighter greys.
        tvItem1Attention.setText(bean.isIsFlag() ? "已关注" : "关注");
        imgAttention.setVisibility(bean.isIsFlag() ? View.GONE : View.VISIBLE);

        tvItem1Attention.setTextColor(getResources().getColor(!bean.isIsFlag() ? R.color.color_4D4D4D : R.color.color_BFBFBF));
        llAttention.getSuperManager().setStrokeColor(getResources().getColor(!bean.isIsFlag() ? R.color.color_808080 : R.color.color_D8D8D8));
        // A null avatar becomes an empty string before ImageUrlSuffix's suffix is appended. The
        // same pattern is used for the main image below.
        ImageLoader.loadAvatar(activity, imgItem1UnitLogo,
                StringUtils.nullToEmpty(bean.getCulturalAvatar()) + ImageUrlSuffix.getSuffix(),
                R.mipmap.ic_defaul_userhead);
        FontManager.getInstance().setTypeface(tvItem1Attention, "FZ_BY_JT.TTF");

        //文字部分
        ImageLoader.loadImage(activity, imgMain, StringUtils.nullToEmpty(bean.getIconUrl())+ ImageUrlSuffix.getSuffix(), R.mipmap.ic_defaul_249);
        tvTitle.setText(StringUtils.nullToEmpty(bean.getTitle()));
        tvTime.setText(StringUtils.nullToEmpty(bean.getTime()));
        String comments= bean.getComments();
        // An empty count and "0" both leave the label blank, while "12" is shown as "12". The same
        // check is repeated for the video and text layouts.
        if(StringUtils.isEmpty(comments)||comments.equals("0")){
            tvElvNum.setText("");
        }else{
            tvElvNum.setText(comments);
        }

        // A non-empty videoUpload opens the video detail whatever the content type. Otherwise the
        // video content code also opens it, and every other type opens the info detail tagged with
        // 文旅号详情.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isNotEmpty(bean.getVideoUpload())){
                    ActivityNavigator.startWithId(activity, VideoDetailActivity.class, bean.getId());
                }else{
                    if(bean.getContentType().equals(PageType.新闻类型_视频.getCode())){
                        ActivityNavigator.startWithId(activity, VideoDetailActivity.class, bean.getId());
                    }else{
                        ActivityNavigator.startActivityWithType(activity, InfoMationDetailActivity.class, bean.getId(),PageType.文旅号详情.getValue());
                    }
                }
            }
        });

        // The listener sits on the text view, not on the whole llAttention shape. A logged-out
        // user is sent to LoginActivity and no request is made.
        tvItem1Attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppContext.getInstance().isLogin()) {
                    // Sends the inverse of the current flag, so a followed account is unfollowed.
                    // The numeric user id is turned into a string by concatenation.
                    toggleChoicenessAttention(bean.getCulturalUserId()+"",!bean.isIsFlag());
                } else {
                    ActivityNavigator.start(activity, LoginActivity.class);
                }
            }
        });

        //video部分
        View rlVideo = holder.getView(R.id.rl_video);
        View rlImg = holder.getView(R.id.rl_img);
        TextView tvTitleVideo = (TextView) holder.getView(R.id.tv_title_video);
        TextView tvTimeVideo = (TextView) holder.getView(R.id.tv_time_video);
        TextView tvElvNumVideo = (TextView) holder.getView(R.id.tv_elvNum_video);

        tvTitleVideo.setText(StringUtils.nullToEmpty(bean.getTitle()));
        tvTimeVideo.setText(StringUtils.nullToEmpty(bean.getTime()));
        if(StringUtils.isEmpty(comments)||comments.equals("0")){
            tvElvNumVideo.setText("");
        }else{
            tvElvNumVideo.setText(comments);
        }
        String videoUrl= StringUtils.nullToEmpty(bean.getVideoUpload());
        // Unlike the image layout, this URL is not passed through nullToEmpty.
        String imgUrl=bean.getIconUrl()+ ImageUrlSuffix.getSuffix();
        // The holder is stored as the item view's tag so the player click handler can get this
        // row's prepare view and container back from itemView.
        holder.itemView.setTag(holder);
        ImageView thumb=holder.getView(R.id.prepare_view).findViewById(R.id.thumb);
        ImageLoader.loadImage(activity, thumb, imgUrl, R.mipmap.ic_defaul_200);
        View player_container=holder.getView(R.id.player_container);
        // Releasing first stops whatever row is playing, so only one video runs at a time. The
        // shared player is then detached from its old parent before it is added here, because an
        // Android view can have only one parent. Index 0 puts it beneath the container's other
        // children. The player is registered under "list" before it starts.
        player_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releasePlayer();
                videoView.setUrl(videoUrl);
                View itemView = viewHolder.itemView;
                if (itemView == null) return;
                BaseViewHolder vh = (BaseViewHolder)itemView.getTag();
                // The controller's prepare view must be this row's, so the thumbnail and loading
                // state follow the row being played.
                videoController.addControlComponent((PrepareView)vh.getView(R.id.prepare_view), true);
                VideoUtils.removeFromParent(videoView);
                FrameLayout playerContainer = (FrameLayout) vh.getView(R.id.player_container);
                playerContainer.addView(videoView, 0);
                VideoViewManager.instance().add(videoView, "list");
                videoView.start();
            }
        });

        //文字布局
        LinearLayout llTxt = (LinearLayout) holder.getView(R.id.ll_txt);
        TextView tvTitleTxt = (TextView) holder.getView(R.id.tv_title_txt);
        TextView tvTimeTxt = (TextView) holder.getView(R.id.tv_time_txt);
        TextView tvElvNumTxt = (TextView) holder.getView(R.id.tv_elvNum_txt);
        tvTitleTxt.setText(StringUtils.nullToEmpty(bean.getTitle()));
        tvTimeTxt.setText(StringUtils.nullToEmpty(bean.getTime()));
        if(StringUtils.isEmpty(comments)||comments.equals("0")){
            tvElvNumTxt.setText("");
        }else{
            tvElvNumTxt.setText(comments);
        }

        // Exactly one of the three layouts is shown. The video code shows rlVideo, the no-image
        // code shows llTxt, and any other value, such as an image type, falls through to rlImg.
        String contentType= bean.getContentType();
        if(contentType.equals(PageType.新闻类型_视频.getCode())){
            rlVideo.setVisibility(View.VISIBLE);
            rlImg.setVisibility(View.GONE);
            llTxt.setVisibility(View.GONE);
        }else if(contentType.equals(PageType.新闻类型_无图.getCode())){
            rlVideo.setVisibility(View.GONE);
            rlImg.setVisibility(View.GONE);
            llTxt.setVisibility(View.VISIBLE);
        }else{
            rlVideo.setVisibility(View.GONE);
            llTxt.setVisibility(View.GONE);
            rlImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        NewsListRequest request = new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The response can arrive after the fragment is gone. This check keeps it from
                // touching the list then.
                if (destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)){
                    // A failed request, a missing or empty "content" array, or an empty parse all
                    // pass an empty list to onLoadComplete.
                    JSONArray vlist=JsonUtils.getJSONArray(response.data, "content", null);
                    if(!StringUtils.isEmpty(vlist)){
                        ArrayList<CultureMostBean> mlist = JsonUtils.parseList(vlist,CultureMostBean.class);

                            if (null != mlist && mlist.size() != 0) {
                                onLoadComplete(mlist);
                            } else {
                                onLoadComplete(new ArrayList<>());
                            }
                    }else{
                        onLoadComplete(new ArrayList<>());
                    }
                }else{
                    onLoadComplete(new ArrayList<>());
                }
            }
        });
        // page comes from RefreshFragment and each request asks for 10 items. The 主页 variant also
        // sends pageId as a string together with the 精选 column id, while the other sends only the
        // column id.
        if(pageType==PageType.文旅号主页_精选){
            request.loadCultureColumnNews(pageId+"", page, 10,PageType.文旅号精选栏目id.getValue());
        }
        if(pageType==PageType.文旅号_精选){
            request.loadColumnNews(PageType.文旅号精选栏目id.getValue(),page,10);
        }
    }

    /**
     * On success, a toast confirms the action and the whole list is reloaded, so the new flag
     * comes from the server rather than from a local edit. On failure nothing is shown and the row
     * keeps its old state.
     */
    public final void toggleChoicenessAttention(final String unitId, final boolean follow){
        NewsListRequest request = new NewsListRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }
                if(HttpHelper.isSuccess(response)){
                    ToastUtils.show(follow?"关注成功":"取消成功");
                    onRefresh();
                }
            }
        });
        if(follow){
            request.follow(unitId);
        }else{
            request.unfollow(unitId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getArguments()!=null){
            // Reading here, before the view is built, makes pageType ready for bindItem, loadData
            // and getItemSpacing.
            pageType = (PageType) getArguments().getSerializable("pageType");
            pageId = getArguments().getInt("id");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, for example after returning from login or a
        // detail page, so follow states stay current.
        onRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds one player for the fragment. All row click handlers share it through the
        // videoView and videoController fields.
        initVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // The manager is global; it must not keep this activity-bound player past the fragment.
        if (VideoViewManager.instance().get("list") == videoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and leaves fullscreen and landscape when the fragment goes to the
        // background.
        releasePlayer();
    }

    /**
     * Created in initVideoPlayer and shared by every row. It is moved between row containers
     * rather than built per row.
     */
    public VideoView videoView;
    public StandardVideoController videoController;
    public ErrorView errorView;
    public CompleteView completeView;

    public void initVideoPlayer() {
        videoView = new VideoView(activity);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    // Detaching on idle frees the row's container, so its thumbnail shows again
                    // and the next click can add the player to any row.
                    VideoUtils.removeFromParent(videoView);
                }
            }
        });

        //创建StandardVideoController，具体可以参考该类的源码，你也可以创建自己的VideoController
        videoController = new StandardVideoController(activity);

        errorView = new ErrorView(activity);
        videoController.addControlComponent(errorView);

        completeView = new CompleteView(activity);
        videoController.addControlComponent(completeView);

        VodControlView vodControlView = new VodControlView(activity);
        videoController.addControlComponent(vodControlView);

        GestureView gestureControlView = new GestureView(activity);
        videoController.addControlComponent(gestureControlView);

        // Lets the controller react to device rotation. releasePlayer puts the activity back to
        // portrait afterwards.
        videoController.setEnableOrientation(true);

        TitleView titleView = new TitleView(activity);
        videoController.addControlComponent(titleView);

        videoView.setVideoController(videoController);


    }

    @Subscribe
    public void onLoginEvent(PageEvent event) {
        // Only this page type refreshes the list. Other PageEvents are ignored.
        if (event.getPageType() == PageType.登录成功_刷新文旅号) {
            onRefresh();
        }
    }
    @Override
    public int getItemSpacing() {
        // The 文旅号主页_精选 page packs rows with the smaller widget_size_1 gap, and every other page
        // uses widget_size_10.
        return getResources().getDimensionPixelSize(pageType==PageType.文旅号主页_精选?R.dimen.widget_size_1:R.dimen.widget_size_10);
    }

    public final void releasePlayer() {
        // The null check covers calls from onPause or setUserVisibleHint that come before
        // initVideoPlayer has run.
        if (videoView != null) {
            videoView.release();
            // Fullscreen is exited and portrait is forced here because the player's own rotation
            // is not undone by release.
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, whether shown or hidden, so a tab switch always stops
        // the video.
        releasePlayer();
    }

    @Override
    public View getEmptyView() {
        return  inflateView(R.layout.empty_layout_half_half);
    }
}
