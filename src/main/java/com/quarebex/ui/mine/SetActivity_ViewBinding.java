/*
 * Wires SetActivity's views at construction. It looks up each required id in the given root,
 * stores llLogin, tvClear, tvLoginOut and tvVersion on the activity, and gives eleven views a
 * debouncing click listener that forwards to the activity's onViewClicked. It keeps its own
 * reference to each clicked view so that unbind can remove those listeners later. unbind may run
 * only once; afterwards the activity's bound fields and these references are all null.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

/**
 * Binds SetActivity's four views and sends every click to its single onViewClicked method.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  public SetActivity target;

  /**
   * Each field ending in View holds a click target only so that unbind can clear its listener; it
   * is separate from the activity's own fields.
   */
  public View tvClearView;

  public View tvLoginOutView;

  public View tvVersionView;

  public View imgBackView;

  public View rlClearView;

  public View tvAboutView;

  public View tvPrivacyView;

  public View tvSafeView;

  public View tvUpdateView;

  public View tvUserAgreementView;

  public View rlVersionView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * runs, or the required lookups fail.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A lookup that finds no view throws, with the quoted
   * field or method description in its message.
   */
  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // llLogin is bound as a field only and gets no click listener.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    // When a view is both a field and a click target, one lookup serves both: the same view is
    // cast to TextView for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // The debouncing listener drops a click that comes too soon after the last one, so a quick
    // double tap runs onViewClicked once. It passes on the clicked view so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "field 'tvLoginOut' and method 'onViewClicked'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_loginOut, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are click targets only, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "method 'onViewClicked'");
    tvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    rlVersionView = view;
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
    SetActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding counts as unbound even while the rest of the method
    // runs.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.llLogin = null;
    target.tvClear = null;
    target.tvLoginOut = null;
    target.tvVersion = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    tvVersionView.setOnClickListener(null);
    tvVersionView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvSafeView.setOnClickListener(null);
    tvSafeView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
  }
}
