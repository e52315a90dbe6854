/*
 * Connects CheckNewPhoneActivity to its layout. etCode and etPhone are looked up and stored;
 * tvGetCode is stored and routed to onViewClicked; btn_next is routed there without a field.
 * unbind clears the three fields and both listeners, and it throws if called twice.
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

public class CheckNewPhoneActivity_ViewBinding implements Unbinder {
  public CheckNewPhoneActivity target;

  public View tvGetCodeView;

  public View btnNextView;

  /**
   * Binds from the whole window's decor view.
   */
  @UiThread
  public CheckNewPhoneActivity_ViewBinding(CheckNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNewPhoneActivity_ViewBinding(final CheckNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws here, naming the field in the message.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears target before anything else, and that null is what makes a repeated call throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvGetCode = null;
    target.etPhone = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
