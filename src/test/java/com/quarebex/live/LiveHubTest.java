/*
 * Tests the live tab of MainActivity. openHub taps the second launcher tab and takes
 * NewsLivingFragment, then the tests check the banner, the swap between the live and replay lists
 * beneath it, paging of the live list, and what each banner or row click starts. list reads
 * whichever child fragment currently fills framContent, so every check after a tab switch first
 * waits for that slot to hold the expected class with data. Started activities are read from
 * Robolectric's queue of started intents, which openedRoom consumes one at a time.
 */
package com.quarebex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.ui.live.LivingActivity;
import com.quarebex.ui.live.fragment.NewsLivingFragment;
import com.quarebex.ui.live.fragment.NewsLivingItemFragment;
import com.quarebex.ui.news.fragment.NewsReplayItemFragment;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import com.quarebex.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import function.base.fragment.RefreshFragment;

/** The 直播 tab of the launcher: banners, the live and replay lists, search. */
public class LiveHubTest extends ServerTest {

    /**
     * Both fields are set by openHub, which every test calls first.
     */
    private MainActivity main;
    private NewsLivingFragment hub;

    /**
     * Taps child 1 of main_tabs and takes the fragment at index 1 of the manager, so the hub's
     * fragment must be the second one added.
     */
    private void openHub() {
        main = Robolectric.setupActivity(MainActivity.class);
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(1).performClick();
        hub = (NewsLivingFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    private RefreshFragment list() {
        // Returns null until the hub has placed a fragment in framContent, which is why the first
        // wait checks for null.
        return (RefreshFragment) hub.getChildFragmentManager().findFragmentById(R.id.framContent);
    }

    /** The live id the activity was started with, checking it is the live room. */
    private int openedRoom(Activity from) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check
        // consecutive starts.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(LivingActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("keyword", 0);
    }

    @Test
    public void hubShowsBannersSwapsTheListsAndOpensSearch() {
        openHub();
        ViewPager pages = hub.xbanner.getViewPager();
        // The wait covers both the banner pages and the first list load, so that every later check
        // sees loaded data.
        waitUntil(() -> pages.getChildCount() > 0 && list() != null && list().dataList.size() > 0);
        assertEquals(4, pages.getAdapter().getCount());
        View first = null;
        // The banner is found by its tip text rather than by pager index. If no page matches,
        // first stays null and the click below throws.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (((TextView) pages.getChildAt(i).findViewById(R.id.banner_tip)).getText().toString().equals("故宫雪景直播")) {
                first = pages.getChildAt(i);
            }
        }
        first.performClick();
        // That banner opens live room 1.
        assertEquals(1, openedRoom(main));

        // 回放 is open first; 直播 and 回放 swap the list under the tabs.
        assertSame(NewsReplayItemFragment.class, list().getClass());
        assertEquals(true, hub.img_replay.isSelected());
        // tvLive switches to the live list, and the selected flags of the two tab icons swap.
        hub.tvLive.performClick();
        waitUntil(() -> list().getClass() == NewsLivingItemFragment.class && list().dataList.size() > 0);
        assertEquals(true, hub.imgLive.isSelected());
        assertEquals(false, hub.img_replay.isSelected());
        // ll_replay switches the list back to the replays.
        hub.ll_replay.performClick();
        waitUntil(() -> list().getClass() == NewsReplayItemFragment.class && list().dataList.size() > 0);

        hub.getView().findViewById(R.id.img_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsPageAndEachRowOpensItsRoom() {
        openHub();
        hub.tvLive.performClick();
        // Ten rows a page: scrolling to the last row brings the next page.
        waitUntil(() -> list().getClass() == NewsLivingItemFragment.class && list().dataList.size() >= 10);
        RecyclerView rows = list().recyclerView;
        // Showing row 9, the last row of the ten-row first page, loads the next page and brings
        // the list to its full 12 rows.
        rows.scrollToPosition(9);
        waitUntil(() -> list().dataList.size() == 12);
        rows.scrollToPosition(0);
        // After scrolling back, row 0 has to be bound again before its views can be read.
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("故宫雪景直播", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, openedRoom(main));

        // The replay list is the news package's sample list: its rows open the video detail.
        hub.tvRePlay.performClick();
        waitUntil(() -> list() instanceof NewsReplayItemFragment && list().dataList.size() >= 4);
        RecyclerView replays = list().recyclerView;
        waitUntil(() -> replays.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the sample list is titled "光明网 0", and its tv_adv view is hidden.
        assertEquals("光明网 0", ((TextView) replays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item1_tv_title)).getText().toString());
        assertEquals(View.GONE, replays.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_adv).getVisibility());
        // The four sample rows are the whole list: its end asks for no more.
        replays.scrollToPosition(3);
        waitUntil(() -> replays.findViewHolderForAdapterPosition(3) != null);
        waitUntil(() -> true);
        // Reaching the end leaves the count at four, so no second page was appended.
        assertEquals(4, replays.getAdapter().getItemCount());
        replays.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
