/*
 * Robolectric tests drive the mine tab and its settings and account screens against the server
 * that ServerTest provides, logging in through it and reading its tables and the SMS codes it
 * issued. Each test builds activities directly with Robolectric, clicks views by id, and checks
 * the next started intent, toasts, dialogs or server tables instead of really moving between
 * screens. The helpers openMineTab and click wait after each click before reading a result.
 * checkOldPhone chains the account-safety row into the code-check screen, so the phone-change and
 * password-reset tests start from a verified old phone.
 */
package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quarebex.AppContext;
import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.http.HttpConfig;
import com.quarebex.model.UserBean;
import com.quarebex.ui.mine.AccountSafeActivity;
import com.quarebex.ui.mine.CheckCodeActivity;
import com.quarebex.ui.mine.CheckNewPhoneActivity;
import com.quarebex.ui.mine.ResetPswActivity;
import com.quarebex.ui.mine.SetActivity;
import com.quarebex.ui.mine.activity.AboutActivity;
import com.quarebex.ui.mine.activity.BrowsHistoryActivity;
import com.quarebex.ui.mine.activity.CollectActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.mine.activity.MineHostActivity;
import com.quarebex.ui.mine.activity.PersonalInfoationActivity;
import com.quarebex.ui.mine.fragment.MineFragment;
import function.enums.PageType;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import utils.JsonUtils;

/** The mine tab, login by SMS code, settings (agreement page, version check), and account safety (phone change, password reset, service dialog). */
public class MineTest extends ServerTest {

    /**
     * Phone number used for every login and SMS code request; checkOldPhone expects it shown
     * masked as 138****8000, keeping the first three and last four digits.
     */
    static final String PHONE = "13800138000";

