/*
 * Screen that confirms the account's current phone number with a verification code before the user
 * may change that number or the login password. initView reads the page type from the "keyword"
 * intent extra and the phone from the stored user. Tapping tv_getCode asks AccountApi to send a
 * code and, on success, starts a countdown on that button. Tapping btn_next submits the typed code
 * and, on success, opens the next screen chosen by pageType. Each network callback first checks
 * destroyed, so no result touches a finished activity.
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

import utils.DialogUtils;

import function.base.activity.BaseActivity;
import function.enums.PageType;
import function.utils.customtext.ClearEditText;

import utils.StringUtils;
import utils.ToastUtils;

import statusbar.StatusBarUtils;

import titlebar.TitleBar;

import navigation.ActivityNavigator;

import api.AccountApi;

import callback.HttpCallback;

/**
 * 检查验证码
 */
public class CheckCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_code)
    public ClearEditText etCode;
    @BindView(R.id.tv_getCode)
    public TextView tvGetCode;
    // 页面类型，由 "keyword" 传入
    public int pageType;
    /**
     * Stays empty when no user is stored, and then submitCheckCode sends nothing.
     */
    public String phone = "";
    /**
     * A new helper is created by each successful code request, and onDestroy cancels the latest
     * one.
     */
    public CountDownHelper countDownTimer;
    /**
     * Sends the stored phone and the typed code to checkCode. Only a successful response moves on;
     * a failure shows nothing here.
     */
    public final void submitCheckCode() {
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        new AccountApi(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                if (destroyed)
                    return;
                if (HttpHelper.isSuccess(response)) {
                    navigateByPageType();
                }
            }
        }).checkCode(phone,getInputCode());
    }

    /**
     * 获取输入的验证码
     */
    public final String getInputCode() {
        return etCode.getText().toString();
    }

    /**
     * Requests a code for the stored phone with the current pageType. A failed response shows the
     * server's message as a toast, and a success starts the countdown. Unlike submitCheckCode, it
     * does not check for an empty phone.
     */
    public final void requestSendCode() {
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
        }).sendCode(phone,pageType,"","");
    }
    // 原手机号验证通过后：换绑手机号或修改登录密码
    public final void navigateByPageType() {
        // The two checks are independent. When pageType matches neither value, nothing is started
        // and the user stays on this screen.
        if (pageType == PageType.换绑.getValue()) {
            ActivityNavigator.start(context, CheckNewPhoneActivity.class);
        }
        if (pageType == PageType.改密.getValue()){
            ActivityNavigator.start(context, ResetPswActivity.class);
        }
    }

    /**
     * Greys the button, then hands tvGetCode to a new CountDownHelper whose finish callback
     * restores the button through resetGetCodeButton.
     */
    public final void startCountdown() {
        tvGetCode.setTextColor(getResources().getColor(R.color.color_BFBFBF));
        countDownTimer = new CountDownHelper(tvGetCode, "获取验证码", "剩余", 60, 1);
        countDownTimer.setOnFinishListener(() -> resetGetCodeButton());
        countDownTimer.start();
    }

    private void resetGetCodeButton() {
        // The finish callback can fire after the activity is gone, so the button is left untouched
        // in that case.
        if (destroyed) {
            return;
        }
        tvGetCode.setText( "获取验证码");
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
        // Defaults to 0 when the extra is absent.
        pageType = getIntent().getIntExtra("keyword", 0);
        UserBean bean = AppContext.getInstance().getUserStore().getUser();
        if (bean != null) {
            phone = bean.getTelPhone();
            tvPhone.setText(StringUtils.formatPhone(phone));
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still running when the activity is destroyed. The field is null if
        // no code request ever succeeded.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_code;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }


    @OnClick({R.id.tv_getCode,R.id.btn_next,R.id.tv_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                requestSendCode();
                break;
            case R.id.btn_next:
                // An empty code is rejected locally with a toast and focus on the input, so no
                // request is sent.
                if (StringUtils.isEmpty(getInputCode())) {
                    ToastUtils.show("请输入验证码");
                    etCode.requestFocus();
                    return;
                }
                submitCheckCode();
                break;
            // The last case needs no break.
            case R.id.tv_server: {
                DialogUtils.showServiceDialog(context);
            }
        }
    }
}
