/*
 * Connects RiskLevelDetailActivity to its layout: it looks up nine views into the activity's
 * fields and gives six views click listeners, each of which forwards to onViewClicked. Each
 * clicked view is also kept in a field so unbind can detach its listener. unbind clears the
 * activity's fields and may run only once.
 */
package com.quarebex.ui.risklevel.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.quarebex.R;

import function.widget.tag.TagCloudLayout;

/**
* 风险等级详情页面
*/
public class RiskLevelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here means the bindings were already
   * cleared.
   */
  private RiskLevelDetailActivity target;

  /**
   * This field and the five below each hold a view that got a click listener, and are kept only so
   * unbind can remove it.
   */
  private View selectView;

  private View backView;

  private View shareView;

  private View moreView;

  private View backBarView;

  private View backBarRealView;

  @UiThread
  public RiskLevelDetailActivity_ViewBinding(RiskLevelDetailActivity target) {
    // The one-argument form searches the whole window's decor view, so every bound id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskLevelDetailActivity_ViewBinding(final RiskLevelDetailActivity target, View source) {
    this.target = target;

    // Reused for each click target and reassigned before every use.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_lookNum, "field 'tvLookNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_shareNum, "field 'tvShareNum'", TextView.class);
    target.tagCloudLayout = Utils.findRequiredViewAsType(source, R.id.tag_cloudLayout, "field 'tagCloudLayout'", TagCloudLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_hint_time = Utils.findRequiredViewAsType(source, R.id.tv_hint_time, "field 'tv_hint_time'", TextView.class);
    // tv_select is both a field and a click target, so it is found once as a View, cast for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    this.selectView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.rl_bar_real = Utils.findRequiredViewAsType(source, R.id.rl_bar_real, "field 'rl_bar_real'", RelativeLayout.class);
    // The other five click targets have no field in the activity, so they are only looked up,
    // stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    this.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    this.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar, "method 'onViewClicked'");
    this.backBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar_real, "method 'onViewClicked'");
    this.backBarRealView = view;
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
    RiskLevelDetailActivity target = this.target;
    // Throws on a second call, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLookNum = null;
    target.tvShareNum = null;
    target.tagCloudLayout = null;
    target.tvTime = null;
    target.tv_hint_time = null;
    target.tvSelect = null;
    target.appBar = null;
    target.rl_bar_real = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    selectView.setOnClickListener(null);
    selectView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backBarView.setOnClickListener(null);
    backBarView = null;
    backBarRealView.setOnClickListener(null);
    backBarRealView = null;
  }
}
