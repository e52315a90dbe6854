package com.quarebex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.quarebex.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Player overlay telling that the live stream failed, with a retry button that reconnects it.
 * It shows on a playback error or when the screen calls show(), and hides once the stream plays.
 */
public class ErrorView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public ErrorView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_error_view, this, true);
        setVisibility(GONE);
        // Taps on the overlay do not reach the controller under it.
        setClickable(true);
        findViewById(R.id.tv_retry).setOnClickListener(v -> {
            setVisibility(GONE);
            controlWrapper.replay(false);
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            show();
        } else if (playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
