/*
 * Fills SpecailHomeActivity's view fields and wires its six buttons from a layout tree; unbind
 * undoes both. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set. Every button gets a DebouncingOnClickListener that forwards to
 * onViewClicked. The button views are kept in fields only so unbind can remove their listeners
 * later. unbind works once; a second call throws.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecailHomeActivity_ViewBinding implements Unbinder {
  public SpecailHomeActivity target;

  public View viewImgBack;

  public View viewImgShare;

  public View viewImgMore;

  public View viewImgBackBar;

  public View viewImgShareBar;

  public View viewImgMoreBar;

  @UiThread
  public SpecailHomeActivity_ViewBinding(SpecailHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecailHomeActivity_ViewBinding(final SpecailHomeActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or of another type; the
    // description string names the field in that error.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
    // The local view is reused for each button, so each one is also stored in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    viewImgMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_bar, "method 'onViewClicked'");
    viewImgBackBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_bar, "method 'onViewClicked'");
    viewImgShareBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more_bar, "method 'onViewClicked'");
    viewImgMoreBar = view;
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
    SpecailHomeActivity target = this.target;
    // Guards against a second unbind; target is only null once bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds views from the layout after unbind.
    target.scrollview = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.rlBar = null;
    target.img_main = null;

    // Each listener holds the target, so it is removed before the field is cleared; after this the
    // views keep no reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewImgBackBar.setOnClickListener(null);
    viewImgBackBar = null;
    viewImgShareBar.setOnClickListener(null);
    viewImgShareBar = null;
    viewImgMoreBar.setOnClickListener(null);
    viewImgMoreBar = null;
  }
}
