/*
 * Binds the views of a ViewPointPeopleDetailActivity layout into the activity's fields and sends
 * taps on the back, share, more and send icons to its onViewClicked. Building with only the
 * activity looks views up in its window's decor view. The four clickable views are kept in fields
 * so that unbind can detach their listeners. unbind clears every bound activity field and works
 * once; a second call throws.
 */
package com.quarebex.ui.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.quarebex.R;

import function.widget.shapeview.view.SuperShapeEditText;
import function.widget.webview.SimpleWebView;

public class ViewPointPeopleDetailActivity_ViewBinding implements Unbinder {
  public ViewPointPeopleDetailActivity target;

  public View imgBackView;

  public View imgShareView;

  public View imgMoreView;

  public View imgSendView;

  @UiThread
  public ViewPointPeopleDetailActivity_ViewBinding(
      ViewPointPeopleDetailActivity target) {
    // The decor view spans the whole window, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPointPeopleDetailActivity_ViewBinding(final ViewPointPeopleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout without one of these ids fails here at construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_num, "field 'tvVideoPlayNum'",
            TextView.class);
    target.tvVideoPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_videoPlay_time, "field 'tvVideoPlayTime'",
            TextView.class);
    target.imgUnitLogo = Utils.findRequiredViewAsType(source, R.id.img_unit_logo, "field 'imgUnitLogo'",
            ImageView.class);
    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_Name, "field 'tvUnitName'",
            TextView.class);
    target.tvUnitContent = Utils.findRequiredViewAsType(source, R.id.tv_unit_content, "field 'tvUnitContent'",
            TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", SimpleWebView.class);
    target.etElv = Utils.findRequiredViewAsType(source, R.id.et_elv, "field 'etElv'", SuperShapeEditText.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    // All four icons share one handler; onViewClicked tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Kept only so unbind can remove this listener later.
    imgBackView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous tap has been
    // handled, so one double tap does not run the action twice.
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
    ViewPointPeopleDetailActivity target = this.target;
    // target is cleared right after this check, so only the first call passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVideoPlayNum = null;
    target.tvVideoPlayTime = null;
    target.imgUnitLogo = null;
    target.tvUnitName = null;
    target.tvUnitContent = null;
    target.webView = null;
    target.etElv = null;
    target.imgZan = null;

    // Removing the listeners drops each anonymous listener's reference to the activity.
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
