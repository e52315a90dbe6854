/*
 * Exercises the culture screens against the per-test server: the column list with paged accounts
 * and follow buttons, an account's home, the featured tab in the main screen, and the detail
 * screen. Static helpers scroll rows into view, wait for a list to finish paging, click and
 * settle, and check the next started intent. The tests assert what rows show, which activity a
 * click starts with which extras, and how follow labels and toasts change before and after login.
 */
package com.quarebex.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.CultureBean;
import com.quarebex.model.CultureMostBean;
import com.quarebex.ui.culture.activity.CultureDetailActivity;
import com.quarebex.ui.culture.activity.CultureHomeActivity;
import com.quarebex.ui.culture.activity.CultureListActivity;
import com.quarebex.ui.culture.activity.NewsListAdapter;
import com.quarebex.ui.culture.fragment.CultureChoicenessFragment;
import com.quarebex.ui.culture.fragment.CultureListFragment;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import bus.EventBusHelper;
import event.PageEvent;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;
import function.widget.ListRefreshState;
import utils.JsonUtils;

/**
 * The parent gives each test its own server and clears the shared player registry and event bus
 * afterwards.
 */
public class CultureTest extends ServerTest {

    /** The bound row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Only rows near the visible area get bound, so the list scrolls first. The holder stays
        // null until layout has run, which waitUntil drives by idling the main looper.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        // The cast assumes the view under id is a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits until the list has paged to its end. */
    static void loaded(RefreshFragment page, int size) {
        waitUntil(() -> {
            // LS_INIT with data means a page has arrived and the list is idle. Scrolling to the
            // last loaded row drives the next page load, so 12 accounts arrive as 10 and then 2
            // before the state becomes LS_NO_MORE.
            if (page.refreshState == ListRefreshState.LS_INIT && !page.dataList.isEmpty()) {
                page.recyclerView.scrollToPosition(page.dataList.size() - 1);
            }
            return page.refreshState == ListRefreshState.LS_NO_MORE;
        });
        assertEquals(size, page.dataList.size());
    }

    /** Clicks and lets the click settle (ButterKnife's debounce re-arms on the main looper). */
    static void click(View view) {
        view.performClick();
        // The condition already holds, so this only idles the main looper once.
        waitUntil(() -> true);
    }

