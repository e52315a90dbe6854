/*
 * Drives the channel manager under Robolectric against the test server, opened either from the
 * look page's more button or on its own, and checks both its in-memory lists and what it saves.
 * Each test turns on edit mode with tvRight, rearranges channels through the helpers, and saves
 * with a second tvRight tap. It then reads the saved JSON from the app preferences. The saved
 * order is checked three ways: the ids in preferences, the look page's tab strip, and a freshly
 * opened manager. Before login, the first tvRight tap does not turn on edit mode.
 */
package com.quarebex.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.NewsTitleBean;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.NewsFragment;
import com.quarebex.ui.news.activity.ChannelMannergerActivity;
import com.quarebex.ui.news.fragment.NewsLookFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import bus.EventBusHelper;
import event.PageEvent;
import function.enums.PageType;
import utils.JsonUtils;

/** Channel management: the two grids, edit mode, reorder, delete and add, and saving the order. */
public class ChannelTest extends ServerTest {

    private ChannelMannergerActivity open() {
        return open(null);
    }

    /**
     * Runs the activity through setup with the given intent, which may be null. It returns only
     * once both grid adapters exist, because every helper below works on the populated grids.
     */
    private ChannelMannergerActivity open(Intent intent) {
        ChannelMannergerActivity a = Robolectric.buildActivity(ChannelMannergerActivity.class, intent).setup().get();
        waitUntil(() -> a.dragAdapter != null && a.recycleAllAdapter != null);
        return a;
    }

