/*
 * Connects LivingActivity's annotated fields to views in the given root and routes six clickable
 * ids to onViewClicked. The constructor looks up each view by id and assigns it to the activity;
 * et_elv is both a field and a click target. It keeps the clickable views in its own fields so
 * unbind can detach their listeners, then nulls every reference. unbind may run only once; target
 * is the marker of whether bindings still exist.
 */
package com.quarebex.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import function.widget.shapeview.view.SuperShapeTextView;

import xyz.doikki.videoplayer.player.VideoView;

public class LivingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  public LivingActivity target;
  /**
   * These six references exist only so unbind can remove the click listeners it registered.
   */
  public View etElvView;
  public View imgBackView;
  public View imgMoreView;
  public View imgSendView;
  public View imgBackBarView;
  public View imgMoreBarView;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoPlayer'", VideoView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_liveTitle, "field 'tvLiveTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_liveName, "field 'tvLiveName'", TextView.class);
    target.tvLiveFireNum = Utils.findRequiredViewAsType(source, R.id.tv_live_fireNum, "field 'tvLiveFireNum'", TextView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.rl_liveOver = Utils.findRequiredViewAsType(source, R.id.rl_liveOver, "field 'rl_liveOver'", RelativeLayout.class);
    // Fetched once as a plain view, then cast, because et_elv is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.et_elv, "field 'et_elv' and method 'onViewClicked'");
    target.et_elv = Utils.castView(view, R.id.et_elv, "field 'et_elv'", SuperShapeTextView.class);
    etElvView = view;
    // Butter Knife's debouncing listener drops clicks that follow too closely after another, so a
    // quick double tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_live_state = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar, "method 'onViewClicked'");
    imgBackBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more_bar, "method 'onViewClicked'");
    imgMoreBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields leaves the activity's @BindView fields null.
    target.videoPlayer = null;
    target.rl_parent = null;
    target.tvLiveTitle = null;
    target.imgHead = null;
    target.tvLiveName = null;
    target.tvLiveFireNum = null;
    target.rlBar = null;
    target.toolBar = null;
    target.appBarLayout = null;
    target.img_thumb = null;
    target.rl_liveOver = null;
    target.et_elv = null;
    target.tv_live_state = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity,
    // before the stored view is released.
    etElvView.setOnClickListener(null);
    etElvView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    imgBackBarView.setOnClickListener(null);
    imgBackBarView = null;
    imgMoreBarView.setOnClickListener(null);
    imgMoreBarView = null;
  }
}
