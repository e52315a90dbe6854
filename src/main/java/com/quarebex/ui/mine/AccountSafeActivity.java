package com.quarebex.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.model.UserBean;

import function.base.activity.BaseActivity;
import function.enums.PageType;

import navigation.ActivityNavigator;
import statusbar.StatusBarUtils;
import utils.StringUtils;

/**
 * Account safety: the bound phone, change of phone and of password (both verified by SMS code
 * first in CheckCodeActivity), and the third-party binding rows.
 */
public class AccountSafeActivity extends BaseActivity {
    public TextView tvBindPhone;
    public TextView tvSetPassword;
    public TextView tvBindWeChat;
    public ImageView imgIsBindWeChat;
    public TextView tvBindSina;
    public ImageView imgIsBindSina;
    public TextView tvBindQq;
    public ImageView imgIsBindQq;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
    }

    /** The stored phone, shown again on return from a phone change. */
    @Override
    protected void onResume() {
        super.onResume();
        UserBean user = AppContext.getInstance().getUserStore().getUser();
        if (user != null) tvBindPhone.setText(StringUtils.formatPhone(user.getTelPhone()));
    }

    /** A row and the text or image inside it arrive as different ids. */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_bindPhone:
            case R.id.tv_bindPhone:
                ActivityNavigator.startWithId(context, CheckCodeActivity.class, PageType.换绑.getValue());
                break;
            case R.id.rl_setPassword:
            case R.id.tv_setPassword:
                ActivityNavigator.startWithId(context, CheckCodeActivity.class, PageType.改密.getValue());
                break;
        }
    }
}
