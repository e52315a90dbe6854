/*
 * Settings screen: shows the cache size, the app version and, only when logged in, the account
 * rows and logout entry. One click handler routes taps to other screens, web pages, the update
 * check, cache clearing and logout. Cache clearing shows a loading dialog, calls
 * CacheManager.clear, and after 2000 ms dismisses the dialog and refreshes the size. onDestroy
 * drops that delayed task. Logout sends a server request but clears the local token, posts a page
 * event and closes without waiting for the reply.
 */
package com.quarebex.ui.mine;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.pop.LoginOutPopup;
import com.quarebex.ui.mine.activity.AboutActivity;
import com.quarebex.ui.mine.activity.PersonalInfoationActivity;
import com.quarebex.widget.WebViewActivity;

import event.PageEvent;

import function.base.activity.BaseActivity;
import function.enums.PageType;

import utils.AppUtils;
import utils.CacheManager;
import utils.DialogUtils;
import utils.ToastUtils;

import statusbar.StatusBarUtils;

import com.lxj.xpopup.XPopup;

import navigation.ActivityNavigator;
import helper.PopupUtils;

import config.ImageUrlSuffix;

import bus.EventBusHelper;

import request.ApiRequest;

import callback.HttpCallback;

public class SetActivity extends BaseActivity {

    @BindView(R.id.ll_login)
    public LinearLayout llLogin;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.tv_loginOut)
    public TextView tvLoginOut;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    /**
     * Created on the first cache clear and released in onDestroy together with any pending task.
     */
    public Handler clearCacheHandler;

    @Override
    public void initStatusBar() {
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        tvClear.setText(getCacheSize());
        // The version name gets a "v" prefix, so "1.2.3" is shown as "v1.2.3".
        tvVersion.setText(String.format("v%s", AppUtils.getVersionName(this)));
        // Login state is read once here to show or hide the account row and logout entry.
        if (AppContext.getInstance().isLogin()) {
            llLogin.setVisibility(View.VISIBLE);
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            llLogin.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        if (clearCacheHandler != null) {
            // A null token removes every pending callback, so onClearCacheFinished cannot touch
            // views after the activity is destroyed.
            clearCacheHandler.removeCallbacksAndMessages(null);
            clearCacheHandler = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_back, R.id.rl_clear, R.id.tv_about, R.id.tv_loginOut, R.id.tv_privacy, R.id.tv_safe, R.id.tv_update, R.id.tv_userAgreement, R.id.rl_version, R.id.tv_clear, R.id.tv_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_safe:
                ActivityNavigator.start(context, AccountSafeActivity.class);
                break;
            case R.id.tv_update:
                ActivityNavigator.start(context, PersonalInfoationActivity.class);
                break;
            case R.id.rl_clear:
            // The clear-cache row and its text, like the version row and its text, share one
            // action so a tap on either triggers it.
            case R.id.tv_clear:
                clearCache();
                break;
            case R.id.rl_version:
            case R.id.tv_version:
                PopupUtils.getInstance().checkUpdate(context, true);
                break;
            case R.id.tv_userAgreement:
                WebViewActivity.start(context, "用户协议", ImageUrlSuffix.USER_AGREEMENT_URL, true);
                break;
            case R.id.tv_privacy:
                WebViewActivity.start(context, "隐私政策", ImageUrlSuffix.PRIVACY_URL, true);
                break;
            case R.id.tv_about:
                ActivityNavigator.start(context, AboutActivity.class);
                break;
            case R.id.tv_loginOut:
                // The popup appears only while logged in; its confirm callback is the only path to
                // requestLogout.
                if (AppContext.getInstance().isLogin()) {
                    new XPopup.Builder(context).asCustom(new LoginOutPopup(context, new LoginOutPopup.OnLogoutListener() {
                        @Override
                        public void onConfirm() {
                            requestLogout();
                        }
                    })).show();
                }
                break;
        }
    }

    public final void clearCache() {
        Dialog loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.setting_clear_cache_ing));
        loadingDialog.show();
        // The dialog stays up for a fixed 2000 ms after clear returns, however long the clear
        // itself took.
        CacheManager.getInstance().clear();
        if (clearCacheHandler == null) {
            clearCacheHandler = new Handler();
        }
        // The lambda captures this call's dialog, so each clear dismisses its own dialog.
        clearCacheHandler.postDelayed(() -> onClearCacheFinished(loadingDialog), 2000L);
    }

    private void onClearCacheFinished(Dialog loadingDialog) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The size is read again after the delay so the label shows the value after clearing.
        tvClear.setText(getCacheSize());
        ToastUtils.show(getString(R.string.setting_clear_cache));
    }

    public final String getCacheSize() {
        return CacheManager.getInstance().getSize();
    }

    public final void requestLogout() {
        new ApiRequest(context, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // The response result is not used, so the outcome of the server logout has no
                // effect on the screen.
                HttpHelper.isSuccess(response);
            }
        }).logout(AppContext.getInstance().getUserSession().getToken());
        // Local logout runs right after the request is issued, not in its callback, so it happens
        // even if the request fails.
        logoutLocally();
    }

    public final void logoutLocally() {
        // The token is set to an empty string, then the event tells other listeners to refresh
        // before this screen finishes.
        AppContext.getInstance().getUserSession().setToken("");
        EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
        finish();
    }
}
