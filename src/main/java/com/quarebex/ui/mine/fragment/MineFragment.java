/*
 * Renders the mine tab in two states taken from AppContext.isLogin. showUser resets the header and
 * counters and, when logged in, fetches the user info to fill the avatar, name, phone, days of
 * use, follow, comment and like counts, and the unread-message count. showUser runs on resume
 * while the tab is visible, when the tab is unhidden, and on each 登录成功_刷新文旅号 PageEvent, which both
 * login and logout post. onViewClicked opens settings without a login check, sends every other row
 * to LoginActivity when logged out, and otherwise opens the target screen.
 */
package com.quarebex.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.http.HttpHelper;
import com.quarebex.http.HttpResponse;
import com.quarebex.ui.mine.SetActivity;
import com.quarebex.ui.mine.activity.BrowsHistoryActivity;
import com.quarebex.ui.mine.activity.CollectActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.mine.activity.MineHostActivity;
import com.quarebex.ui.mine.activity.PersonalInfoationActivity;

import event.PageEvent;

import function.base.fragment.BaseFragment;
import function.enums.PageType;
import function.widget.shapeview.view.SuperShapeTextView;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import api.MineRequest;
import bus.EventBusHelper;
import callback.HttpCallback;
import image.ImageLoader;
import utils.DialogUtils;
import navigation.ActivityNavigator;
import utils.StringUtils;
import request.ApiRequest;

/**
 * The mine tab: the user header and counters when logged in, a login prompt otherwise, and the
 * rows that open follows, likes, collection, messages, history, notes, comments, feedback, the
 * customer-service dialog, settings and personal info. Screens that need a login open LoginActivity first.
 */
public class MineFragment extends BaseFragment {
    public ImageView imgHead;
    public TextView tvUserName;
    public TextView tvUserPhone;
    public TextView tvUserUseDays;
    public TextView tvFollow;
    public TextView tvElv;
    public TextView tvZan;
    public TextView tvMineColloct;
    public TextView tvMineMessage;
    public TextView tvMessageNum;
    public SuperShapeTextView tvLoginout;
    public RelativeLayout rl_userInfo;
    public TextView tv_toLogin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public boolean useEventBus() {
        // Opting in lets onLoginEvent receive the PageEvent posted after login and after logout.
        return true;
    }

    @Override
    public void initView() {
    }

    /** Each time the tab is shown, on the way back from another screen or by the launcher's tab, it reads the user anew. */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab skips the reload; onHiddenChanged covers the moment it becomes visible.
        if (!isHidden()) showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) showUser();
    }

    @Subscribe
    public void onLoginEvent(PageEvent event) {
        // The same event type is posted by logout, so this handler also switches the header back
        // to the login prompt.
        if (event.getPageType() == PageType.登录成功_刷新文旅号) showUser();
    }

    /** Shows the header for the current login state; the counters come from the server. */
    public final void showUser() {
        boolean login = AppContext.getInstance().isLogin();
        rl_userInfo.setVisibility(login ? View.VISIBLE : View.GONE);
        tv_toLogin.setVisibility(login ? View.GONE : View.VISIBLE);
        tvLoginout.setVisibility(login ? View.VISIBLE : View.GONE);
        // Counters are reset to 0 and the badge is hidden before the request, so a failed or
        // logged-out load never shows the previous counts.
        tvMessageNum.setVisibility(View.GONE);
        tvFollow.setText("0");
        tvElv.setText("0");
        tvZan.setText("0");
        if (!login) return;
        new MineRequest(activity, new HttpCallback<HttpResponse>() {
            @Override
            public void onResult(HttpResponse response) {
                // A failed request leaves the zeroed counters in place.
                if (destroyed || !HttpHelper.isSuccess(response)) return;
                JSONObject data = response.data;
                ImageLoader.loadAvatar(activity, imgHead, data.optString("avatar"), R.mipmap.ic_defaul_userhead);
                tvUserName.setText(data.optString("nickName"));
                tvUserPhone.setText(StringUtils.formatPhone(data.optString("telPhone")));
                // days is read with optInt, so a missing value shows as 已使用0天.
                tvUserUseDays.setText("已使用" + data.optInt("days") + "天");
                tvFollow.setText(data.optString("follows"));
                tvElv.setText(data.optString("comments"));
                tvZan.setText(data.optString("likes"));
                int messages = data.optInt("messages");
                tvMessageNum.setText(messages + "");
                // The badge shows only for a positive count: 3 shows "3", while 0 stays hidden.
                tvMessageNum.setVisibility(messages > 0 ? View.VISIBLE : View.GONE);
            }
        }).getUserInfo();
    }

    /**
     * Dispatches by view id; because of the login gate below, every switch case runs only for a
     * logged-in user.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        // Settings is the one row reachable without a login, so it is handled before the login
        // gate.
        if (id == R.id.tv_set) {
            ActivityNavigator.start(activity, SetActivity.class);
            return;
        }
        if (!AppContext.getInstance().isLogin()) {
            ActivityNavigator.start(activity, LoginActivity.class);
            return;
        }
        switch (id) {
            case R.id.tv_mine_colloct:
                ActivityNavigator.start(activity, CollectActivity.class);
                break;
            case R.id.tv_mine_browsingHistory:
                ActivityNavigator.start(activity, BrowsHistoryActivity.class);
                break;
            case R.id.tv_mine_message:
                MineHostActivity.start(activity, "消息", PageType.我的留言_互动_全部);
                break;
            case R.id.tv_mine_note:
                MineHostActivity.start(activity, "我的留言", PageType.我的留言_留言_全部);
                break;
            case R.id.tv_follow:
            case R.id.ll_follow:
                MineHostActivity.start(activity, "关注", PageType.我的关注);
                break;
            case R.id.tv_zan:
            case R.id.ll_zan:
                MineHostActivity.start(activity, "获赞", PageType.我的留言_互动_点赞);
                break;
            case R.id.tv_service:
                DialogUtils.showServiceDialog(activity);
                break;
            case R.id.tv_elv:
            case R.id.ll_elv:
                // A null PageType makes MineHostActivity fall through to its comment list.
                MineHostActivity.start(activity, "我的评论", null);
                break;
            case R.id.tv_feedback:
                MineHostActivity.start(activity, "投诉反馈", PageType.景区投诉);
                break;
            case R.id.rl_personal:
            case R.id.img_next:
                ActivityNavigator.start(activity, PersonalInfoationActivity.class);
                break;
            case R.id.tv_loginout:
                // The logout call's reply is ignored; the local token is cleared right away,
                // whatever the server answers.
                new ApiRequest(activity, new HttpCallback<HttpResponse>() {
                    @Override
                    public void onResult(HttpResponse response) {
                    }
                }).logout(AppContext.getInstance().getUserSession().getToken());
                // The session token is blanked locally, and the shared PageEvent is posted so that
                // this fragment's showUser, and any other listener, redraws.
                AppContext.getInstance().getUserSession().setToken("");
                EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
                break;
        }
    }
}
