/*
 * Binds the item fragment's web view from its layout when constructed and clears it on unbind,
 * which throws if it is called a second time.
 */
package com.quarebex.ui.risklevel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarebex.R;

import function.widget.webview.SimpleWebView;

public class RiskLevelItemFragment_ViewBinding implements Unbinder {
  public RiskLevelItemFragment target;

  @UiThread
  public RiskLevelItemFragment_ViewBinding(RiskLevelItemFragment target, View source) {
    this.target = target;

    target.simpwebview = Utils.findRequiredViewAsType(source, R.id.simpwebview, "field 'simpwebview'", SimpleWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskLevelItemFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.simpwebview = null;
  }
}
