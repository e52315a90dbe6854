/*
 * Plays a live stream and shows its details above a two-tab pager of synopsis and comments.
 * initView requests the detail. showLiveInfo then fills the header and takes the stream address
 * only when the status is 1. It passes that address and the cover to startPlayer, which builds the
 * player controls, starts playback and checks the live state at once. While the screen is resumed,
 * a timer polls the state and periodically replays the stream. Each state reply either hides the
 * player behind the over panel or, for the live state, reloads the detail or shows the error view.
 * Every network callback and timer tick checks the destroyed flag first.
 */
package com.quarebex.ui.live;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.LiveDetailBean;
import com.quarebex.model.ShareInfo;
import com.quarebex.pop.CommentPop;
import com.quarebex.pop.PublicToastPop;
import com.quarebex.pop.ShareImgPopup;
import com.quarebex.pop.SharePop;
import com.quarebex.ui.live.fragment.LiveElvFragment;
import com.quarebex.ui.live.fragment.LiveSynopsisFragment;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.widget.ErrorView;
import com.quarebex.widget.LivePrepareView;

import event.PageEvent;

import function.base.activity.BaseTabPagerActivity;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import utils.JsonUtils;
import util.LogUtils;
import utils.StringUtils;
import utils.ToastUtils;

import image.ImageLoader;

import statusbar.StatusBarUtils;

import navigation.ActivityNavigator;
import helper.DetailPresenter;
import helper.ElapsedTimer;
import helper.FontManager;

import config.ImageUrlSuffix;

import bus.EventBusHelper;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

import api.LiveApi;

import callback.HttpCallback;

import share.ImageSharer;

/**
 * The share and comment popups call back through the two listener interfaces. Only onInput,
 * onShareImage and onReport do anything; the other callbacks are empty.
 */
public class LivingActivity extends BaseTabPagerActivity implements SharePop.SharePopListener, CommentPop.CommentListener {

