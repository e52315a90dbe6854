/*
 * Logs the user in with a phone number and a one-time code in two server round trips.
 * requestSendCode checks the number's format and asks AccountApi to send the code, then starts a
 * countdown on the get-code label once the server accepts. login posts phone and code, stores the
 * returned token and user in AppContext, broadcasts a PageEvent and closes the screen. Both
 * callbacks drop their result once the activity is destroyed, and onDestroy cancels the countdown
 * if one was started.
 */
package com.quarebex.ui.mine.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.UserBean;

import countdown.CountDownHelper;

import event.PageEvent;

import function.base.activity.BaseActivity;
import function.enums.PageType;

import api.AccountApi;
import bus.EventBusHelper;
import callback.HttpCallback;
import statusbar.StatusBarUtils;
import titlebar.TitleBar;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

/**
 * Login by phone and SMS code. On success it stores the session token and the user in AppContext
 * and posts PageEvent(登录成功_刷新文旅号) so the screens that listen reload.
 */
public class LoginActivity extends BaseActivity {
    public EditText etPhone;
    public EditText etCode;
    public TextView tvGetCode;
    /**
     * Stays null until a send-code request succeeds; each later success creates a new helper.
     */
    public CountDownHelper countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this).setTitle("登录").setShowBack(true).build();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_getCode);
        tvGetCode.setOnClickListener(v -> requestSendCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    @Override
    public void initData() {
    }

    public final void requestSendCode() {
        String phone = etPhone.getText().toString();
        // Only the send step checks the number's format; login only checks that both fields are
        // non-empty.
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        new AccountApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The reply can arrive after the screen has closed, and its views are then left
                // alone.
                if (destroyed) return;
                if (HttpHelper.isSuccess(response)) {
                    countDownTimer = new CountDownHelper(tvGetCode, "获取验证码", "剩余", 60, 1);
                    countDownTimer.start();
                } else {
                    ToastUtils.show(response.message);
                }
            }
        }).sendCode(phone, PageType.登录.getValue(), "", "");
    }

    public final void login() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入手机号和验证码");
            return;
        }
        new AccountApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed) return;
                if (!HttpHelper.isSuccess(response)) {
                    ToastUtils.show(response.message);
                    return;
                }
                // Token and user are stored before the event is posted, so screens that reload on
                // it read the new session.
                AppContext.getInstance().getUserSession().setToken(response.data.optString("token"));
                AppContext.getInstance().getUserStore().setUser(JsonUtils.fromJson(response.data.optJSONObject("user"), UserBean.class));
                EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
                finish();
            }
        }).login(phone, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent successfully.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
