/*
 * Cover layer of the player, driven through IControlComponent by the play state alone: STATE_IDLE
 * shows the start button, STATE_PREPARING shows the loading view, and any other state hides the
 * whole layer. The ControlWrapper received in attach is the one that a tap set up by setClickStart
 * starts. The remaining callbacks do nothing.
 */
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
 * Player cover for a live stream: the cover image (R.id.thumb) with a play button before playback,
 * a loading circle while the stream connects, and nothing once it plays.
 */
public class LivePrepareView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;
    private final View startPlay;
    private final View loading;

    public LivePrepareView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_live_prepare, this, true);
        startPlay = findViewById(R.id.start_play);
        loading = findViewById(R.id.loading);
    }

    /** Starts playback when the cover is tapped. */
    public void setClickStart() {
        // controlWrapper is read when the tap happens, not here, so this may be called before
        // attach, but a tap before attach throws a NullPointerException.
        setOnClickListener(v -> controlWrapper.start());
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
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING) {
            boolean idle = playState == VideoView.STATE_IDLE;
            setVisibility(VISIBLE);
            // Raises the cover above the other components in the same parent so they cannot hide
            // it.
            bringToFront();
            // Only one of the two children shows at a time: idle gives start_play, preparing gives
            // loading.
            startPlay.setVisibility(idle ? VISIBLE : GONE);
            loading.setVisibility(idle ? GONE : VISIBLE);
        } else {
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