    static Intent started(Activity activity, Class<?> cls) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks a
        // different start. Callers build the next screen from the returned intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void columnsScreenPagesAccountsFollowsAndOpensHome() throws Exception {
        // Logging in before launch makes the lists load with this user's follows.
        login("13800138000");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The culture bar is shown only while the third tab is selected.
        assertEquals(View.GONE, main.findViewById(R.id.main_culture_bar).getVisibility());
        click(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_culture_bar).getVisibility());
        click(main.findViewById(R.id.main_culture_columns));
        // The list screen is built from the intent the main screen sent, as the real navigation
        // does.
        CultureListActivity activity = Robolectric.buildActivity(CultureListActivity.class,
                started(main, CultureListActivity.class)).setup().get();
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        assertEquals("人文", activity.viewPager.getAdapter().getPageTitle(0));
        assertEquals("生活", activity.viewPager.getAdapter().getPageTitle(4));
        CultureListFragment page = (CultureListFragment) activity.fragments.get(0);
        loaded(page, 12); // 人文 holds 12 accounts: pages of 10 and 2
        RecyclerView list = page.recyclerView;
        assertEquals("故宫博物院", text(row(list, 0), R.id.tv_userName));
        // The first account starts out followed, so its click unfollows it, and the second
        // account's click follows it.
        assertEquals("已关注", text(row(list, 0), R.id.tv_attention));
        click(row(list, 0).findViewById(R.id.tv_attention));
        waitUntil(() -> "+关注".equals(text(row(list, 0), R.id.tv_attention)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        click(row(list, 1).findViewById(R.id.tv_attention));
        waitUntil(() -> "已关注".equals(text(row(list, 1), R.id.tv_attention)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(row(list, 1));
        // A row click opens the account home, passing keyword 2 for the second row.
        assertEquals(2, started(activity, CultureHomeActivity.class).getIntExtra("keyword", 0));

        // one column per account type passed in
        ArrayList<CultureBean> columns = JsonUtils.parseList(new JSONArray("[{id:2,name:'旅游'},{id:5,name:'生活'}]"), CultureBean.class);
        CultureListActivity passed = Robolectric.buildActivity(CultureListActivity.class,
                new Intent().putExtra("data", columns)).setup().get();
        assertEquals(2, passed.viewPager.getAdapter().getCount());
        assertEquals("生活", passed.viewPager.getAdapter().getPageTitle(1));
        loaded((RefreshFragment) passed.fragments.get(0), 2);
    }

    @Test
    public void accountHomeShowsHeaderAndItsOwnFeaturedList() {
        CultureHomeActivity activity = Robolectric.buildActivity(CultureHomeActivity.class,
                new Intent().putExtra("keyword", 1)).setup().get();
        waitUntil(() -> activity.account != null);
        assertEquals("故宫博物院", activity.tvUnitName.getText().toString());
        // The article count matches the 12 rows loaded below.
        assertEquals("12", activity.tvWZNum.getText().toString());
        assertEquals("+关注", activity.tvAttention.getText().toString()); // logged out, nothing is followed
        CultureChoicenessFragment page = (CultureChoicenessFragment) activity.getSupportFragmentManager().getFragments().get(0);
        loaded(page, 12);
        // Every featured row belongs to this account.
        for (Object item : page.dataList) {
            assertEquals(1, ((CultureMostBean) item).getCulturalUserId());
        }
        // The account strip that featured rows show on the main tab is hidden on the account's own
        // home.
        assertEquals(View.GONE, row(page.recyclerView, 0).findViewById(R.id.item1_rl_cul).getVisibility());

        click(activity.tvAttention); // following needs login; after it the home shows the user's follow
        // The test logs in itself and posts the event the login screen would post, which makes the
        // home reload its follow state for the user.
        started(activity, LoginActivity.class);
        login("13800138000");
        EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
        waitUntil(() -> "已关注".equals(activity.tvAttention.getText().toString()));
        click(activity.tvAttention);
        waitUntil(() -> "+关注".equals(activity.tvAttention.getText().toString()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        click(activity.tvAttention);
        waitUntil(() -> "已关注".equals(activity.tvAttention.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.img_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void featuredTabShowsRowsByKindOpensDetailsPlaysAndFollowsAfterLogin() {
        // No login, so follow buttons first lead to the login screen.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        CultureChoicenessFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CultureChoicenessFragment) page = (CultureChoicenessFragment) f;
        }
        loaded(page, 18); // all articles of culture accounts
        RecyclerView list = page.recyclerView;
        View text = row(list, 0), image = row(list, 1), video = row(list, 3); // WT, DT, SP
        // Each content kind shows its own block in the row.
        assertEquals(View.VISIBLE, text.findViewById(R.id.ll_txt).getVisibility());
        assertEquals(View.VISIBLE, image.findViewById(R.id.rl_img).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_video).getVisibility());
        assertEquals(View.VISIBLE, text.findViewById(R.id.item1_rl_cul).getVisibility());
        assertEquals("2", text(text, R.id.tv_elvNum_txt));
        assertEquals("", text(image, R.id.item1_tv_elvNum)); // "0" comments shows blank

        click(row(list, 3));
        // A video row opens the video detail screen with its id.
        assertEquals(104, started(main, VideoDetailActivity.class).getIntExtra("keyword", 0));
        click(row(list, 0));
        Intent article = started(main, InfoMationDetailActivity.class);
        assertEquals(101, article.getIntExtra("keyword", 0));
        // An article row also passes the page type, so the detail screen knows it came from a
        // culture account.
        assertEquals(PageType.文旅号详情.getValue(), article.getIntExtra("pageType", 0));

        // The shadow media player only opens sources that have registered info; here that is 1000
        // ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((CultureMostBean) page.dataList.get(3)).getVideoUpload()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(row(list, 3).findViewById(R.id.player_container));
        // Clicking the player area moves the shared video view into that row's container.
        assertSame(row(list, 3).findViewById(R.id.player_container), page.videoView.getParent());

        click(row(list, 1).findViewById(R.id.tv_item1_attention)); // account 1, followed
        // Logged out, the follow button opens login instead of following.
        started(main, LoginActivity.class);
        login("13800138000");
        EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
        // After the event the list reloads for the user, so account 1's row now reads followed.
        waitUntil(() -> "已关注".equals(text(row(list, 1), R.id.tv_item1_attention))); // reloaded for the user
        click(row(list, 1).findViewById(R.id.tv_item1_attention));
        // On this screen an unfollowed row reads "关注" rather than "+关注".
        waitUntil(() -> "关注".equals(text(row(list, 1), R.id.tv_item1_attention)));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void featuredRowWithoutCommentCountShowsBlank() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        CultureChoicenessFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CultureChoicenessFragment) page = (CultureChoicenessFragment) f;
        }
        loaded(page, 18);
        // The bean is built from only an id, a kind and a title, so its comment count keeps its
        // default.
        page.dataList.set(0, JsonUtils.fromJson(new JSONObject("{id:1,contentType:'DT',title:'t'}"), CultureMostBean.class));
        // Notifying the change rebinds the row, so the check reads the new bean.
        page.adapter.notifyItemChanged(0);
        assertEquals("", text(row(page.recyclerView, 0), R.id.item1_tv_elvNum));
    }

    @Test
    public void detailScreenShowsItsContentAndWiresItsToolbar() throws Exception {
        // No extras are passed; the screen still fills its tags, comments and bottom list.
        CultureDetailActivity activity = Robolectric.setupActivity(CultureDetailActivity.class);
        assertEquals(3, activity.tagAdapter.getCount());
        RecyclerView comments = activity.elvRecycleview;
        assertEquals(3, comments.getAdapter().getItemCount());
        RecyclerView replies = row(comments, 0).findViewById(R.id.recycleview_child);
        // Replies under a comment load after the row binds, so the test waits for their two items.
        waitUntil(() -> replies.getAdapter().getItemCount() == 2);
        View reply = row(comments, 0).findViewById(R.id.tv_elv);
        click(reply);
        assertTrue(reply.isSelected());
        click(row(comments, 1)); // a comment row opens its actions
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        RecyclerView bottom = activity.bottomRecycleview;
        assertEquals(5, bottom.getAdapter().getItemCount());
        // Only the first bottom row shows the tv_adv label.
        assertEquals(View.VISIBLE, row(bottom, 0).findViewById(R.id.tv_adv).getVisibility());
        assertEquals(View.GONE, row(bottom, 1).findViewById(R.id.tv_adv).getVisibility());
        ((NewsListAdapter) bottom.getAdapter()).dataList.set(1, JsonUtils.fromJson(new JSONObject("{id:101,title:'t'}"), CultureBean.class));
        // The second row is replaced with article 101 and rebound, so the click shows that a row
        // opens its own id.
        bottom.getAdapter().notifyItemChanged(1);
        click(row(bottom, 1)); // a row opens its own article
        assertEquals(101, started(activity, InfoMationDetailActivity.class).getIntExtra("keyword", 0));

        click(activity.findViewById(R.id.tv_allElvNum));
        // Tapping the total comment count adds items beyond the first three.
        assertTrue(activity.tagAdapter.getCount() > 3);
        click(activity.findViewById(R.id.img_collect));
        assertTrue(activity.img_collect.isSelected());
        activity.onReport();
        // The toast is posted to the main looper, so the test waits for it.
        waitUntil(() -> "举报功能敬请期待".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.img_back));
        assertTrue(activity.isFinishing());
        // Back starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The activity is finishing but has not been destroyed yet.
        assertFalse(activity.destroyed);
    }
}
