/*
 * Connects VideoDetailActivity's fields to views in its layout and routes clicks on nine views to
 * its single onViewClicked method. A view that is both a field and a click target is found once,
 * stored in its field through a checked cast, and kept in a view* field here. Plain fields are
 * looked up by type, while views used only for clicks are kept only here. unbind clears the target
 * reference, nulls every bound field on the activity and removes each listener, so it can run only
 * once.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;
import com.quarebex.widget.JustifyTextView;

import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;
import function.widget.tag.TagFlowLayout;
import function.widget.webview.SimpleWebView;

import xyz.doikki.videocontroller.component.PrepareView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public VideoDetailActivity target;

  /**
   * The view* fields keep each view that has a listener, so unbind can remove it even from views
   * the activity has no field for.
   */
  public View viewMainFrameLayout;

  public View viewEtElv;

  public View viewImgSend;

  public View viewImgZan;

  public View viewTvAllElvNum;

  public View viewImgBack;

  public View viewImgBackBarReal;

  public View viewImgMore;

  public View viewImgMoreBarReal;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Binds against the whole window, so every id must be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and castView then checks the type before
    // assigning, because this view is needed both as a field and for its listener.
    view = Utils.findRequiredView(source, R.id.mainFrameLayout, "field 'mainFrameLayout' and method 'onViewClicked'");
    target.mainFrameLayout = Utils.castView(view, R.id.mainFrameLayout, "field 'mainFrameLayout'", FrameLayout.class);
    viewMainFrameLayout = view;
    // Each listener passes the clicked view to onViewClicked, which has to tell the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field with no listener is looked up and type-checked in a single call.
    target.topPrepareView = Utils.findRequiredViewAsType(source, R.id.topPrepareView, "field 'topPrepareView'", PrepareView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_videoTitle, "field 'tvVideoTitle'", JustifyTextView.class);
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_num, "field 'tvVideoPlayNum'", TextView.class);
    target.tvVideoPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_time, "field 'tvVideoPlayTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SimpleWebView.class);
    view = Utils.findRequiredView(source, R.id.et_elv, "field 'etElv' and method 'onViewClicked'");
    // The et_elv view is bound as a SuperShapeTextView, so the activity's etElv field must be that
    // type or a supertype of it.
    target.etElv = Utils.castView(view, R.id.et_elv, "field 'etElv'", SuperShapeTextView.class);
    viewEtElv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onViewClicked'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
    viewImgSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    viewImgZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup must match the declared class, or binding fails with an exception.
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.elvRecycleview = Utils.findRequiredViewAsType(source, R.id.elv_recycleview, "field 'elvRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_allElvNum, "field 'tvAllElvNum' and method 'onViewClicked'");
    target.tvAllElvNum = Utils.castView(view, R.id.tv_allElvNum, "field 'tvAllElvNum'", TextView.class);
    viewTvAllElvNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagContent = Utils.findRequiredViewAsType(source, R.id.tag_content, "field 'tagContent'", TagFlowLayout.class);
    target.bottomRecycleview = Utils.findRequiredViewAsType(source, R.id.bottom_recycleview, "field 'bottomRecycleview'", RecyclerView.class);
    target.tag_cloudLayout = Utils.findRequiredViewAsType(source, R.id.tag_cloudLayout, "field 'tag_cloudLayout'", TagCloudLayout.class);
    target.rl_bar_real = Utils.findRequiredViewAsType(source, R.id.rl_bar_real, "field 'rl_bar_real'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.ll_elv = Utils.findRequiredViewAsType(source, R.id.ll_elv, "field 'll_elv'", LinearLayout.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    // tv_noElvNum is typed as LinearLayout here, so the activity field must accept a LinearLayout.
    target.tv_noElvNum = Utils.findRequiredViewAsType(source, R.id.tv_noElvNum, "field 'tv_noElvNum'", LinearLayout.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
    target.tv_videoDetail_souse = Utils.findRequiredViewAsType(source, R.id.tv_videoDetail_souse, "field 'tv_videoDetail_souse'", TextView.class);
    target.tv_mostNew = Utils.findRequiredViewAsType(source, R.id.tv_mostNew, "field 'tv_mostNew'", TextView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.ll_noNet = Utils.findRequiredViewAsType(source, R.id.ll_noNet, "field 'll_noNet'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    // The two back controls and the two more controls have no activity field; only the view*
    // reference here keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar_real, "method 'onViewClicked'");
    viewImgBackBarReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both more controls likewise share onViewClicked with everything else and differ only by id.
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more_bar_real, "method 'onViewClicked'");
    viewImgMoreBarReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Stops a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what the check above reads on any later call.
    this.target = null;

    // Each field bound above is set back to null, leaving the activity with no references into the
    // layout.
    target.mainFrameLayout = null;
    target.topPrepareView = null;
    target.tvVideoTitle = null;
    target.tvVideoPlayNum = null;
    target.tvVideoPlayTime = null;
    target.webView = null;
    target.etElv = null;
    target.imgSend = null;
    target.imgZan = null;
    target.rlBar = null;
    target.elvRecycleview = null;
    target.tvAllElvNum = null;
    target.tagContent = null;
    target.bottomRecycleview = null;
    target.tag_cloudLayout = null;
    target.rl_bar_real = null;
    target.scrollview = null;
    target.ll_elv = null;
    target.rl_parent = null;
    target.tv_noElvNum = null;
    target.tvEditor = null;
    target.tvAuditor = null;
    target.tv_videoDetail_souse = null;
    target.tv_mostNew = null;
    target.tv_recommend = null;
    target.ll_noNet = null;
    target.ll_list = null;

    // Removing listeners drops the views' hold on the activity, which each anonymous listener
    // captured as target.
    viewMainFrameLayout.setOnClickListener(null);
    viewMainFrameLayout = null;
    viewEtElv.setOnClickListener(null);
    viewEtElv = null;
    viewImgSend.setOnClickListener(null);
    viewImgSend = null;
    viewImgZan.setOnClickListener(null);
    viewImgZan = null;
    viewTvAllElvNum.setOnClickListener(null);
    viewTvAllElvNum = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgBackBarReal.setOnClickListener(null);
    viewImgBackBarReal = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewImgMoreBarReal.setOnClickListener(null);
    viewImgMoreBarReal = null;
  }
}
