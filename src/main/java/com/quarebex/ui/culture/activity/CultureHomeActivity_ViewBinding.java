/*
 * Connects CultureHomeActivity's layout to the activity's view fields and click handling. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it on the activity. It also gives nine views a click listener that forwards the
 * clicked view to the activity's single onViewClicked method. Views that carry a listener are also
 * kept in this object's own fields, so unbind can detach them later. unbind may run only once: it
 * clears the activity's view fields and every listener, and a second call throws.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.allen.library.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import function.widget.shapeview.view.SuperShapeLinearLayout;
import function.widget.shapeview.view.SuperShapeTextView;

public class CultureHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  public CultureHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener; tvAttention and img_move are also stored on
   * the activity, while the other seven listener views have no activity field.
   */
  public View viewTvAttention;

  public View viewImgMove;

  public View viewImgBack;

  public View viewImgElv;

  public View viewImgShare;

  public View viewImgMore;

  public View viewImgBackBarReal;

  public View viewImgShareBarReal;

  public View viewImgMoreBarReal;

  @UiThread
  public CultureHomeActivity_ViewBinding(CultureHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CultureHomeActivity_ViewBinding(final CultureHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ll_attention = Utils.findRequiredViewAsType(source, R.id.ll_attention, "field 'll_attention'", SuperShapeLinearLayout.class);
    target.img_attention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'img_attention'", ImageView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unitName, "field 'tvUnitName'", TextView.class);
    // Both a field and a listener are needed here, so the view is found as a plain View, cast for
    // the field, and the uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", SuperShapeTextView.class);
    viewTvAttention = view;
    // The debouncing listener suppresses rapid repeated clicks; every listener calls the same
    // handler, which must tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUnitContent = Utils.findRequiredViewAsType(source, R.id.tv_unitContent, "field 'tvUnitContent'", TextView.class);
    target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rl_bar11 = Utils.findRequiredViewAsType(source, R.id.rl_bar11, "field 'rl_bar11'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_move, "field 'img_move' and method 'onViewClicked'");
    target.img_move = Utils.castView(view, R.id.img_move, "field 'img_move'", ImageView.class);
    viewImgMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFanceNum = Utils.findRequiredViewAsType(source, R.id.tv_fanceNum, "field 'tvFanceNum'", TextView.class);
    target.tvWZNum = Utils.findRequiredViewAsType(source, R.id.tv_WZNum, "field 'tvWZNum'", TextView.class);
    target.tvHYDNum = Utils.findRequiredViewAsType(source, R.id.tv_HYDNum, "field 'tvHYDNum'", TextView.class);
    target.tvFanceNumHint = Utils.findRequiredViewAsType(source, R.id.tv_fanceNum_hint, "field 'tvFanceNumHint'", TextView.class);
    target.tvWZNumHint = Utils.findRequiredViewAsType(source, R.id.tv_WZNum_hint, "field 'tvWZNumHint'", TextView.class);
    target.tvHYDNumHint = Utils.findRequiredViewAsType(source, R.id.tv_HYDNum_hint, "field 'tvHYDNumHint'", TextView.class);
    // img_back only gets a listener and has no activity field, so this object's field is the only
    // reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_elv, "method 'onViewClicked'");
    viewImgElv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar_real, "method 'onViewClicked'");
    viewImgBackBarReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_bar_real, "method 'onViewClicked'");
    viewImgShareBarReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the nine listeners; each one registered here must be matched by a
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.img_more_bar_real, "method 'onViewClicked'");
    viewImgMoreBarReal = view;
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
    // The target is copied and the field nulled before any clearing, so a second unbind call fails
    // at the null check instead of clearing twice.
    CultureHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views from its old layout.
    target.ll_attention = null;
    target.img_attention = null;
    target.tvUnitName = null;
    target.tvAttention = null;
    target.tvUnitContent = null;
    target.img_main = null;
    target.imgLogo = null;
    target.toolBar = null;
    target.appBarLayout = null;
    target.rl_bar11 = null;
    target.img_move = null;
    target.tvFanceNum = null;
    target.tvWZNum = null;
    target.tvHYDNum = null;
    target.tvFanceNumHint = null;
    target.tvWZNumHint = null;
    target.tvHYDNumHint = null;

    // The anonymous listeners hold the activity, so removing them breaks the link from the views
    // back to it.
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewImgMove.setOnClickListener(null);
    viewImgMove = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgElv.setOnClickListener(null);
    viewImgElv = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewImgBackBarReal.setOnClickListener(null);
    viewImgBackBarReal = null;
    viewImgShareBarReal.setOnClickListener(null);
    viewImgShareBarReal = null;
    viewImgMoreBarReal.setOnClickListener(null);
    viewImgMoreBarReal = null;
  }
}