    /**
     * Clicks the fifth child of the main tab bar and returns the MineFragment it shows;
     * findFirst().get() throws NoSuchElementException if no such fragment was attached.
     */
    static MineFragment openMineTab(MainActivity main) {
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        // The condition holds at once, so this wait only gives waitUntil its single chance to run
        // before the fragment list is read.
        waitUntil(() -> true);
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Clicks a view of the screen and returns the screen it starts. */
    static Intent click(Activity activity, int id) {
        // Waits the same way as openMineTab, then takes the started intent; it is null if nothing
        // was started.
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Logged out, both the login link and the collect row lead to LoginActivity; after login the
     * header shows the server's user and each row opens its own screen.
     */
    @Test
    public void mineTabOffersLoginThenShowsTheUserAndOpensEachRow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        assertEquals(View.VISIBLE, mine.tv_toLogin.getVisibility());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.tv_toLogin).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.tv_mine_colloct).getComponent().getClassName());

        login(PHONE);
        // showUser is called by hand, and the wait below lets the user name arrive before the text
        // is checked.
        mine.showUser();
        waitUntil(() -> mine.tvUserName.getText().length() > 0);
        assertEquals("文旅小编", mine.tvUserName.getText().toString());
        assertEquals("12", mine.tvElv.getText().toString());
        // Each row holds a view id, the activity class it must start and the expected pageType
        // extra; null means the intent carries no such extra, since getSerializableExtra then
        // returns null.
        Object[][] rows = {{R.id.tv_mine_colloct, CollectActivity.class, null}, {R.id.tv_mine_browsingHistory, BrowsHistoryActivity.class, null},
                {R.id.tv_mine_message, MineHostActivity.class, PageType.我的留言_互动_全部}, {R.id.tv_mine_note, MineHostActivity.class, PageType.我的留言_留言_全部},
                {R.id.tv_elv, MineHostActivity.class, null}, {R.id.tv_feedback, MineHostActivity.class, PageType.景区投诉},
                {R.id.tv_set, SetActivity.class, null}, {R.id.rl_personal, PersonalInfoationActivity.class, null}};
        for (Object[] row : rows) {
            Intent next = click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            // Rows share the queue of started activities, so each click must start exactly its own
            // screen for the next row's check to line up.
            assertEquals(row[2], next.getSerializableExtra("pageType"));
        }
    }

    /**
     * The service row opens a dialog; tapping its number must start an ACTION_DIAL intent for that
     * number and close the dialog.
     */
    @Test
    public void serviceRowShowsTheDialogWhoseNumberOpensTheDialer() {
        login(PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        openMineTab(main);
        click(main, R.id.tv_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phoneNumber).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A wrong code must leave the app logged out; the right one finishes LoginActivity and
     * switches the already open mine tab from the login link to the user header.
     */
    @Test
    public void loginBySmsCodeRefusesAWrongCodeAndRefreshesTheMineTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.etPhone.setText(PHONE);
        login.findViewById(R.id.tv_getCode).performClick();
        // Waits for the server to record a code and for the get-code button to be disabled, which
        // shows the countdown began.
        waitUntil(() -> server.getLastSmsCode(PHONE) != null && !login.tvGetCode.isEnabled());
        String code = server.getLastSmsCode(PHONE);
        // Picks a code that surely differs from the real one: if the server sent 000000, 111111 is
        // typed, otherwise 000000.
        login.etCode.setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppContext.getInstance().isLogin());

        login.etCode.setText(code);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals(PHONE, AppContext.getInstance().getUserStore().getUser().getTelPhone());
        waitUntil(() -> mine.tvUserName.getText().length() > 0);
        assertEquals(View.VISIBLE, mine.rl_userInfo.getVisibility());
        assertEquals(View.GONE, mine.tv_toLogin.getVisibility());
    }

    /**
     * Writes one MiB to the cache, then checks the shown cache size, clearing it, each settings
     * link, and logout through the confirm popup.
     */
    @Test
    public void settingsClearCacheOpenPagesAndLogOutAfterTheConfirmPopup() throws Exception {
        login(PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        try (FileOutputStream out = new FileOutputStream(new File(AppContext.getInstance().getCacheDir(), "x.bin"))) {
            // 1 << 20 is 1048576 bytes, which the settings page must show as 1.00MB, so its size
            // is divided by 1024 twice and printed with two decimals.
            out.write(new byte[1 << 20]);
        }
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        assertEquals("1.00MB", set.tvClear.getText().toString());
        assertTrue(set.tvVersion.getText().toString().startsWith("v"));
        assertEquals(View.VISIBLE, set.llLogin.getVisibility());
        click(set, R.id.rl_clear);
        // Idles the main looper two seconds so any delayed clearing work and the toast run before
        // the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("0.00MB", set.tvClear.getText().toString());
        assertEquals(set.getString(R.string.setting_clear_cache), ShadowToast.getTextOfLatestToast());

        assertEquals("用户协议", click(set, R.id.tv_userAgreement).getStringExtra("title"));
        assertEquals("隐私政策", click(set, R.id.tv_privacy).getStringExtra("title"));
        assertEquals(AccountSafeActivity.class.getName(), click(set, R.id.tv_safe).getComponent().getClassName());
        assertEquals(PersonalInfoationActivity.class.getName(), click(set, R.id.tv_update).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(set, R.id.tv_about).getComponent().getClassName());

        click(set, R.id.tv_loginOut);
        // The confirm button belongs to the popup's view inside SetActivity, so it is found on the
        // activity, not on a dialog.
        set.findViewById(R.id.tv_confirm).performClick();
        waitUntil(set::isFinishing);
        // Logout must leave an empty token in the session and bring back the login link on the
        // mine tab opened before.
        assertEquals("", AppContext.getInstance().getUserSession().getToken());
        assertEquals(View.VISIBLE, mine.tv_toLogin.getVisibility());
    }

    @Test
    public void agreementIsAnHtmlPageOfTheServer() throws Exception {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        assertTrue(click(set, R.id.tv_userAgreement).getStringExtra("url").endsWith("/agreement.html"));
        // The page URLs are set once per process, on the port of the first test's stand-in: this test's is asked.
        URLConnection page = new URL(HttpConfig.getBaseUrl() + "agreement.html").openConnection();
        // The \A delimiter makes Scanner return the whole response body as one token, so contains
        // checks the full page.
        assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<h1>用户协议</h1>"));
        assertEquals("text/html; charset=utf-8", page.getContentType());
    }

    /**
     * With the versions table as the server starts it, the check reports version 1.0 as the
     * latest; after a 1.0.1 row is added, it names that version.
     */
    @Test
    public void versionCheckSaysLatestOrNamesTheNewerVersion() throws Exception {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        click(set, R.id.rl_version);
        waitUntil(() -> "已是最新版本 v1.0".equals(ShadowToast.getTextOfLatestToast()));
        server.table("versions").put(new JSONObject().put("versionName", "1.0.1"));
        click(set, R.id.rl_version);
        waitUntil(() -> "发现新版本 v1.0.1".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the user object from the login answer and stores it in the user store, which the
     * account screens read the bound phone from.
     */
    private void logInWithUser() {
        AppContext.getInstance().getUserStore().setUser(JsonUtils.fromJson(login(PHONE).data.optJSONObject("user"), UserBean.class));
    }

    /** From the account-safety row, passes the old phone's code. */
    private CheckCodeActivity checkOldPhone(int row, Class<?> next) {
        // The intent comes from AccountSafeActivity's row, so the code screen is built with the
        // same extras it would get in the app.
        AccountSafeActivity safe = Robolectric.setupActivity(AccountSafeActivity.class);
        Intent intent = click(safe, row);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        assertEquals("138****8000", ((TextView) check.findViewById(R.id.tv_phone)).getText().toString());
        check.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> server.getLastSmsCode(PHONE) != null && check.countDownTimer != null);
        check.etCode.setText(server.getLastSmsCode(PHONE));
        check.findViewById(R.id.btn_next).performClick();
        // peek leaves the intent queued, so the next line can still take it and check its target.
        waitUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        assertEquals(next.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
        return check;
    }

    /**
     * Controllers are kept for the main and account-safety screens so they can be paused and
     * resumed to reload the new number after the change.
     */
    @Test
    public void changeBoundPhoneThroughOldAndNewCodes() {
        logInWithUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment tab = openMineTab(main.get());
        waitUntil(() -> "138****8000".equals(tab.tvUserPhone.getText().toString()));
        ActivityController<AccountSafeActivity> safe = Robolectric.buildActivity(AccountSafeActivity.class).setup();
        CheckCodeActivity check = checkOldPhone(R.id.rl_bindPhone, CheckNewPhoneActivity.class);
        CheckNewPhoneActivity change = Robolectric.setupActivity(CheckNewPhoneActivity.class);
        change.etPhone.setText("13900139000");
        change.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> server.getLastSmsCode("13900139000") != null && change.countDownTimer != null);
        change.etCode.setText(server.getLastSmsCode("13900139000"));
        change.findViewById(R.id.btn_next).performClick();
        waitUntil(change::isFinishing);
        assertEquals("手机号更换成功", ShadowToast.getTextOfLatestToast());
        // Finishing the phone change must also close the old-phone code screen left open by
        // checkOldPhone.
        assertTrue(check.isFinishing());
        // The server's first user row must now hold the new number, and both screens show it
        // masked as 139****9000.
        assertEquals("13900139000", server.table("users").optJSONObject(0).optString("telPhone"));
        safe.pause().resume();
        assertEquals("139****9000", safe.get().tvBindPhone.getText().toString());
        main.pause().resume(); // back on the launcher, the tab's header shows the new number
        waitUntil(() -> "139****9000".equals(tab.tvUserPhone.getText().toString()));
    }

    /**
     * The get-code button must stay disabled through 59 seconds and be back on by 61; the service
     * dialog must close on cancel.
     */
    @Test
    public void codeCountdownRunsSixtySecondsAndServiceDialogShows() {
        logInWithUser();
        Intent intent = new Intent(AppContext.getInstance(), CheckCodeActivity.class).putExtra("keyword", 2);
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        // Pressing next with no code typed only shows the prompt toast.
        click(check, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        check.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> check.countDownTimer != null);
        // One second in, the button is disabled and shows the remaining-time text.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(check.tvGetCode.isEnabled());
        assertTrue(check.tvGetCode.getText().toString().startsWith("剩余"));
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertFalse(check.tvGetCode.isEnabled());
        // Two more seconds pass the sixtieth, so the timer has finished and reset the button.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(check.tvGetCode.isEnabled());
        assertEquals("获取验证码", check.tvGetCode.getText().toString());

        click(check, R.id.tv_server);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetPasswordChecksTheRulesThenSendsWhatThePageEncodes() {
        // Reaches the reset screen through the old-phone check, then feeds pairs the page must
        // refuse before it sends a password.
        logInWithUser();
        checkOldPhone(R.id.rl_setPassword, ResetPswActivity.class);
        ResetPswActivity reset = Robolectric.setupActivity(ResetPswActivity.class);
        // Rows are first entry, second entry and expected toast: empty, six characters, letters
        // only, no second entry, different lengths, and same length but one differing character.
        String[][] refused = {{"", "", "请输入密码"}, {"abc123", "", "请输入8-20位密码"}, {"abcdefgh", "", "密码为字母、数字、符号至少包含两种"},
                {"abcd1234", "", "请再次输入密码"}, {"abcd1234", "abcd12345", "两次密码不一致"}, {"abcd1234", "abcd1235", "两次密码不一致"}};
        for (String[] r : refused) {
            reset.etPsw1.setText(r[0]);
            reset.etPsw2.setText(r[1]);
            click(reset, R.id.btn_next);
            // The message names the two entries, so a failure shows which row broke.
            assertEquals(r[0] + "/" + r[1], r[2], ShadowToast.getTextOfLatestToast());
        }

        // The last refused row left abcd1234 in the first field, so only the second is set to
        // match.
        reset.etPsw2.setText("abcd1234");
        // The first eye icon toggles only the first field between hidden and plain text; a second
        // tap hides it again.
        click(reset, R.id.img_psd1);
        assertFalse(reset.etPsw1.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(reset.etPsw2.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(reset, R.id.img_psd1);
        assertTrue(reset.etPsw1.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Robolectric's WebView runs no JavaScript: the page's call is checked, and its answer given by hand.
        click(reset, R.id.btn_next);
        // The page is asked to encode the plain password through putChangePwdFromApp.
        assertEquals("javascript:putChangePwdFromApp(\"abcd1234\")", shadowOf(reset.mWebView).getLastLoadedUrl());
        // The answer is the password in Base64 without line breaks, which the server must store
        // unchanged as the user's password.
        String encoded = Base64.encodeToString("abcd1234".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        ((ResetPswActivity.PasswordJsBridge) shadowOf(reset.mWebView).getJavascriptInterface("getPsdFromWeb")).jsMethod(encoded);
        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(encoded, server.table("users").optJSONObject(0).optString("password"));
    }
}
