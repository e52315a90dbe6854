/*
 * Binds a SpecailDetailActivity to its layout by finding, type-checking and storing eleven views
 * in the activity's fields. Six views get debounced click listeners that forward to the activity's
 * onViewClicked. The constructor fills everything in layout order, and unbind clears the
 * activity's fields and the listeners exactly once.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

import function.widget.shapeview.view.SuperShapeEditText;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.webview.SimpleWebView;

public class SpecailDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public SpecailDetailActivity target;

  /**
   * The click-source views are held here because three of them (back, share, more) have no
   * activity field, and the others must stay reachable after their activity fields are cleared.
   */
  public View tvAttentionView;

  public View imgSendView;

  public View imgZanView;

  public View imgBackView;

  public View imgShareView;

  public View imgMoreView;

  @UiThread
  public SpecailDetailActivity_ViewBinding(SpecailDetailActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecailDetailActivity_ViewBinding(final SpecailDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws immediately, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_num, "field 'tvVideoPlayNum'", TextView.class);
    target.tvVideoPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_time, "field 'tvVideoPlayTime'", TextView.class);
    target.imgUnitLogo = Utils.findRequiredViewAsType(source, R.id.img_unit_logo, "field 'imgUnitLogo'", ImageView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_Name, "field 'tvUnitName'", TextView.class);
    target.tvUnitContent = Utils.findRequiredViewAsType(source, R.id.tv_unit_content, "field 'tvUnitContent'", TextView.class);
    // The view is found once and then cast into the field and also registered for clicks, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", SuperShapeTextView.class);
    tvAttentionView = view;
    // The debounced listener drops a second click that arrives before the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SimpleWebView.class);
    // etElv is bound as a field only, so typing into it triggers nothing here.
    target.etElv = Utils.findRequiredViewAsType(source, R.id.et_elv, "field 'etElv'", SuperShapeEditText.class);
    view = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onViewClicked'");
    target.imgSend = Utils.castView(view, R.id.img_send, "field 'imgSend'", ImageView.class);
    imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // These views are bound for clicks only, yet a missing id still aborts the whole binding.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before anything else, so a repeated call fails the check and throws.
    SpecailDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from pinning the old view tree.
    target.tvTitle = null;
    target.tvVideoPlayNum = null;
    target.tvVideoPlayTime = null;
    target.imgUnitLogo = null;
    target.tvUnitName = null;
    target.tvUnitContent = null;
    target.tvAttention = null;
    target.webView = null;
    target.etElv = null;
    target.imgSend = null;
    target.imgZan = null;

    // The listeners capture the activity itself, so they are removed to drop the references from
    // the views back to the activity.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    imgSendView.setOnClickListener(null);
    imgSendView = null;
    imgZanView.setOnClickListener(null);
    imgZanView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
  }
}
