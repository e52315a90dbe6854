package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.ui.mine.AccountSafeActivity;
import com.quarebex.ui.mine.SetActivity;
import com.quarebex.ui.mine.activity.AboutActivity;
import com.quarebex.ui.mine.activity.BrowsHistoryActivity;
import com.quarebex.ui.mine.activity.CollectActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.mine.activity.MineHostActivity;
import com.quarebex.ui.mine.activity.PersonalInfoationActivity;
import com.quarebex.ui.mine.fragment.MineFragment;
import com.quarebex.widget.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import function.enums.PageType;
import org.robolectric.shadows.ShadowLooper;

/** The mine tab, login by SMS code, and the settings screen. */
public class MineTest extends ServerTest {

    static final String PHONE = "13800138000";

    static MineFragment openMineTab(MainActivity main) {
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitUntil(() -> true);
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Clicks a view of the screen and returns the screen it starts. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mineTabOffersLoginThenShowsTheUserAndOpensEachRow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        assertEquals(View.VISIBLE, mine.tv_toLogin.getVisibility());
        assertEquals(View.GONE, mine.rl_userInfo.getVisibility());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.tv_toLogin).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(main, R.id.tv_mine_colloct).getComponent().getClassName());

        login(PHONE);
        mine.showUser();
        waitUntil(() -> mine.tvUserName.getText().length() > 0);
        assertEquals("文旅小编", mine.tvUserName.getText().toString());
        assertEquals(View.VISIBLE, mine.rl_userInfo.getVisibility());
        assertEquals("12", mine.tvElv.getText().toString());
        assertEquals(View.VISIBLE, mine.tvMessageNum.getVisibility());
        Object[][] rows = {{R.id.tv_mine_colloct, CollectActivity.class, null}, {R.id.tv_mine_browsingHistory, BrowsHistoryActivity.class, null},
                {R.id.tv_mine_message, MineHostActivity.class, PageType.我的留言_互动_全部}, {R.id.tv_mine_note, MineHostActivity.class, PageType.我的留言_留言_全部},
                {R.id.tv_elv, MineHostActivity.class, null}, {R.id.tv_feedback, MineHostActivity.class, PageType.景区投诉},
                {R.id.tv_set, SetActivity.class, null}, {R.id.rl_personal, PersonalInfoationActivity.class, null}};
        for (Object[] row : rows) {
            Intent next = click(main, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(row[2], next.getSerializableExtra("pageType"));
        }
    }

    @Test
    public void loginBySmsCodeRefusesAWrongCodeAndRefreshesTheMineTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        login.findViewById(R.id.tv_getCode).performClick();
        waitUntil(() -> server.getLastSmsCode(PHONE) != null && !login.tvGetCode.isEnabled());
        String code = server.getLastSmsCode(PHONE);
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppContext.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals(PHONE, AppContext.getInstance().getUserStore().getUser().getTelPhone());
        waitUntil(() -> mine.tvUserName.getText().length() > 0);
        assertEquals(View.VISIBLE, mine.rl_userInfo.getVisibility());
        assertEquals(View.GONE, mine.tv_toLogin.getVisibility());
    }

    @Test
    public void settingsClearCacheOpenPagesAndLogOutAfterTheConfirmPopup() throws Exception {
        login(PHONE);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineFragment mine = openMineTab(main);
        try (FileOutputStream out = new FileOutputStream(new File(AppContext.getInstance().getCacheDir(), "x.bin"))) {
            out.write(new byte[1 << 20]);
        }
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        assertEquals("1.00MB", set.tvClear.getText().toString());
        assertTrue(set.tvVersion.getText().toString().startsWith("v"));
        assertEquals(View.VISIBLE, set.llLogin.getVisibility());
        click(set, R.id.rl_clear);
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("0.00MB", set.tvClear.getText().toString());
        assertEquals(set.getString(R.string.setting_clear_cache), ShadowToast.getTextOfLatestToast());

        Intent agreement = click(set, R.id.tv_userAgreement);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("隐私政策", click(set, R.id.tv_privacy).getStringExtra("title"));
        assertEquals(AccountSafeActivity.class.getName(), click(set, R.id.tv_safe).getComponent().getClassName());
        assertEquals(PersonalInfoationActivity.class.getName(), click(set, R.id.tv_update).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(set, R.id.tv_about).getComponent().getClassName());

        click(set, R.id.tv_loginOut);
        assertTrue(AppContext.getInstance().isLogin());
        set.findViewById(R.id.tv_confirm).performClick();
        waitUntil(set::isFinishing);
        assertEquals("", AppContext.getInstance().getUserSession().getToken());
        assertFalse(AppContext.getInstance().isLogin());
        assertEquals(View.VISIBLE, mine.tv_toLogin.getVisibility());
    }
}
