/*
 * Second step of changing the bound phone number: the user types a new number and a code sent to
 * that number. On success, the stored user is replaced, and the earlier CheckCodeActivity is
 * closed along with this screen. requestSendCode and submitNewPhone read the input fields afresh
 * on each call and validate them locally before any AccountApi request. A successful code request
 * starts a countdown on tvGetCode, which onDestroy cancels, and network callbacks return early
 * once destroyed is set.
 */
package com.quarebex.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.model.UserBean;

import countdown.CountDownHelper;

import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.utils.customtext.ClearEditText;

import utils.AppManager;
import utils.JsonUtils;
import utils.StringUtils;
import utils.ToastUtils;

import statusbar.StatusBarUtils;

import titlebar.TitleBar;

import api.AccountApi;

import callback.HttpCallback;

/**<p>
 更换绑定的手机号：验证新手机号
 </p>
 *
 */
public class CheckNewPhoneActivity extends BaseActivity {
    @BindView(R.id.et_code)
    public ClearEditText etCode;
    @BindView(R.id.tv_getCode)
    public TextView tvGetCode;
    @BindView(R.id.et_phone)
    public ClearEditText etPhone;
    public CountDownHelper countDownTimer;

    /**
     * Read straight from the input each time, so a number edited after the code was sent is the
     * one that gets submitted.
     */
    public final String getNewPhone() {
        return etPhone.getText().toString();
    }

    /**
     * Checks the phone first, then the code. The first empty field gets a toast and focus and
     * stops the submit, so at most one message shows.
     */
    public final void submitNewPhone() {
        if (StringUtils.isEmpty(getNewPhone())) {
            ToastUtils.show("请输入新手机号");
            etPhone.requestFocus();
            return;
        }
        if (StringUtils.isEmpty(getInputCode())) {
            ToastUtils.show("请输入验证码");
            etCode.requestFocus();
            return;
        }

        new AccountApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed)
                    return;
                // Only success is handled; a failed response gives no feedback here.
                if (HttpHelper.isSuccess(response)) {
                    ToastUtils.show("手机号更换成功");
                    // Replaces the stored user with the "user" object from the response data, so
                    // later readers of the user store see the new phone.
                    AppContext.getInstance().getUserStore().setUser(JsonUtils.fromJson(response.data.optJSONObject("user"), UserBean.class));
                    // Closes the earlier code-check screen through AppManager before finishing
                    // this one, so going back does not return to the old-number step.
                    AppManager.getInstance().finishActivity(CheckCodeActivity.class);
                    finish();
                }
            }
        }).changePhone(getNewPhone(),getInputCode());
    }

    /**
     * 获取输入的验证码
     */
    public final String getInputCode() {
        return etCode.getText().toString();
    }

    /**
     * Sends the code to the typed new number with PageType.换绑, whatever way this screen was
     * opened. An empty number is rejected before any request is made.
     */
    public final void requestSendCode() {
        if (StringUtils.isEmpty(getNewPhone())) {
            ToastUtils.show("请输入新手机号");
            etPhone.requestFocus();
            return;
        }
        new AccountApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed)
                    return;
                if (HttpHelper.isSuccess(response)) {
                    startCountdown();
                } else {
                    ToastUtils.show(response.message);
                }
            }
        }).sendCode(getNewPhone(), PageType.换绑.getValue(),"","");
    }

    /**
     * Greys the button, then gives tvGetCode to a new CountDownHelper whose finish callback
     * restores the button's text and colour.
     */
    public final void startCountdown() {
        tvGetCode.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        countDownTimer = new CountDownHelper(tvGetCode, "获取验证码", "剩余", 60, 1);
        countDownTimer.setOnFinishListener(() -> resetGetCodeButton());
        countDownTimer.start();
    }

    /**
     * Skipped after destruction, since the helper's finish callback may still fire.
     */
    private void resetGetCodeButton() {
        if (destroyed) {
            return;
        }
        tvGetCode.setText("获取验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.color_channel));
    }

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
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null until a code request has succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_new;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }


    /**
     * Input checks live in requestSendCode and submitNewPhone, so both clicks go straight to them.
     */
    @OnClick({R.id.tv_getCode, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                requestSendCode();
                break;
            case R.id.btn_next:
                submitNewPhone();
                break;
        }
    }
}
