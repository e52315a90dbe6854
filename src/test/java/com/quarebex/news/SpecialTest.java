/*
 * Walks the 专题 flow from the look page's second channel through the special list, a special's home
 * and its child list. It checks each list's rows and the intents their taps start. row scrolls a
 * list until a position has a holder, which on the paged lists also reaches the end that loads the
 * next page. clicked taps a view and returns the intent its activity started, and assertOpens
 * compares class, keyword and pageType.
 */
package com.quarebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.NewsFragment;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.NewsSpecailListActivity;
import com.quarebex.ui.news.activity.SpecailHomeActivity;
import com.quarebex.ui.news.activity.SpecialChildListActivity;
import com.quarebex.ui.news.fragment.NewsLookFragment;
import com.quarebex.ui.news.fragment.NewsLookSpecialFragment;
import com.quarebex.ui.news.viewholder.BigImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsItemVideoViewholder;
import com.quarebex.ui.news.viewholder.NewsKxViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgViewholder;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;

import function.enums.PageType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** 专题: the recommended and hot channels, the special list, a special's home and its child list. */
public class SpecialTest extends ServerTest {

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Scrolls first because holders exist only for laid-out positions, then waits until the
        // position is bound.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Returns the next intent recorded on a, so a must be the activity that starts the screen;
     * taps inside the look page's fragments therefore pass the host activity.
     */
    private static Intent clicked(Activity a, View view) {
        view.performClick();
        waitUntil(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Absent extras read as 0, so a pageType of 0 also matches an intent that carries no pageType.
     */
    private static void assertOpens(Intent intent, Class<?> cls, int id, int pageType) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("keyword", 0));
        assertEquals(pageType, intent.getIntExtra("pageType", 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void specialTabOfTheLookPageOpensTheListTheHomeTheChildListAndTheDetail() {
        MainActivity host = Robolectric.setupActivity(MainActivity.class);
        NewsLookFragment look = (NewsLookFragment) ((NewsFragment) host.getSupportFragmentManager().getFragments().get(0)).fragments.get(0);
        waitUntil(() -> look.channels != null);
        // Tapping tab 1 puts the special fragment into fl_special and hides the feed.
        look.tabChannel.getTabAt(1).view.performClick();
        waitUntil(() -> look.getChildFragmentManager().findFragmentById(R.id.fl_special) != null);
        NewsLookSpecialFragment page = (NewsLookSpecialFragment) look.getChildFragmentManager().findFragmentById(R.id.fl_special);
        waitUntil(() -> page.recyclerViewHot.getAdapter() != null && page.recyclerViewCommend.getAdapter() != null);
        assertEquals(View.GONE, look.feed.getVisibility());
        assertEquals(12, page.recyclerViewCommend.getAdapter().getItemCount());
        assertEquals(3, page.recyclerViewHot.getAdapter().getItemCount());
        // Hot row 0 holds its own grid of 4 entries, and a grid entry opens detail 126 with the
        // 专题详情 page type. The recommend row opens special home 202, and the hot row's more link
        // opens home 201.
        View hot = row(page.recyclerViewHot, 0).itemView;
        assertEquals("大运河文化带", text(hot, R.id.tv_child_title));
        RecyclerView grid = hot.findViewById(R.id.recyclerView_hot_child);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertOpens(clicked(host, row(grid, 1).itemView), InfoMationDetailActivity.class, 126, PageType.专题详情.getValue());
        assertOpens(clicked(host, row(page.recyclerViewCommend, 1).itemView), SpecailHomeActivity.class, 202, 0);
        assertOpens(clicked(host, hot.findViewById(R.id.tv_more_hot)), SpecailHomeActivity.class, 201, 0);
        // tv_more starts the special list, which is then run from that intent.
        Intent toList = clicked(host, page.getView().findViewById(R.id.tv_more));

        NewsSpecailListActivity list = Robolectric.buildActivity(NewsSpecailListActivity.class, toList).setup().get();
        // The first page brings 10 entries, and scrolling to position 9 loads the next page, for
        // 12 in all; entry 11 opens home 212.
        waitUntil(() -> list.dataList.size() == 10);
        row(list.recyclerView, 9);
        waitUntil(() -> list.dataList.size() == 12);
        Intent toHome = clicked(list, row(list.recyclerView, 11).itemView);
        assertOpens(toHome, SpecailHomeActivity.class, 212, 0);

        // The home shows two sections. Section 1 has 3 items, the first opening detail 123, and
        // its tv_more opens the child list.
        SpecailHomeActivity home = Robolectric.buildActivity(SpecailHomeActivity.class, toHome).setup().get();
        waitUntil(() -> home.listAdapter != null);
        assertEquals("海岛假日", home.tvTitle.getText().toString());
        assertEquals(2, home.listAdapter.getItemCount());
        View section = row(home.recyclerView, 1).itemView;
        assertEquals("深度报道", text(section, R.id.tv_title));
        RecyclerView items = section.findViewById(R.id.recyclerView);
        assertEquals(3, items.getAdapter().getItemCount());
        assertOpens(clicked(home, row(items, 0).itemView), InfoMationDetailActivity.class, 123, PageType.专题详情.getValue());
        Intent toChild = clicked(home, section.findViewById(R.id.tv_more));
        assertEquals(SpecialChildListActivity.class.getName(), toChild.getComponent().getClassName());

        SpecialChildListActivity child = Robolectric.buildActivity(SpecialChildListActivity.class, toChild).setup().get();
        // The child list shows the section's 4 entries and its title, and its first row opens the
        // same detail 123.
        waitUntil(() -> child.dataList.size() == 4);
        assertEquals("深度报道", child.tvTitle.getText().toString());
        assertOpens(clicked(child, row(child.recyclerView, 0).itemView), InfoMationDetailActivity.class, 123, PageType.专题详情.getValue());
    }

    @Test
    public void childListPagesDrawsEveryRowKindAndPlaysAVideoInItsRow() {
        // Home 201 is loaded only to get a real section bean, which is passed whole as the data
        // extra.
        SpecailHomeActivity home = Robolectric.buildActivity(SpecailHomeActivity.class,
                new Intent().putExtra("keyword", 201)).setup().get();
        waitUntil(() -> home.channelBean != null);
        SpecialChildListActivity child = Robolectric.buildActivity(SpecialChildListActivity.class,
                new Intent().putExtra("data", home.channelBean.getList().get(0))).setup().get();
        waitUntil(() -> child.dataList.size() == 10);
        // Rows 0 to 6 must use these holder classes in this order.
        Class<?>[] holders = {NewsKxViewholder.class, NewsSmallImgAdvViewholder.class, BigImgAdvViewholder.class,
                NewsTxtViewholder.class, NewsSmallImgViewholder.class, NewsSmallImgViewholder.class, NewsItemVideoViewholder.class};
        for (int i = 0; i < holders.length; i++) {
            assertEquals(holders[i], row(child.recyclerView, i).getClass());
        }
        RecyclerView.ViewHolder text = row(child.recyclerView, 3);
        text.itemView.findViewById(R.id.rl_item2).performClick();
        assertEquals(101, shadowOf(child).getNextStartedActivity().getIntExtra("keyword", 0));
        // Registers the row 6 video URL with the shadow MediaPlayer before the tap. The tap must
        // then move the shared videoView into that row's player container.
        String url = ((NewsRecommendBean) child.dataList.get(6)).getVideoUpload();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View container = row(child.recyclerView, 6).itemView.findViewById(R.id.player_container);
        container.performClick();
        assertSame(container, child.videoView.getParent());
        // Reaching position 9 loads a second page of 5, for 15 entries. Reaching 14 moves page to
        // 3 but adds nothing, and the extra wait lets any late result arrive before the count is
        // checked.
        row(child.recyclerView, 9);
        waitUntil(() -> child.dataList.size() == 15);
        row(child.recyclerView, 14);
        waitUntil(() -> child.page == 3);
        waitUntil(() -> true);
        assertEquals(15, child.dataList.size());
    }
}
