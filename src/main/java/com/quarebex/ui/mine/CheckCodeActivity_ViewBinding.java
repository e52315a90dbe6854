/*
 * Connects CheckCodeActivity to its layout. tvPhone and etCode are only looked up and stored;
 * tvGetCode is stored and made clickable; btn_next and tv_server are made clickable without a
 * field. All three clicks go to the activity's onViewClicked, which switches on the view id.
 * unbind clears the three activity fields and removes the three listeners, and it may run only
 * once.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

import function.utils.customtext.ClearEditText;

public class CheckCodeActivity_ViewBinding implements Unbinder {
  public CheckCodeActivity target;

  public View tvGetCodeView;

  public View btnNextView;

  public View tvServerView;

  /**
   * Binds from the activity's decor view, so the ids are searched across the whole window.
   */
  @UiThread
  public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one call. It throws with the quoted field
    // name if the id is missing or the view is not of the given class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    // tvGetCode needs both a field, so the activity can restyle it during the countdown, and a
    // listener. That is why a separate lookup and castView are used here.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server, "method 'onViewClicked'");
    tvServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws. Listeners are removed before their views are
   * dropped, so no view keeps the activity reachable through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvServerView.setOnClickListener(null);
    tvServerView = null;
  }
}
