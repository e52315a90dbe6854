/*
 * ButterKnife view binding for NewsLookFragment. The constructor finds the banner, the banner list
 * and the banner container and assigns them to the fragment's fields. It also wires the more and
 * search icons to the fragment's onViewClicked, and unbind undoes all of this.
 */
package com.quarebex.ui.news.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;
import com.quarebex.widget.mybanner.CannotSlidingXBanner;

public class NewsLookFragment_ViewBinding implements Unbinder {
  public NewsLookFragment target;

  public View viewImgMore;

  public View viewImgSearch;

  @UiThread
  public NewsLookFragment_ViewBinding(final NewsLookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted string only names the field in that error.
    target.newsXbanner = Utils.findRequiredViewAsType(source, R.id.news_xbanner, "field 'newsXbanner'", CannotSlidingXBanner.class);
    target.recycleView_banner = Utils.findRequiredViewAsType(source, R.id.recycleView_banner, "field 'recycleView_banner'", RecyclerView.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    viewImgMore = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    viewImgSearch = view;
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
    NewsLookFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsXbanner = null;
    target.recycleView_banner = null;
    target.rl_banner = null;

    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
