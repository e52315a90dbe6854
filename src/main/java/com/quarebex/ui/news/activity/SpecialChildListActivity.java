/*
 * Shows one topic channel's news list with inline video playback. The channel bean comes from the
 * intent and is read lazily by both initData and loadData. Its channel id drives a paged
 * ChannelRequest, whose result reaches the RefreshActivity adapter through onLoadComplete.
 * getItemViewType maps each bean's content type to a PageType type, createItemHolder builds the
 * matching holder, and bindItem fills it. A single VideoView and controller, built in initView, is
 * shared by all video rows: a row click moves it into that row's container, and releaseVideo stops
 * it on pause, on destroy or before the next row plays.
 */
package com.quarebex.ui.news.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.model.SpecialHomeBean;
import com.quarebex.ui.news.viewholder.BigImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsItemVideoViewholder;
import com.quarebex.ui.news.viewholder.NewsKxViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgViewholder;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.enums.PageType;

import java.util.ArrayList;

import video.VideoUtils;

import utils.JsonUtils;
import utils.StringUtils;

import org.json.JSONArray;

import image.ImageLoader;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

import request.ChannelRequest;

import callback.HttpCallback;

/**
 * description ： 专题列表/详情
 */
public class SpecialChildListActivity extends RefreshActivity {

