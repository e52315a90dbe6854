/*
 * Shows the logged-in user's phone number under a 个人信息 title, taking it from the user stored in
 * AppContext at login and formatting it with StringUtils.formatPhone.
 */
package com.quarebex.ui.mine.activity;

import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.model.UserBean;

import function.base.activity.BaseActivity;

import statusbar.StatusBarUtils;
import titlebar.TitleBar;
import utils.StringUtils;

/**
 * Personal information of the logged-in user: the bound phone.
 */
public class PersonalInfoationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this).setTitle("个人信息").setShowBack(true).build();
    }

    @Override
    public void initData() {
        UserBean user = AppContext.getInstance().getUserStore().getUser();
        // With no stored user, the phone field keeps its layout text instead of failing.
        if (user != null) ((TextView) findViewById(R.id.tv_phone)).setText(StringUtils.formatPhone(user.getTelPhone()));
    }
}
