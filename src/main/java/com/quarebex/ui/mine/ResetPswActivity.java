/*
 * Password reset screen: two password fields are checked locally, the value is processed by a
 * hidden WebView page, and the WebView result is submitted to the server. validateAndSubmit posts
 * the password to PasswordHandler, which calls the page function putChangePwdFromApp through a
 * javascript: URL. The page answers through the bridge registered as getPsdFromWeb, whose jsMethod
 * passes the value to submitPasswordReset. initWebView must therefore have loaded the asset page
 * before a submit. On success the verification-code screen and this one are both closed.
 */
package com.quarebex.ui.mine;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;

import utils.PasswordValidator;

import function.base.activity.BaseActivity;
import function.widget.webview.SimpleWebView;

import java.lang.ref.WeakReference;

import utils.AppManager;
import utils.StringUtils;
import utils.ToastUtils;

import org.json.JSONObject;

import titlebar.TitleBar;

import statusbar.StatusBarUtils;

import request.ApiRequest;

import callback.HttpCallback;

public class ResetPswActivity extends BaseActivity {
    @BindView(R.id.ll_parent)
    public LinearLayout ll_parent;
    @BindView(R.id.et_psw_1)
    public EditText etPsw1;
    @BindView(R.id.et_psw_2)
    public EditText etPsw2;
    @BindView(R.id.img_psd1)
    public ImageView imgPsd1;
    @BindView(R.id.img_psd2)
    public ImageView imgPsd2;

    @BindView(R.id.simpleWebView)
    public SimpleWebView mWebView;


    /**
     * Visibility state for each field, flipped on every tap of its eye icon.
     */
    public Boolean passwordVisible = false;
    public Boolean repeatPasswordVisible = false;
    public Message pendingMessage = null;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * activity, which is the main thread for activities.
     */
    public PasswordHandler handler = new PasswordHandler(this);

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this)
            .setTitle("账号安全")
            .setShowBack(true)
            .build();
    }

    @Override
    public void initView() {
        initWebView();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psw;
    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.btn_next, R.id.img_psd1, R.id.img_psd2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.img_psd1:
                togglePasswordVisibility(true);
                break;
            case R.id.img_psd2:
                togglePasswordVisibility(false);
                break;
            default:
                break;
        }
    }

    /**
     * 校验密码合法性并提交重置
     */
    public final void validateAndSubmit() {
        // Checks run in order: the first field (empty, fewer than 8 characters,
        // PasswordValidator), then the same for the second, then equality. The first failure
        // focuses the field, shows a toast and stops. This method tests only the lower length
        // bound.
        if (StringUtils.isEmpty(getPassword1())) {
            ToastUtils.show("请输入密码");
            etPsw1.requestFocus();
            return;
        } else if (getPassword1().length() < 8) {
            etPsw1.requestFocus();
            ToastUtils.show("请输入8-20位密码");
            return;
        } else if (!PasswordValidator.isValidPassword(getPassword1())) {
            etPsw1.requestFocus();
            ToastUtils.show("密码为字母、数字、符号至少包含两种");
            return;
        } else if (StringUtils.isEmpty(getPassword2())) {
            ToastUtils.show("请再次输入密码");
            etPsw2.requestFocus();
            return;
        } else if (getPassword2().length() < 8) {
            etPsw2.requestFocus();
            ToastUtils.show("请输入8-20位密码");
            return;
        } else if (!PasswordValidator.isValidPassword(getPassword2())) {
            etPsw2.requestFocus();
            ToastUtils.show("密码为字母、数字、符号至少包含两种");
            return;
        } else if (getPassword1().length() != getPassword2().length()) {
            ToastUtils.show("两次密码不一致");
            return;
        } else if (!getPassword1().equals(getPassword2())) {
            ToastUtils.show("两次密码不一致");
            return;
        }

        // 通过WebView加密密码
        pendingMessage = handler.obtainMessage();
        pendingMessage.what = 1;
        pendingMessage.obj = getPassword1();
        handler.sendMessage(pendingMessage);
    }

    public final void submitPasswordReset(String encryptedPassword) {
        new ApiRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) {
                    return;
                }

                if (HttpHelper.isSuccess(response)) {
                    ToastUtils.show("密码重置成功");
                    // 关闭验证码页面
                    AppManager.getInstance().finishActivity(CheckCodeActivity.class);
                    finish();
                }
            }
        }).resetPassword(encryptedPassword);
    }

    public final String getPassword1() {
        return etPsw1.getText().toString();
    }

    public final String getPassword2() {
        return etPsw2.getText().toString();
    }

    public final void initWebView() {
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // JavaScript must be enabled for both the javascript: URL call and the bridge callback.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // The bridge is registered before loadUrl so the page can see getPsdFromWeb when it loads.
        mWebView.addJavascriptInterface(new PasswordJsBridge(), "getPsdFromWeb");
        mWebView.loadUrl("file:///android_asset/psd.html");
    }

    /**
     * The flag flips before the empty check, so a tap on an empty field changes the state without
     * changing the field or icon. With passwordVisible false, a tap on an empty field makes it
     * true; after typing, the next tap sets it to false, and the text stays masked.
     */
    public final void togglePasswordVisibility(Boolean firstField) {
        if (firstField) {
            passwordVisible = !passwordVisible;
            if (StringUtils.isNotEmpty(getPassword1())) {
                etPsw1.setTransformationMethod(
                    passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                imgPsd1.setImageResource(
                    passwordVisible ? R.mipmap.ic_psw_visible : R.mipmap.ic_psw_gone);
                // When hiding, focus moves to the parent layout, made focusable first, so the edit
                // field gives up focus.
                if (!passwordVisible) {
                    ll_parent.setFocusable(true);
                    ll_parent.setFocusableInTouchMode(true);
                    ll_parent.requestFocus();
                }
            }
        } else {
            repeatPasswordVisible = !repeatPasswordVisible;
            if (StringUtils.isNotEmpty(getPassword2())) {
                etPsw2.setTransformationMethod(
                    repeatPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                imgPsd2.setImageResource(
                    repeatPasswordVisible ? R.mipmap.ic_psw_visible : R.mipmap.ic_psw_gone);
                if (!repeatPasswordVisible) {
                    ll_parent.setFocusable(true);
                    ll_parent.setFocusableInTouchMode(true);
                    ll_parent.requestFocus();
                }
            }
        }
    }

    /**
     * An inner (non-static) class so jsMethod can call submitPasswordReset on the enclosing
     * activity.
     */
    public class PasswordJsBridge {
        @JavascriptInterface
        public void jsMethod(String obj) {
            submitPasswordReset(obj);
        }
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep a closed activity in
     * memory.
     */
    public static class PasswordHandler extends Handler {
        public final WeakReference<ResetPswActivity> activityRef;

        public PasswordHandler(ResetPswActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message message) {
            // The activity may already have been collected; the message is then dropped.
            if (activityRef.get() == null) {
                return;
            }
            if (message.what == 1) {
                String password = (String) message.obj;
                // JSONObject.quote turns the password into a quoted, escaped JavaScript string
                // literal; for example a"b becomes "a\"b", so quotes cannot break the call.
                activityRef.get().mWebView.loadUrl("javascript:putChangePwdFromApp(" + JSONObject.quote(password) + ")");
            }
        }
    }
}