    /**
     * Topic channel whose items are listed; it stays null until it is read from the intent extra
     * under ActivityNavigator.DATA.
     */
    public SpecialHomeBean.ListBean channelBean=null;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Binds a NewsRecommendBean to a holder according to the holder's class; the model is cast
     * without a check, so every list item must be a NewsRecommendBean.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, int viewType, Object model) {
        NewsRecommendBean bean = (NewsRecommendBean) model;
        // This check stands apart from the else-if chain below, so a NewsKxViewholder gets init()
        // and is then still tested against the remaining holder classes.
        if (holder instanceof NewsKxViewholder)
            ((NewsKxViewholder) holder).init();
        if (holder instanceof BigImgAdvViewholder)
            ((BigImgAdvViewholder) holder).bindData(bean);
        else if (holder instanceof NewsSmallImgAdvViewholder)
            ((NewsSmallImgAdvViewholder) holder).bindData(bean);
        else if (holder instanceof NewsSmallImgViewholder)
            ((NewsSmallImgViewholder) holder).bindData(bean, PageType.专题详情);
        else if (holder instanceof NewsItemVideoViewholder) {
            NewsItemVideoViewholder videoBodyViewholder = (NewsItemVideoViewholder) holder;
            videoBodyViewholder.bindData(bean);
            // Tags the row with its own holder so the click handler can get it back through
            // holder.itemView.getTag().
            videoBodyViewholder.itemView.setTag(videoBodyViewholder);
            PrepareView prepareView = videoBodyViewholder.getView(R.id.prepare_view);
            ImageView thumb = prepareView.findViewById(R.id.thumb);
            ImageLoader.loadImage(context, thumb, bean.getIconUrl(), R.mipmap.ic_defaul_200);
            // Playback starts only when the container is clicked; binding only loads the thumbnail
            // into the row's PrepareView.
            videoBodyViewholder.getView(R.id.player_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stops whatever row is playing first, because the one shared videoView can
                    // hold only one URL and one parent at a time.
                    releaseVideoFromListener(SpecialChildListActivity.this);
                    videoView.setUrl(bean.getVideoUpload());
                    View itemView = holder.itemView;
                    if (itemView == null) return;
                    BaseViewHolder viewHolderTag = (BaseViewHolder) itemView.getTag();
                    // Hands this row's PrepareView to the shared controller so it follows the
                    // state of the new playback.
                    videoController.addControlComponent((IControlComponent) viewHolderTag.getView(R.id.prepare_view), true);
                    // Detaches the player from the previous row's container, since a view that
                    // already has a parent cannot be added to another.
                    VideoUtils.removeFromParent(videoView);
                    FrameLayout playerContainer = viewHolderTag.getView(R.id.player_container);
                    // Index 0 places the player beneath any children the container already holds.
                    playerContainer.addView(videoView, 0);
                    VideoViewManager.instance().add(videoView, "list");
                    videoView.start();
                }
            });
        } else if (holder instanceof NewsTxtViewholder)
            ((NewsTxtViewholder) holder).bind(bean);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a null or empty list; a code that matches none of the constants below also
        // returns 0.
        ArrayList mNewsList = adapter.getDataList();
        if (mNewsList == null || mNewsList.size() == 0) return 0;
        // A null content type is turned into a string before the comparisons, so equals() cannot
        // throw.
        String type = StringUtils.nullToEmpty(((NewsRecommendBean) mNewsList.get(position)).getContentType());
        if (type.equals(PageType.快讯.getCode())) {
            return PageType.快讯.getType();
        } else if (type.equals(PageType.新闻类型_单图.getCode())) {
            return PageType.新闻类型_单图.getType();
        } else if (type.equals(PageType.新闻类型_无图.getCode())) {
            return PageType.新闻类型_无图.getType();
        } else if (type.equals(PageType.新闻类型_视频.getCode())) {
            return PageType.新闻类型_视频.getType();
        } else if (type.equals(PageType.新闻类型_多图.getCode())) {
            return PageType.新闻类型_多图.getType();
        } else if (type.equals(PageType.新闻类型_小图广告.getCode())) {
            return PageType.新闻类型_小图广告.getType();
        } else if (type.equals(PageType.新闻类型_大图广告.getCode())) {
            return PageType.新闻类型_大图广告.getType();
        }
        return 0;
    }

    @Override
    public int getItemSpacing() {
        // Spacing between list items, in pixels, taken from the widget_size_10 dimension.
        return getResources().getDimensionPixelSize(R.dimen.widget_size_10);
    }

    /**
     * Left empty; the status bar is set up at the start of initData instead.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void initData() {
        StatusBarUtils.initStatusBar(this);
        // Reads the intent extra only while the field is still null, so a value set earlier is
        // kept; loadData repeats this check so either method can run first.
        if(channelBean==null){
            channelBean= (SpecialHomeBean.ListBean) getIntent().getSerializableExtra(ActivityNavigator.DATA);
        }
        // With no extra, the title keeps whatever text the layout gives it.
        if (channelBean != null) {
            tvTitle.setText(StringUtils.nullToEmpty(channelBean.getChannelName()));
        }
    }

    /**
     * Single-image and multi-image types share NewsSmallImgViewholder and one layout; any type
     * without a branch here, the no-image type included, gets a NewsTxtViewholder.
     */
    @Override
    public RecyclerView.ViewHolder createItemHolder(int viewType) {
        if (viewType == PageType.快讯.getType()) {
            return new NewsKxViewholder(inflateView(R.layout.item_news_kx_layout), context);
        } else if (viewType == PageType.新闻类型_单图.getType()) {
            return new NewsSmallImgViewholder(inflateView(R.layout.news_item1_layout_special_list), context);
        } else if (viewType == PageType.新闻类型_多图.getType()) {
            return new NewsSmallImgViewholder(inflateView(R.layout.news_item1_layout_special_list), context);
        } else if (viewType == PageType.新闻类型_小图广告.getType()) {
            return new NewsSmallImgAdvViewholder(inflateView(R.layout.news_item1_layout), context);
        } else if (viewType == PageType.新闻类型_大图广告.getType()) {
            return new BigImgAdvViewholder(inflateView(R.layout.item_adv_img), context);
        } else if (viewType == PageType.新闻类型_视频.getType()) {
            return new NewsItemVideoViewholder(inflateView(R.layout.news_item3_layout), context);
        } else
            return new NewsTxtViewholder(inflateView(R.layout.news_item2_layout), context);
    }

    @Override
    public void loadData() {
        // Same lazy read as in initData, so the request below has a channel even if loadData runs
        // first.
        if(channelBean==null){
            channelBean= (SpecialHomeBean.ListBean) getIntent().getSerializableExtra(ActivityNavigator.DATA);
        }
        new ChannelRequest(context,new HttpCallback<HttpResponse>(){
            @Override
            public void onResult(HttpResponse response) {
                // Drops the response if the activity was destroyed while the request was in
                // flight, so onLoadComplete is not called on a finished screen.
                if(destroyed){
                    return;
                }
                // Every branch of onResult calls onLoadComplete. Failure, a missing "content"
                // array and an empty parse result all pass an empty list.
                if(HttpHelper.isSuccess(response)){
                    JSONArray content= JsonUtils.getJSONArray(response.data,"content",null);
                    if(StringUtils.isEmpty(content)){
                        onLoadComplete(new ArrayList<NewsRecommendBean>());
                    }else {
                        ArrayList beanList=JsonUtils.parseList(content,NewsRecommendBean.class);
                        if(beanList==null||beanList.size()==0){
                            onLoadComplete(new ArrayList<NewsRecommendBean>());
                        }else {
                            onLoadComplete(beanList);
                        }
                    }
                }else {
                    onLoadComplete(new ArrayList<NewsRecommendBean>());
                }
            }
        }).request(channelBean.getChannelId()+"",page,10,0);
    }

    /**
     * Static entry point that the row click listener uses to release playback on the given
     * activity.
     */
    public static void releaseVideoFromListener(SpecialChildListActivity activity) {
        activity.releaseVideo();
    }
    public VideoView videoView;
    public StandardVideoController videoController;
    public ErrorView errorView;
    public CompleteView completeView;
    /**
     * Builds the one VideoView and controller that all video rows share; it must run before any
     * row is clicked, which initView ensures.
     */
    public void initVideoPlayer() {
        videoView = new VideoView(context);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the player returns to idle, as it does after release(), it is removed from
                // its row's container.
                if (playState == VideoView.STATE_IDLE) {
                    VideoUtils.removeFromParent(videoView);
                }
            }
        });
        videoController = new StandardVideoController(context);
        errorView = new ErrorView(context);
        videoController.addControlComponent(errorView);
        completeView = new CompleteView(context);
        videoController.addControlComponent(completeView);
        videoController.addControlComponent(new VodControlView(context));
        videoController.addControlComponent(new GestureView(context));
        // Lets the controller switch orientation with the device, which is why releaseVideo
        // restores portrait.
        videoController.setEnableOrientation(true);
        TitleView titleView = new TitleView(context);
        videoController.addControlComponent(titleView);
        // Per-row PrepareViews are not added here; each row click adds its own.
        videoView.setVideoController(videoController);
    }
    @Override
    public void initView() {
        super.initView();
        // Builds the player right after the base setup, so videoView exists before any row click
        // can reach it.
        initVideoPlayer();
    }
    /**
     * Releases the shared player, leaves full screen if needed and forces portrait back; while
     * videoView is still null, before initView, it does nothing.
     */
    public final void releaseVideo() {
        if (videoView != null) {
            videoView.release();
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }
            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen is left, and onResume does not restart it, so the
        // user has to tap a row again.
        releaseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @OnClick({R.id.img_back, R.id.img_more})
    public void onViewClicked(View view) {
        // Only img_back has a case, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_childlist;
    }
    @Override
    public boolean isImmersive() {
        return true;
    }
}
