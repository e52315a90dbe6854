/*
 * Opens one mine-tab list page inside a single frame. start packs a title and a PageType into the
 * Intent, initView puts the title in the title bar, and initData reads the PageType back and adds
 * the matching fragment to R.id.frameLayout. The activity also listens on the event bus and
 * finishes when a PageEvent of type 关掉提交反馈页面 arrives.
 */
package com.quarebex.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quarebex.R;
import com.quarebex.ui.mine.fragment.ComplainFragment;
import com.quarebex.ui.mine.fragment.FollowFragment;
import com.quarebex.ui.mine.fragment.MyCommentFragment;
import com.quarebex.ui.mine.fragment.NoteFragment;
import com.quarebex.ui.mine.fragment.NoteNotificationFragment;
import com.quarebex.ui.mine.fragment.ZanFragment;

import event.PageEvent;

import function.base.activity.BaseActivity;
import function.enums.PageType;

import org.greenrobot.eventbus.Subscribe;

import statusbar.StatusBarUtils;
import titlebar.TitleBar;

/**
 * Hosts one of the mine tab's list pages under a title: messages, notes, followed accounts, likes,
 * my comments or the complaint form, chosen by the "pageType" extra. It closes when the complaint has been sent.
 */
public class MineHostActivity extends BaseActivity {

    public static void start(Context context, String title, PageType pageType) {
        // PageType travels as a Serializable extra and may be null; MineFragment passes null for
        // the comments page.
        context.startActivity(new Intent(context, MineHostActivity.class).putExtra("title", title).putExtra("pageType", pageType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_host;
    }

    @Override
    public boolean useEventBus() {
        // Opting in to the event bus lets onCloseEvent receive PageEvents.
        return true;
    }

    @Subscribe
    public void onCloseEvent(PageEvent event) {
        if (event.getPageType() == PageType.关掉提交反馈页面) finish();
    }

    @Override
    public void initView() {
        StatusBarUtils.initStatusBar(this);
        TitleBar.with(this).setTitle(getIntent().getStringExtra("title")).setShowBack(true).build();
    }

    @Override
    public void initData() {
        PageType pageType = (PageType) getIntent().getSerializableExtra("pageType");
        Fragment fragment;
        if (pageType == PageType.我的留言_互动_全部) {
            // Only the interactions page gets the PageType passed on to its fragment.
            fragment = NoteNotificationFragment.newInstance(pageType);
        } else if (pageType == PageType.我的留言_留言_全部) {
            fragment = NoteFragment.newInstance();
        } else if (pageType == PageType.我的关注) {
            fragment = FollowFragment.newInstance();
        } else if (pageType == PageType.我的留言_互动_点赞) {
            fragment = ZanFragment.newInstance();
        } else if (pageType == PageType.景区投诉) {
            fragment = ComplainFragment.newInstance();
        } else {
            // Any other value, including null, falls back to the user's comment list.
            fragment = MyCommentFragment.newInstance();
        }
        addFragment(R.id.frameLayout, fragment);
    }
}
