/*
 * ButterKnife view binding for NewsLookSpecialFragment. The constructor fills recyclerViewCommend
 * and recyclerViewHot from the inflated view and routes tv_more clicks to onViewClicked. unbind
 * clears those fields and the listener; it may run only once, and a second call throws
 * IllegalStateException.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

public class NewsLookSpecialFragment_ViewBinding implements Unbinder {
  public NewsLookSpecialFragment target;

  public View viewTvMore;

  @UiThread
  public NewsLookSpecialFragment_ViewBinding(final NewsLookSpecialFragment target, View source) {
    this.target = target;

    View view;
    // Both lists are required: findRequiredViewAsType throws if either id is absent or is not a
    // RecyclerView, so the layout must contain both before initData's callback uses them.
    target.recyclerViewCommend = Utils.findRequiredViewAsType(source, R.id.recyclerViewCommend, "field 'recyclerViewCommend'", RecyclerView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'recyclerViewHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewTvMore = view;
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
    NewsLookSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCommend = null;
    target.recyclerViewHot = null;

    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
