/*
 * Connects an InfoMationDetailActivity to its inflated layout by finding each required view,
 * casting it, and storing it in the activity's fields. Seven of the views also get a debounced
 * click listener, and every listener forwards to the activity's single onViewClicked. The raw
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. A binding instance moves one way: the constructor fills the activity's fields, and one
 * unbind call clears them. A second unbind call throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;
import com.quarebex.widget.JustifyTextView;

import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.webview.SimpleWebView;

/**
 * Holds the bound activity and the seven click-source views, from construction until unbind runs.
 */
public class InfoMationDetailActivity_ViewBinding implements Unbinder {
  public InfoMationDetailActivity target;

  /**
   * Kept separately from the activity's etElv field, so the listener can still be detached after
   * unbind has nulled that field.
   */
  public View etElvView;

  public View imgZanView;

  public View tvAllElvNumView;

  public View imgBackView;

  public View imgShareView;

  public View imgMoreView;

  /**
   * The img_back, img_share, img_more and img_send views exist only in fields like this one,
   * because the activity has no field for them.
   */
  public View imgSendView;

  /**
   * Convenience entry point that searches the activity's whole window.
   */
  @UiThread
  public InfoMationDetailActivity_ViewBinding(InfoMationDetailActivity target) {
    // The decor view is the root of the window, so the activity's content view must already be set
    // before this runs, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order, and the first id missing from the layout aborts the rest
   * with an exception naming the field.
   */
  @UiThread
  public InfoMationDetailActivity_ViewBinding(final InfoMationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // each id and type here must match the layout exactly.
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", SuperShapeLinearLayout.class);
    target.img_attention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'img_attention'", ImageView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.fl_video = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'fl_video'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", JustifyTextView.class);
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_num, "field 'tvVideoPlayNum'", TextView.class);
    target.tvVideoPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_time, "field 'tvVideoPlayTime'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SimpleWebView.class);
    // Views that are both a field and a click source are found once and then cast, so one lookup
    // serves both purposes; the description string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.et_elv, "field 'etElv' and method 'onViewClicked'");
    target.etElv = Utils.castView(view, R.id.et_elv, "field 'etElv'", SuperShapeTextView.class);
    // Storing the uncast view lets unbind reach it without going through the activity.
    etElvView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling the activity even after unbind has nulled the field; that is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners land here, so onViewClicked has to tell callers apart by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_zan, "field 'imgZan' and method 'onViewClicked'");
    target.imgZan = Utils.castView(view, R.id.img_zan, "field 'imgZan'", ImageView.class);
    imgZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.elvRecycleview = Utils.findRequiredViewAsType(source, R.id.elv_recycleview, "field 'elvRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_allElvNum, "field 'tvAllElvNum' and method 'onViewClicked'");
    target.tvAllElvNum = Utils.castView(view, R.id.tv_allElvNum, "field 'tvAllElvNum'", TextView.class);
    tvAllElvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomRecycleview = Utils.findRequiredViewAsType(source, R.id.bottom_recycleview, "field 'bottomRecycleview'", RecyclerView.class);
    target.tvSpecialSouseName = Utils.findRequiredViewAsType(source, R.id.tv_specialSouseName, "field 'tvSpecialSouseName'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_specialName, "field 'tvSpecialName'", TextView.class);
    target.llSpecialDetail = Utils.findRequiredViewAsType(source, R.id.ll_special_detail, "field 'llSpecialDetail'", LinearLayout.class);
    target.imgCultureDetailLogo = Utils.findRequiredViewAsType(source, R.id.img_cultureDetail_logo, "field 'imgCultureDetailLogo'", ImageView.class);
    target.tvCultureDetailName = Utils.findRequiredViewAsType(source, R.id.tv_cultureDetail_Name, "field 'tvCultureDetailName'", TextView.class);
    target.tvCultureDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_cultureDetail_content, "field 'tvCultureDetailContent'", TextView.class);
    target.tvCultureDetailAttention = Utils.findRequiredViewAsType(source, R.id.tv_cultureDetail_attention, "field 'tvCultureDetailAttention'", SuperShapeTextView.class);
    target.rlCultureDetail = Utils.findRequiredViewAsType(source, R.id.rl_cultureDetail, "field 'rlCultureDetail'", RelativeLayout.class);
    target.imgRwftDetailHead = Utils.findRequiredViewAsType(source, R.id.img_rwft_detail_head, "field 'imgRwftDetailHead'", ImageView.class);
    target.tvRwftDetailName = Utils.findRequiredViewAsType(source, R.id.tv_rwft_detail_name, "field 'tvRwftDetailName'", TextView.class);
    target.tvRwftDetailIdentity = Utils.findRequiredViewAsType(source, R.id.tv_rwft_detail_identity, "field 'tvRwftDetailIdentity'", TextView.class);
    target.rlRwftDetail = Utils.findRequiredViewAsType(source, R.id.rl_rwft_detail, "field 'rlRwftDetail'", RelativeLayout.class);
    // The tv_noElvNum element is bound as a LinearLayout, so the layout element with that id must
    // be a LinearLayout or a subclass of it.
    target.tv_noElvNum = Utils.findRequiredViewAsType(source, R.id.tv_noElvNum, "field 'tv_noElvNum'", LinearLayout.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tvEditor'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
    target.tv_videoDetail_souse = Utils.findRequiredViewAsType(source, R.id.tv_videoDetail_souse, "field 'tv_videoDetail_souse'", TextView.class);
    target.tv_mostNew = Utils.findRequiredViewAsType(source, R.id.tv_mostNew, "field 'tv_mostNew'", TextView.class);
    target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
    target.ll_noNet = Utils.findRequiredViewAsType(source, R.id.ll_noNet, "field 'll_noNet'", LinearLayout.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.tv_gdft_title = Utils.findRequiredViewAsType(source, R.id.tv_gdft_title, "field 'tv_gdft_title'", TextView.class);
    target.ll_gdft = Utils.findRequiredViewAsType(source, R.id.ll_gdft, "field 'll_gdft'", LinearLayout.class);
    target.tvGdft = Utils.findRequiredViewAsType(source, R.id.tv_gdft, "field 'tvGdft'", TextView.class);
    // Bound for clicks only, so a missing img_back still throws, even though no activity field
    // depends on it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_send, "method 'onViewClicked'");
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any other work, so a repeated call hits the
    // null check and throws instead of clearing things twice.
    InfoMationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to the view tree after it is torn
    // down.
    target.ll_attention = null;
    target.img_attention = null;
    target.rl_parent = null;
    target.fl_video = null;
    target.tvTitle = null;
    target.tvVideoPlayNum = null;
    target.tvVideoPlayTime = null;
    target.tv_author = null;
    target.webView = null;
    target.etElv = null;
    target.imgZan = null;
    target.elvRecycleview = null;
    target.tvAllElvNum = null;
    target.bottomRecycleview = null;
    target.tvSpecialSouseName = null;
    target.tvSpecialName = null;
    target.llSpecialDetail = null;
    target.imgCultureDetailLogo = null;
    target.tvCultureDetailName = null;
    target.tvCultureDetailContent = null;
    target.tvCultureDetailAttention = null;
    target.rlCultureDetail = null;
    target.imgRwftDetailHead = null;
    target.tvRwftDetailName = null;
    target.tvRwftDetailIdentity = null;
    target.rlRwftDetail = null;
    target.tv_noElvNum = null;
    target.tvEditor = null;
    target.tvAuditor = null;
    target.tv_videoDetail_souse = null;
    target.tv_mostNew = null;
    target.tv_recommend = null;
    target.ll_noNet = null;
    target.ll_list = null;
    target.tv_gdft_title = null;
    target.ll_gdft = null;
    target.tvGdft = null;

    // Detaching each listener breaks the view-to-activity reference that the captured target
    // creates; every field nulled here was set in the constructor, so none can be null at this
    // point.
    etElvView.setOnClickListener(null);
    etElvView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    tvAllElvNumView.setOnClickListener(null);
    tvAllElvNumView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
  }
}
