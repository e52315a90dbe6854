/*
 * Connects AccountSafeActivity to its layout. The constructor looks up fifteen views by id and
 * stores eight of them (the tv… text views and the img… image views) in the activity's own fields.
 * It wires all fifteen to the activity's single onViewClicked handler through debouncing click
 * listeners. Each view is also kept in a field here so that unbind can later strip its listener.
 * Every id must already exist under the source view, and unbind may run only once.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarebex.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it to null, and unbind treats
   * that null as its already-unbound marker.
   */
  public AccountSafeActivity target;

  /**
   * Each *View field below holds its view only so that unbind can remove the click listener. Seven
   * of these views (imgBack and the rl… rows) have no field in the activity at all, so this
   * binding holds the only reference to them.
   */
  public View tvBindPhoneView;

  public View tvSetPasswordView;

  public View tvBindWeChatView;

  public View imgIsBindWeChatView;

  public View tvBindSinaView;

  public View imgIsBindSinaView;

  public View tvBindQqView;

  public View imgIsBindQqView;

  public View imgBackView;

  public View rlBindPhoneView;

  public View rlSetPasswordView;

  public View rlBindWeChatView;

  public View rlBindSinaView;

  public View rlBindQqView;

  public View rlUnsubscribeView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found under source, using
    // this description in the message. A layout missing any of these ids therefore fails here at
    // bind time, not later with a null.
    view = Utils.findRequiredView(source, R.id.tv_bindPhone, "field 'tvBindPhone' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description on a
    // mismatch. The same view object is then kept in a local field for unbind.
    target.tvBindPhone = Utils.castView(view, R.id.tv_bindPhone, "field 'tvBindPhone'", TextView.class);
    tvBindPhoneView = view;
    // Every listener routes to the same onViewClicked, which must tell clicks apart by the clicked
    // view's id. DebouncingOnClickListener drops a further click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setPassword, "field 'tvSetPassword' and method 'onViewClicked'");
    target.tvSetPassword = Utils.castView(view, R.id.tv_setPassword, "field 'tvSetPassword'", TextView.class);
    tvSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_weChat, "field 'tvBindWeChat' and method 'onViewClicked'");
    target.tvBindWeChat = Utils.castView(view, R.id.tv_bind_weChat, "field 'tvBindWeChat'", TextView.class);
    tvBindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_isBind_weChat, "field 'imgIsBindWeChat' and method 'onViewClicked'");
    target.imgIsBindWeChat = Utils.castView(view, R.id.img_isBind_weChat, "field 'imgIsBindWeChat'", ImageView.class);
    imgIsBindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_sina, "field 'tvBindSina' and method 'onViewClicked'");
    target.tvBindSina = Utils.castView(view, R.id.tv_bind_sina, "field 'tvBindSina'", TextView.class);
    tvBindSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_isBind_sina, "field 'imgIsBindSina' and method 'onViewClicked'");
    target.imgIsBindSina = Utils.castView(view, R.id.img_isBind_sina, "field 'imgIsBindSina'", ImageView.class);
    imgIsBindSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'onViewClicked'");
    target.tvBindQq = Utils.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    tvBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_isBind_qq, "field 'imgIsBindQq' and method 'onViewClicked'");
    target.imgIsBindQq = Utils.castView(view, R.id.img_isBind_qq, "field 'imgIsBindQq'", ImageView.class);
    imgIsBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are bound for clicks only: no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bindPhone, "method 'onViewClicked'");
    rlBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setPassword, "method 'onViewClicked'");
    rlSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_weChat, "method 'onViewClicked'");
    rlBindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_sina, "method 'onViewClicked'");
    rlBindSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_qq, "method 'onViewClicked'");
    rlBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unsubscribe, "method 'onViewClicked'");
    rlUnsubscribeView = view;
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
    // Copies target into a local before clearing the field, so the activity's fields can still be
    // nulled below after this.target is null.
    AccountSafeActivity target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once after
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight views that were written into activity fields are cleared there; the seven
    // click-only views never were.
    target.tvBindPhone = null;
    target.tvSetPassword = null;
    target.tvBindWeChat = null;
    target.imgIsBindWeChat = null;
    target.tvBindSina = null;
    target.imgIsBindSina = null;
    target.tvBindQq = null;
    target.imgIsBindQq = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    tvBindPhoneView.setOnClickListener(null);
    tvBindPhoneView = null;
    tvSetPasswordView.setOnClickListener(null);
    tvSetPasswordView = null;
    tvBindWeChatView.setOnClickListener(null);
    tvBindWeChatView = null;
    imgIsBindWeChatView.setOnClickListener(null);
    imgIsBindWeChatView = null;
    tvBindSinaView.setOnClickListener(null);
    tvBindSinaView = null;
    imgIsBindSinaView.setOnClickListener(null);
    imgIsBindSinaView = null;
    tvBindQqView.setOnClickListener(null);
    tvBindQqView = null;
    imgIsBindQqView.setOnClickListener(null);
    imgIsBindQqView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlBindPhoneView.setOnClickListener(null);
    rlBindPhoneView = null;
    rlSetPasswordView.setOnClickListener(null);
    rlSetPasswordView = null;
    rlBindWeChatView.setOnClickListener(null);
    rlBindWeChatView = null;
    rlBindSinaView.setOnClickListener(null);
    rlBindSinaView = null;
    rlBindQqView.setOnClickListener(null);
    rlBindQqView = null;
    rlUnsubscribeView.setOnClickListener(null);
    rlUnsubscribeView = null;
  }
}
