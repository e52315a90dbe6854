/*
 * Fills HotSearchListActivity's annotated view fields from a root view and sends clicks on both
 * back buttons to onViewClicked. The one-argument constructor binds against the window's decor
 * view. unbind clears the fields and listeners and may run only once.
 */
package com.quarebex.ui.search.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

public class HotSearchListActivity_ViewBinding implements Unbinder {
  public HotSearchListActivity target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor.
   */
  public View backView;

  public View backBarView;

  @UiThread
  public HotSearchListActivity_ViewBinding(HotSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotSearchListActivity_ViewBinding(final HotSearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_back_bar, "method 'onViewClicked'");
    backBarView = view;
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
    HotSearchListActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rlBar = null;
    target.scrollview = null;

    backView.setOnClickListener(null);
    backView = null;
    backBarView.setOnClickListener(null);
    backBarView = null;
  }
}
