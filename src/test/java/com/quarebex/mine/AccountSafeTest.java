package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.UserBean;
import com.quarebex.ui.mine.AccountSafeActivity;
import com.quarebex.ui.mine.CheckCodeActivity;
import com.quarebex.ui.mine.CheckNewPhoneActivity;
import com.quarebex.ui.mine.ResetPswActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import e5.PasswordValidator;
import utils.JsonUtils;

/** Account safety: change of the bound phone, reset of the password, the service dialog. */
public class AccountSafeTest extends ServerTest {

    static final String PHONE = MineTest.PHONE;

    @Before
    public void logIn() {
        AppContext.getInstance().getUserStore().setUser(JsonUtils.fromJson(login(PHONE).data.optJSONObject("user"), UserBean.class));
    }

    /** Opens CheckCodeActivity from the account-safety row and passes the old phone's code. */
    private CheckCodeActivity checkOldPhone(int row, Class<?> next) {
        AccountSafeActivity safe = Robolectric.setupActivity(AccountSafeActivity.class);
        Intent intent = MineTest.click(safe, row);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        assertEquals("138****8000", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        check.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> server.getLastSmsCode(PHONE) != null && check.countDownTimer != null);
        check.etCode.setText(server.getLastSmsCode(PHONE));
        Intent started = MineTest.click(check, R.id.btn_next);
        waitUntil(() -> started != null || shadowOf(check).peekNextStartedActivity() != null);
        Intent opened = started != null ? started : shadowOf(check).getNextStartedActivity();
        assertEquals(next.getName(), opened.getComponent().getClassName());
        return check;
    }

    @Test
    public void changeBoundPhoneThroughOldAndNewCodes() {
        CheckCodeActivity check = checkOldPhone(R.id.rl_bindPhone, CheckNewPhoneActivity.class);
        CheckNewPhoneActivity change = Robolectric.setupActivity(CheckNewPhoneActivity.class);
        change.etPhone.setText("13900139000");
        change.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> server.getLastSmsCode("13900139000") != null && change.countDownTimer != null);
        change.etCode.setText(server.getLastSmsCode("13900139000"));
        change.findViewById(R.id.btn_next).performClick();
        waitUntil(change::isFinishing);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertEquals("13900139000", server.table("users").optJSONObject(0).optString("telPhone"));
    }

    @Test
    public void codeCountdownRunsSixtySecondsAndServiceDialogShows() {
        Intent intent = new Intent(AppContext.getInstance(), CheckCodeActivity.class).putExtra("keyword", 2);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        MineTest.click(check, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> check.countDownTimer != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(check.tvGetCode.isEnabled());
        assertTrue(check.tvGetCode.getText().toString().startsWith("剩余"));
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertFalse(check.tvGetCode.isEnabled());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(check.tvGetCode.isEnabled());
        assertEquals("获取验证码", check.tvGetCode.getText().toString());

        assertNull(ShadowDialog.getLatestDialog());
        MineTest.click(check, R.id.tv_server);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetPasswordChecksTheRulesThenSendsWhatThePageEncodes() {
        checkOldPhone(R.id.rl_setPassword, ResetPswActivity.class);
        ResetPswActivity reset = Robolectric.setupActivity(ResetPswActivity.class);
        String[][] refused = {{"", "", "请输入密码"}, {"abc123", "", "请输入8-20位密码"}, {"abcdefgh", "", "密码为字母、数字、符号至少包含两种"},
                {"abcd1234", "", "请再次输入密码"}, {"abcd1234", "abcd12345", "两次密码不一致"}, {"abcd1234", "abcd1235", "两次密码不一致"}};
        for (String[] r : refused) {
            reset.etPsw1.setText(r[0]);
            reset.etPsw2.setText(r[1]);
            MineTest.click(reset, R.id.btn_next);
            assertEquals(r[0] + "/" + r[1], r[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(PasswordValidator.isValidPassword("abcdefg!") && PasswordValidator.isValidPassword("12345678.")
                && !PasswordValidator.isValidPassword("12345678") && !PasswordValidator.isValidPassword("!@#$%^&*"));

        reset.etPsw2.setText("abcd1234");
        MineTest.click(reset, R.id.img_psd1);
        assertFalse(reset.etPsw1.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(reset.etPsw2.getTransformationMethod() instanceof PasswordTransformationMethod);
        MineTest.click(reset, R.id.img_psd1);
        assertTrue(reset.etPsw1.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Robolectric's WebView runs no JavaScript: the page's call is checked, and its answer given by hand.
        MineTest.click(reset, R.id.btn_next);
        assertEquals("javascript:putChangePwdFromApp(\"abcd1234\")", shadowOf(reset.mWebView).getLastLoadedUrl());
        String encoded = Base64.encodeToString("abcd1234".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ((ResetPswActivity.PasswordJsBridge) shadowOf(reset.mWebView).getJavascriptInterface("getPsdFromWeb")).jsMethod(encoded);
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded, server.table("users").optJSONObject(0).optString("password"));
    }
}