    /**
     * Joins the tab titles of the look page's channel strip with single spaces, in tab order; a
     * strip with no tabs gives an empty string.
     */
    private static String strip(NewsLookFragment look) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < look.tabChannel.getTabCount(); i++) b.append(look.tabChannel.getTabAt(i).getText()).append(' ');
        return b.toString().trim();
    }

    /**
     * Uses the same space-joined form as strip, built from the beans' channel names, so a list and
     * the strip compare as one string.
     */
    private static String names(ArrayList<NewsTitleBean> list) {
        StringBuilder b = new StringBuilder();
        for (NewsTitleBean bean : list) b.append(bean.getChannelName()).append(' ');
        return b.toString().trim();
    }

    /** The channel names as the grid draws them. */
    private static String drawn(ChannelMannergerActivity a) {
        // Reads item_text from the holder at each position up to mineChannels.size(), so every
        // position must be laid out; a position without a holder gives null here and the chain
        // throws.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.mineChannels.size(); i++) {
            b.append(((TextView) a.dragRecycle.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_text)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    /**
     * Clicks the view with the given id inside the row at position, or the whole row when id is 0;
     * the position must already have a laid-out holder.
     */
    private static void click(ChannelMannergerActivity a, RecyclerView grid, int position, int id) {
        RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(position);
        (id == 0 ? h.itemView : h.itemView.findViewById(id)).performClick();
        // The condition is already true, so this call checks no state of its own after the click.
        waitUntil(() -> true);
    }

    /**
     * Reorders by calling the drag adapter's onItemMove with the holders at from and to, so no
     * touch events are involved; both positions need laid-out holders.
     */
    private static void move(ChannelMannergerActivity a, int from, int to) {
        a.dragAdapter.onItemMove(a.dragRecycle.findViewHolderForAdapterPosition(from), a.dragRecycle.findViewHolderForAdapterPosition(to));
        waitUntil(() -> true);
    }

    /**
     * Returns null while nothing is stored under channels, which is why the tests wait for a
     * non-null value after the tap that finishes editing.
     */
    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getString("channels", null);
    }

    /**
     * Builds a comma list of the channelId values in the saved data array, with no comma before
     * the first. In these tests it holds one id fewer than the manager shows, one for each channel
     * after the first: 专题 1, 文化 3, 要闻 2, 旅游 4, 非遗 5 and 博物 7 give 1,3,2,4,5,7.
     */
    private static String savedIds() throws Exception {
        JSONArray data = new JSONObject(saved()).getJSONArray("data");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < data.length(); i++) b.append(i == 0 ? "" : ",").append(data.getJSONObject(i).getInt("channelId"));
        return b.toString();
    }

    @Test
    public void channelsLoadEditNeedsLoginAndTheSavedOrderChangesTheLookPageStrip() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The news home's first fragment is the look page, whose channel strip is compared with
        // the manager before and after saving.
        NewsLookFragment look = (NewsLookFragment) ((NewsFragment) main.getSupportFragmentManager().getFragments().get(0)).fragments.get(0);
        waitUntil(() -> look.channels != null);
        assertEquals("推荐 专题 要闻 文化 旅游 非遗 美食", strip(look));
        look.getView().findViewById(R.id.img_more).performClick();
        // The intent the look page started is run as a real activity, so the manager is checked as
        // reached from img_more.
        ChannelMannergerActivity a = open(shadowOf(main).getNextStartedActivity());
        assertEquals("推荐 专题 要闻 文化 旅游 非遗 美食", names(a.mineChannels));
        assertEquals(6, a.moreChannels.size());
        // Logged out, tapping tvRight must start the login screen and leave edit mode off.
        a.tvRight.performClick();
        waitUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, a.editMode);
        login("13800138000");
        a.tvRight.performClick();
        waitUntil(() -> true);
        assertEquals("完成", a.tvRight.getText().toString());
        // Swaps positions 2 and 3, then deletes the last channel, 美食, which goes to the end of the
        // more grid. Adding the more grid's first entry, 博物, then fills the seventh slot.
        move(a, 2, 3);
        click(a, a.dragRecycle, 6, R.id.img_delete);
        assertEquals("博物 演艺 乡村 体育 财经 科技 美食", names(a.moreChannels));
        click(a, a.recycleAll, 0, R.id.img_add);
        assertEquals("推荐 专题 文化 要闻 旅游 非遗 博物", names(a.mineChannels));
        // Tapping tvRight again leaves edit mode and saves; the look page's strip and a newly
        // opened manager must show the same order.
        a.tvRight.performClick();
        waitUntil(() -> saved() != null);
        assertEquals("编辑", a.tvRight.getText().toString());
        assertEquals("推荐 专题 文化 要闻 旅游 非遗 博物", names(a.mineChannels));
        assertEquals("1,3,2,4,5,7", savedIds());
        assertEquals("推荐 专题 文化 要闻 旅游 非遗 博物", strip(look));
        assertEquals("推荐 专题 文化 要闻 旅游 非遗 博物", names(open().mineChannels));

        // The order is the login's: A's 退出登录 and another user's login show the stand-in's default, and A's next
        // login brings A's back, each as the event that the 我的 tab and the login screen post arrives.
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        waitUntil(() -> true);
        main.findViewById(R.id.tv_loginout).performClick();
        waitUntil(() -> "推荐 专题 要闻 文化 旅游 非遗 美食".equals(strip(look)));
        // Each pair is a phone number and the strip expected after that login: a different account
        // sees the default order, and the first account gets its saved order back.
        String[][] logins = {{"13912345678", "推荐 专题 要闻 文化 旅游 非遗 美食"}, {"13800138000", "推荐 专题 文化 要闻 旅游 非遗 博物"}};
        for (String[] l : logins) {
            login(l[0]);
            // The login-success event is posted by hand, and the wait polls the strip until it
            // matches.
            EventBusHelper.getInstance().post(new PageEvent(PageType.登录成功_刷新文旅号));
            waitUntil(() -> l[1].equals(strip(look)));
        }
    }

    @Test
    public void firstTwoArePinnedTooFewAreNotSavedAndAFailedSaveLosesNoChannel() throws Exception {
        // Logged in before opening, so the first tvRight tap enters edit mode directly.
        login("13800138000");
        ChannelMannergerActivity a = open();
        a.tvRight.performClick();
        waitUntil(() -> true);
        // Moving the first channel away, or another channel into position 1, leaves the order
        // unchanged, so the first two channels stay pinned.
        move(a, 0, 3);
        move(a, 4, 1);
        assertEquals("推荐 专题 要闻 文化 旅游 非遗 美食", names(a.mineChannels));
        // One reference to the delete icon is kept so that both taps hit the same view.
        View delete = a.dragRecycle.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.img_delete);
        delete.performClick();
        delete.performClick(); // a second tap during the removal removes nothing more
        waitUntil(() -> true);
        // Finishing with six channels shows the minimum-count toast and keeps the list at those
        // six, without 美食.
        a.tvRight.performClick();
        waitUntil(() -> true);
        assertEquals("至少保留6个频道", ShadowToast.getTextOfLatestToast());
        assertEquals("推荐 专题 要闻 文化 旅游 非遗", names(a.mineChannels));
        // Adds a channel with id 99 straight to the list, bypassing the grids; after leaving and
        // re-entering edit mode, the list must still hold all seven names with 未知 last.
        a.mineChannels.addAll(JsonUtils.parseList(new JSONArray("[{channelId:99,channelName:未知}]"), NewsTitleBean.class));
        a.tvRight.performClick();
        waitUntil(() -> true);
        a.tvRight.performClick();
        waitUntil(() -> a.mineChannels.size() == 7);
        assertEquals("推荐 专题 要闻 文化 旅游 非遗 未知", names(a.mineChannels));
        a.tvRight.performClick();
        waitUntil(() -> true);
        // Drops 未知 again and adds 美食, which sits at index 6 of the more grid after its deletion
        // above, so the saved ids come out as 1 to 6 in the default order.
        a.mineChannels.remove(6);
        click(a, a.recycleAll, 6, R.id.img_add);
        a.tvRight.performClick();
        waitUntil(() -> saved() != null);
        assertEquals("1,2,3,4,5,6", savedIds());
        // Outside edit mode the tap leaves the more grid at six entries, and a new manager shows
        // the saved default order.
        click(a, a.recycleAll, 0, R.id.tv_title); // out of edit mode a title moves nothing
        assertEquals("博物 演艺 乡村 体育 财经 科技", names(a.moreChannels));
        assertEquals("推荐 专题 要闻 文化 旅游 非遗 美食", names(open().mineChannels));
    }

    @Test
    public void dragMovesTheChannelWhereTheGridDrawsItAndSavesThatOrder() throws Exception {
        login("13800138000");
        // Here img_more is looked up in the main activity's whole view tree after login.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> true);
        main.findViewById(R.id.img_more).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelMannergerActivity.class.getName(), started.getComponent().getClassName());
        ChannelMannergerActivity a = open(started);
        a.tvRight.performClick();
        waitUntil(() -> true);
        // Moves 要闻 from position 2 to the end. The list, the texts the grid draws and the saved
        // ids 1,3,4,5,6,2 must all agree, so moved cells have to show their new channel.
        move(a, 2, 6);
        assertEquals("推荐 专题 文化 旅游 非遗 美食 要闻", names(a.mineChannels));
        assertEquals(names(a.mineChannels), drawn(a));
        a.tvRight.performClick();
        waitUntil(() -> saved() != null);
        assertEquals("1,3,4,5,6,2", savedIds());
    }
}
