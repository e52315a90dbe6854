/*
 * Connects ChannelMannergerActivity to its layout: the constructor fills the two grid fields and
 * the right-hand text view, and attaches click listeners to that text view and the back image,
 * each forwarding to onViewClicked. The one-argument constructor uses the window's decor view as
 * the root to search. unbind clears the fields and detaches both listeners; target serves as the
 * bound flag, so a second unbind throws IllegalStateException.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChannelMannergerActivity_ViewBinding implements Unbinder {

  public ChannelMannergerActivity target;

  public View tvRightView;

  public View imgBackView;

  @UiThread
  public ChannelMannergerActivity_ViewBinding(ChannelMannergerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelMannergerActivity_ViewBinding(final ChannelMannergerActivity target, View source) {
    this.target = target;

    View view;
    target.dragRecycle = Utils.findRequiredViewAsType(source, R.id.dragRecycle, "field 'dragRecycle'", RecyclerView.class);
    // The text view is both a bound field and a click source, so it is looked up once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleAll = Utils.findRequiredViewAsType(source, R.id.recycle_all, "field 'recycleAll'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debouncing listener ignores a click that comes too soon after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelMannergerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragRecycle = null;
    target.tvRight = null;
    target.recycleAll = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
