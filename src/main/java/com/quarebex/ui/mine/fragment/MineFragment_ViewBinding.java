/*
 * Connects a MineFragment to its inflated layout so the fragment can use its views and receive
 * their clicks. The constructor looks up every required view under source by id, stores the typed
 * ones in the fragment's fields, and routes clicks on seventeen views to the single
 * target.onViewClicked(View) method. Each clickable view is also kept in a field of this binding.
 * unbind() then detaches those listeners and nulls both sets of references. unbind() must be
 * called once, after the constructor, when the fragment's views go away.
 */
package com.quarebex.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.quarebex.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import function.widget.shapeview.view.SuperShapeTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and clicks. unbind() sets it to null, and a second unbind() uses
   * that null to detect that it was already called.
   */
  public MineFragment target;

  /**
   * These View fields exist only so unbind() can reach each clicked view again to remove its
   * listener. The fragment itself never reads them.
   */
  public View followView;

  public View elvView;

  public View zanView;

  public View collectView;

  public View messageView;

  public View loginoutView;

  public View toLoginView;

  public View imgNextView;

  public View llFollowView;

  public View llElvView;

  public View llZanView;

  public View browsingHistoryView;

  public View noteView;

  public View serviceView;

  public View feedbackView;

  public View setView;

  public View personalView;

  /**
   * Must run on the main thread because it changes views, and it must run after source has been
   * inflated. Otherwise the required lookups fail.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused temporary holding the view found for each clickable id before it is cast and stored.
    View view;
    // ButterKnife uses the quoted description in its error message if the id is missing from
    // source, so a layout change surfaces here rather than as a null field later.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserUseDays = Utils.findRequiredViewAsType(source, R.id.tv_userUseDays, "field 'tvUserUseDays'", TextView.class);
    // For views that are both a field and a click target, the view is found untyped first so the
    // same reference can be cast into the fragment field, saved for unbind(), and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    followView = view;
    // All listeners call the same onViewClicked(View), so the fragment must tell the sources apart
    // by the passed view's id. DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elv, "field 'tvElv' and method 'onViewClicked'");
    target.tvElv = Utils.castView(view, R.id.tv_elv, "field 'tvElv'", TextView.class);
    elvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_colloct, "field 'tvMineColloct' and method 'onViewClicked'");
    target.tvMineColloct = Utils.castView(view, R.id.tv_mine_colloct, "field 'tvMineColloct'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "field 'tvMineMessage' and method 'onViewClicked'");
    target.tvMineMessage = Utils.castView(view, R.id.tv_mine_message, "field 'tvMineMessage'", TextView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMessageNum only displays data, so it gets a typed field but no listener and no entry in
    // the binding's own fields.
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_messageNum, "field 'tvMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onViewClicked'");
    // Cast to SuperShapeTextView rather than TextView, so the fragment field must keep that type
    // or the cast fails at bind time.
    target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", SuperShapeTextView.class);
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_userInfo = Utils.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'rl_userInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tv_toLogin' and method 'onViewClicked'");
    target.tv_toLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tv_toLogin'", TextView.class);
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound only for clicks. The fragment gets no field for them, and the
    // binding's own field is the only reference used later to unhook them.
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onViewClicked'");
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_elv, "method 'onViewClicked'");
    llElvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onViewClicked'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_browsingHistory, "method 'onViewClicked'");
    browsingHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_note, "method 'onViewClicked'");
    noteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding. Every view given a listener above has a matching
    // setOnClickListener(null) in unbind(), and a new click view needs both a field here and a
    // line there.
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'onViewClicked'");
    personalView = view;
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
    MineFragment target = this.target;
    // A repeated call finds target already null and fails fast instead of calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even if a later step throws, a further
    // unbind() call is refused.
    this.target = null;

    // Nulling the fragment's view fields keeps the fragment from holding views past this point,
    // and any later use shows up as a null.
    target.imgHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserUseDays = null;
    target.tvFollow = null;
    target.tvElv = null;
    target.tvZan = null;
    target.tvMineColloct = null;
    target.tvMineMessage = null;
    target.tvMessageNum = null;
    target.tvLoginout = null;
    target.rl_userInfo = null;
    target.tv_toLogin = null;

    // Each listener's anonymous class holds the binding, which held the fragment, so removing the
    // listener before dropping the view reference breaks that chain.
    followView.setOnClickListener(null);
    followView = null;
    elvView.setOnClickListener(null);
    elvView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llElvView.setOnClickListener(null);
    llElvView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    browsingHistoryView.setOnClickListener(null);
    browsingHistoryView = null;
    noteView.setOnClickListener(null);
    noteView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    setView.setOnClickListener(null);
    setView = null;
    personalView.setOnClickListener(null);
    personalView = null;
  }
}
