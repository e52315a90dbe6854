/*
 * Reuses the article detail page but plays a video on top. initView builds a VideoView with a
 * StandardVideoController, attaches the layout's topPrepareView and the error, complete, control
 * and gesture views, and puts the player at index 0 of mainFrameLayout. showHeader replaces the
 * parent's header logic with the video title, URL and thumbnail. The lifecycle overrides pause the
 * player on pause, release it on destroy and let it handle back first.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.quarebex.R;
import com.quarebex.widget.JustifyTextView;

import function.widget.tag.TagCloudLayout;
import function.widget.tag.TagFlowLayout;

import org.json.JSONObject;

import image.ImageLoader;
import utils.StringUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Video detail: the article detail with the video on top (mainFrameLayout, covered by
 * topPrepareView until it plays) instead of the page-type headers.
 */
public class VideoDetailActivity extends InfoMationDetailActivity {
    public FrameLayout mainFrameLayout;
    public PrepareView topPrepareView;
    public JustifyTextView tvVideoTitle;
    public ImageView imgSend;
    public RelativeLayout rlBar;
    public TagFlowLayout tagContent;
    public TagCloudLayout tag_cloudLayout;
    public RelativeLayout rl_bar_real;
    public NestedScrollView scrollview;
    public LinearLayout ll_elv;

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        // The parent sets up the status bar, the presenter and both lists before the player is
        // added.
        super.initView();
        videoView = new VideoView(context);
        StandardVideoController controller = new StandardVideoController(context);
        controller.addControlComponent(topPrepareView, true);
        controller.addControlComponent(new ErrorView(context), new CompleteView(context), new VodControlView(context), new GestureView(context));
        videoView.setVideoController(controller);
        // Index 0 places the player below any views the layout already put in the frame.
        mainFrameLayout.addView(videoView, 0);
    }

    @Override
    public void showHeader(JSONObject data) {
        tvVideoTitle.setText(StringUtils.formatForJustify(data.optString("title")));
        // The URL is set on each load, but playback starts only when mainFrameLayout is tapped.
        videoView.setUrl(data.optString("videoUpload"));
        ImageLoader.loadImage(context, (ImageView) topPrepareView.findViewById(R.id.thumb), data.optString("iconUrl"), R.mipmap.ic_defaul_200);
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mainFrameLayout:
                // Without a loaded detail no URL has been set, so the tap does nothing.
                if (detail != null) videoView.start();
                break;
            case R.id.img_back_bar_real:
                finish();
                break;
            case R.id.img_more_bar_real:
                share();
                break;
            // Ids not handled here, such as like, comment and the comment-list toggle, go to the
            // parent.
            default:
                super.onViewClicked(view);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; only when it returns false does the activity handle it.
        if (!videoView.onBackPressed()) super.onBackPressed();
    }
}
