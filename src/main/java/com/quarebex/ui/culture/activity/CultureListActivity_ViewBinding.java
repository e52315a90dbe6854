/*
 * Connects clicks on img_back and img_more in CultureListActivity's layout to the activity's
 * onViewClicked. Both views are kept here so that unbind, which may run only once, can remove
 * their listeners.
 */
package com.quarebex.ui.culture.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CultureListActivity_ViewBinding implements Unbinder {
  public CultureListActivity target;

  public View viewImgBack;

  public View viewImgMore;

  @UiThread
  public CultureListActivity_ViewBinding(CultureListActivity target) {
    // Searches the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CultureListActivity_ViewBinding(final CultureListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is absent from source, since the lookup is required.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CultureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that a second unbind call throws instead of touching cleared
    // fields.
    this.target = null;


    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