    @BindView(R.id.videoView)
    public VideoView  videoPlayer;
    @BindView(R.id.rl_parent)
    public RelativeLayout rl_parent;
    @BindView(R.id.tv_liveTitle)
    public TextView   tvLiveTitle;
    @BindView(R.id.img_head)
    public ImageView  imgHead;
    @BindView(R.id.tv_liveName)
    public TextView   tvLiveName;
    @BindView(R.id.tv_live_fireNum)
    public TextView   tvLiveFireNum;
    @BindView(R.id.rl_bar)
    public RelativeLayout rlBar;
    @BindView(R.id.toolBar)
    public Toolbar    toolBar;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.img_thumb)
    public ImageView  img_thumb;
    @BindView(R.id.rl_liveOver)
    public RelativeLayout rl_liveOver;
    @BindView(R.id.et_elv)
    public SuperShapeTextView et_elv;
    @BindView(R.id.tv_live_state)
    public TextView tv_live_state;
    /**
     * Created on first use in getFragments and then kept, so later calls add to the same list.
     */
    public ArrayList<Fragment> fragments = null;
    /**
     * Stays null until a detail reply succeeds; shareLive, onShareImage, sendComment and the live
     * branch of requestLiveState all check for null before using it.
     */
    public LiveDetailBean       liveDetail       = null;
    /**
     * Read from the intent extra "keyword" and defaults to 0 when the extra is absent; several
     * methods read it again before use.
     */
    public int                  liveId;
    /**
     * Only showLiveInfo's status-1 branch assigns this, so it stays empty until a detail with that
     * status arrives.
     */
    public String               playUrl          = "";
    public String               coverUrl         = "";
    public StandardVideoController controller    = null;
    /**
     * Null until startPlayer runs, and each call to startPlayer replaces it with a new instance.
     */
    public ErrorView            errorView        = null;
    public DetailPresenter      shareHelper;
    public boolean              isLoaded         = false;
    public boolean              isRequestPending = false;


    /**
     * 计时器，用于累计进入页面的时长并定时轮询直播状态。
     */
    public ElapsedTimer timer;

    @Override
    public ArrayList<Fragment> getFragments() {

        liveId = getIntent().getIntExtra("keyword", 0);

        // The list is reused, so each call appends two more fragments to it. The order, synopsis
        // then comments, must match getTitles.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(LiveSynopsisFragment.newInstance(liveId));
        fragments.add(LiveElvFragment.newInstance(liveId));
        return fragments;
    }

    @Override
    public String[] getTitles() {
        // The order must match the fragments in getFragments: synopsis first, then comments.
        return new String[]{"简介", "评论"};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_living;
    }

    @Override
    public int getBackgroundColorResId() {
        return R.color.black;
    }


    /**
     * 进入页面后经过的秒数
     */
    public long elapsedSeconds = 0L;

    /**
     * Reuses one timer and does not reset elapsedSeconds, so after a pause and resume the counting
     * continues from where it stopped.
     */
    public final void startElapsedTimer() {
        if (timer == null) {
            timer = new ElapsedTimer();
        }
        timer.start(1000L, elapsed -> {
            // Ticks that arrive after destroyed is set do nothing and do not advance the counter.
            if (destroyed) {
                return;
            }

            // The checks use the value before the increment below, so the first tick (value 0)
            // polls at once, and later polls come at 5, 10, 15 and so on.
            if (elapsedSeconds % 5 == 0) {
                requestLiveState();
            }
            // The != 0 test skips the first tick; the first replay happens when the value is 60,
            // which is also a poll tick.
            if (videoPlayer != null && elapsedSeconds != 0 && elapsedSeconds % 60 == 0) {
                //每60秒重新连接直播流
                videoPlayer.replay(false);
            }
            elapsedSeconds++;
            LogUtils.d("进入直播页面的时间:", elapsedSeconds + "");
        });

    }


    /**
     * 请求直播详情
     */
    public final void requestLiveDetail() {
        liveId = getIntent().getIntExtra("keyword", 0);
        new LiveApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                if (destroyed) {
                    return;
                }
                // A failed reply leaves the earlier detail and the screen unchanged.
                if (HttpHelper.isSuccess(result)) {
                    liveDetail = JsonUtils.fromJson(result.data, LiveDetailBean.class);
                    showLiveInfo();
                }
            }
        }).fetchDetail(liveId);
    }

    /**
     * 请求直播状态
     */
    public final void requestLiveState() {
        new LiveApi(context, new HttpCallback<HttpResponse>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResult(HttpResponse result) {

                // A failed reply is dropped; the next timer poll asks again.
                if (destroyed || !HttpHelper.isSuccess(result)) {
                    return;
                }

                //0直播未开始 1直播中 2直播结束 3直播中断 4直播结束
                int state = JsonUtils.getInt(result.data, "data", 0);
                LogUtils.d("直播状态=", "" + state);
                if (0 == state) {
                    tv_live_state.setText("暂未开始");
                    showLiveOver();
                } else if (1 == state) {
                    // A room opened before its stream was live has no stream address yet: the
                    // detail, loaded again, gives it and starts the player with it.
                    if (liveDetail != null && liveDetail.getStatus() != 1) {
                        requestLiveDetail();
                    }
                    rl_liveOver.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    // When the server says the stream is live but the player is not playing, the
                    // error component from startPlayer is shown; before startPlayer has run,
                    // errorView is null and nothing is shown.
                    if (videoPlayer != null && !videoPlayer.isPlaying()) {
                        if (errorView != null) {
                            if (destroyed) {
                                return;
                            }
                            errorView.show();
                        }
                    }
                } else if (2 == state) {
                    tv_live_state.setText("直播已结束");
                    showLiveOver();
                } else if (3 == state) {
                    tv_live_state.setText("直播中断");
                    showLiveOver();
                } else if (4 == state) {
                    tv_live_state.setText("直播已结束");
                    showLiveOver();
                }
            }
        }).fetchState(liveId);
    }

    /**
     * Every status ends in startPlayer. For non-live statuses the player is hidden and playUrl
     * keeps its earlier value, which is empty on first load.
     */
    public final void showLiveInfo() {
        if (liveDetail == null) {
            return;
        }
        tvLiveTitle.setText(StringUtils.nullToEmpty(liveDetail.getLiveTitle()));
        String avatarUrl = StringUtils.nullToEmpty(liveDetail.getAuthorityAvatar()) + ImageUrlSuffix.getAvatarSuffix();
        ImageLoader.loadImage(context, imgHead, avatarUrl, R.mipmap.ic_rmwl_small);
        tvLiveName.setText(StringUtils.nullToEmpty(liveDetail.getAuthorityName()));
        tvLiveFireNum.setText(StringUtils.nullToEmpty(liveDetail.getPlayCount()));
        //0直播未开始 1直播中 2直播结束 3直播中断，其余按已结束处理
        int status = liveDetail.getStatus();
        if (status == 0) {
            videoPlayer.setVisibility(View.GONE);
            rl_liveOver.setVisibility(View.VISIBLE);
            tv_live_state.setText("暂未开始");
        } else if (status == 1) {
            // The only branch that neither hides the player nor sets the state text; the player
            // view keeps its current visibility.
            playUrl = StringUtils.nullToEmpty(liveDetail.getPlayRTMP());
        } else if (status == 2) {
            videoPlayer.setVisibility(View.GONE);
            rl_liveOver.setVisibility(View.VISIBLE);
            tv_live_state.setText("直播已结束");
        } else if (status == 3) {
            videoPlayer.setVisibility(View.GONE);
            rl_liveOver.setVisibility(View.VISIBLE);
            tv_live_state.setText("直播中断");
        } else {
            videoPlayer.setVisibility(View.GONE);
            rl_liveOver.setVisibility(View.VISIBLE);
            tv_live_state.setText("直播已结束");
        }

        // The content container becomes visible only once a detail has been received.
        rl_parent.setVisibility(View.VISIBLE);

        coverUrl = StringUtils.nullToEmpty(liveDetail.getCoverImage());
        LogUtils.d("直播地址", playUrl);
        LogUtils.d("直播地址", "-封面图" + playUrl);
        startPlayer(playUrl, coverUrl);
    }

    /**
     * 初始化播放器并播放
     */
    public final void startPlayer(String playUrl, String coverUrl) {
        // A new controller is built on every call and replaces the previous one on the view.
        controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        LivePrepareView livePrepareView = new LivePrepareView(this);
        livePrepareView.setClickStart();

        ImageView thumb = livePrepareView.findViewById(R.id.thumb);

        // The cover goes into the prepare view's thumbnail, so it shows until playback starts.
        ImageLoader.loadImage(context, thumb, coverUrl);
        controller.addControlComponent(livePrepareView);
        controller.addControlComponent(new CompleteView(this));
        errorView = new ErrorView(context);
        controller.addControlComponent(errorView);

        TitleView title = new TitleView(this);
        controller.addControlComponent(title);
        controller.addControlComponent(new LiveControlView(this));
        GestureView gestureView = new GestureView(this);
        controller.addControlComponent(gestureView);
        // Changing the position is turned off for this live controller.
        controller.setCanChangePosition(false);
        title.setTitle("");
        videoPlayer.setVideoController(controller);
        videoPlayer.setUrl(playUrl);
        videoPlayer.addOnStateChangeListener(playStateListener);
        videoPlayer.start();
        // Checks the state right after starting, so the panel is correct without waiting for the
        // next timer tick.
        requestLiveState();
    }

    /**
     * 显示直播结束/未开始界面，正在播放时退出全屏并恢复竖屏
     */
    @SuppressLint("WrongConstant")
    public final void showLiveOver() {
        rl_liveOver.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        // Leaving fullscreen and forcing portrait happen only while playing; a stopped player
        // keeps its orientation.
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.stopFullScreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Fades the top bar as the app bar collapses; see appBarOffsetListener.
        appBarLayout.addOnOffsetChangedListener(appBarOffsetListener);
        FontManager.getInstance().setTypeface(tvLiveTitle, "SourceHanSerifCN-Bold.otf");
        FontManager.getInstance().setTypeface(tvLiveName, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(tvLiveFireNum, "FZ_BY_JT.TTF");
        FontManager.getInstance().setTypeface(et_elv, "FZ_BY_JT.TTF");

        // Created before the detail request, so shareLive has it whenever a detail is present.
        shareHelper = new DetailPresenter(this);
        requestLiveDetail();

    }


    public VideoView.OnStateChangeListener playStateListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
            //播放器的状态
        }

        @Override
        public void onPlayStateChanged(int playState) {
            //播放状态，主要是指播放器的各种播放状态
            LogUtils.d("playState=", "" + playState);
            // Undoes showLiveOver whenever a stream actually starts, so the player reappears even
            // if an earlier state reply had hidden it.
            if (playState == VideoView.STATE_PLAYING) {

                int[] videoSize = videoPlayer.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
                rl_liveOver.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.VISIBLE);

            }
        }
    };

    public AppBarLayout.OnOffsetChangedListener appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The alpha grows with the collapse distance: with a scroll range of 200 and an offset
            // of -100, alpha = (int)(0.5 × 255) = 127, so the bar's view alpha is about 0.5 and
            // its background is white at alpha 127; an offset of 0 gives a transparent bar.
            int alpha = (int) ((float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange() * 255f);
            rlBar.setAlpha(alpha / 255f);
            rlBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
    };

    @OnClick({R.id.img_back, R.id.img_more_bar, R.id.img_send, R.id.et_elv, R.id.img_back_bar, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_more_bar:
            case R.id.img_more:
                shareLive();
                break;
            case R.id.img_back_bar:
            case R.id.img_back:
                finish();
                break;
            case R.id.img_send:
            case R.id.et_elv:
                // Logged-out users are sent to login instead of the comment popup; the text they
                // type comes back through onInput.
                if (AppContext.getInstance().isLogin()) {
                    CommentPop commentPop = new CommentPop(this, this, null);
                    new com.lxj.xpopup.XPopup.Builder(this).autoOpenSoftInput(true).hasShadowBg(true).asCustom(commentPop).show();
                } else {
                    ActivityNavigator.start(context, LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onShareImage() {
        if (liveDetail != null) {
            new com.lxj.xpopup.XPopup.Builder(context)
                    .hasShadowBg(true)
                    .asCustom(new ShareImgPopup(context, liveDetail.getId() + "&contentType=live", new ShareImgPopup.ShareImgListener() {
                        @Override
                        public void onShare(String path) {
                            ImageSharer.getInstance().shareFile(context, path);
                        }
                    }))
                    .show();
        }
    }

    /**
     * Empty; nothing here reacts to this comment-popup callback.
     */
    @Override
    public void backY(View view) {

    }

    @Override
    public void dismiss() {

    }

    /**
     * 分享直播
     */
    public final void shareLive() {
        if (liveDetail != null) {
            ShareInfo info = new ShareInfo(liveDetail.getLiveTitle(), ImageUrlSuffix.getShareUrl(liveDetail.getId() + ""), liveDetail.getCoverImage(), liveDetail.getLiveDescription());
            shareHelper.share(info, this, true);
        } else {
            ToastUtils.show("数据错误,请退出重试");
        }
    }

    /**
     * 发送评论
     */
    public final void sendComment(String content) {

        new LiveApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse result) {
                if (destroyed) {
                    return;
                }
                if (HttpHelper.isSuccess(result)) {

                    // With no detail, commentSet is 0. A value of 1 refreshes the comment list
                    // through the event bus, 2 shows a success hint popup, and any other value
                    // gives no feedback.
                    int commentSet = liveDetail != null ? liveDetail.getCommentSet() : 0;
                    if (commentSet == 1) {
                        EventBusHelper.getInstance().post(new PageEvent(PageType.刷新直播品论列表));
                    }
                    if (commentSet == 2) {
                        PublicToastPop toastPop = new PublicToastPop(context, getResources().getString(R.string.elv_success_hint), 0);
                        new com.lxj.xpopup.XPopup.Builder(context).hasShadowBg(false).asCustom(toastPop).show();
                    }
                }
            }
        }).postComment(liveId, content);
    }


    @Override
    public void onInput(String content) {
        sendComment(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player is released.
        if (timer != null) {
            timer.cancel();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling and replays while in the background; onResume starts the timer again.
        if (timer != null) {
            timer.cancel();
        }
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills liveId if no earlier step has set it, so the timer's state polls use the intent's
        // id.
        if (liveId == 0) {
            liveId = getIntent().getIntExtra("keyword", 0);
        }
        startElapsedTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the status bar for dark content behind it, to match the black page background.
        StatusBarUtils.setLightMode(this, false);
    }

    public void onShareCancelled() {

    }

    public void onPopupClosed() {

    }

    @Override
    public void onReport() {
        ToastUtils.show("举报功能敬请期待");
    }
}
