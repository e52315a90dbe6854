/*
 * Exercises the news home fragment inside the main activity. It covers moving between the three
 * pages with the arrow buttons, the page titles taken from preferences, and the recommendation
 * popup. It also checks the rows of each page and the screens they open. open fills the activity
 * and news fields that the other helpers read, so the tests that use those helpers call it first.
 * Started screens are checked by the intent's class name and keyword extra rather than by running
 * them; one article detail is the exception.
 */
package com.quarebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.pop.RecommendPopup;
import com.quarebex.ui.news.NewsFragment;
import com.quarebex.ui.news.activity.ChannelMannergerActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import com.quarebex.ui.news.activity.ViewPointPeopleDetailActivity;
import com.quarebex.ui.news.fragment.NewsLookFragment;
import com.quarebex.ui.news.fragment.ObserveFragment;
import com.quarebex.ui.news.fragment.ViewPointFragment;
import com.quarebex.ui.news.viewholder.BigImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsItemVideoViewholder;
import com.quarebex.ui.news.viewholder.NewsKxViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgAdvViewholder;
import com.quarebex.ui.news.viewholder.NewsSmallImgViewholder;
import com.quarebex.ui.news.viewholder.NewsTxtViewholder;
import com.quarebex.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The news home from the launcher: its three tabs and their pages, search and the recommendation popup. */
public class NewsHomeTest extends ServerTest {

    /**
     * Set by open and read by click, lines, next and popup.
     */
    private MainActivity activity;
    private NewsFragment news;

    private void open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        news = (NewsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> true);
    }

    private void click(int id) {
        // Looks the id up inside the news fragment's view rather than the whole activity.
        click(news.getView().findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    private int lines() {
        // Encodes the two divider lines as bits, line1 as 1 and line2 as 2: 0 means neither is
        // visible, 2 only line2, and 3 both.
        return (news.line1.getVisibility() == View.VISIBLE ? 1 : 0) + (news.line2.getVisibility() == View.VISIBLE ? 2 : 0);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> cls, int id) {
        // getIntExtra falls back to 0, so a missing keyword passes only when id is 0.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getIntExtra("keyword", 0));
    }

    @Test
    public void homeOpensOnTheFirstTabAndArrowsAndSwipesMoveOneTabWithinBounds() {
        open();
        assertEquals(3, news.pagerTabLayout.getTabCount());
        assertEquals("洞  见", news.pagerTabLayout.getTabAt(1).getText().toString());
        assertEquals(0, news.viewPager.getCurrentItem());
        // The first page shows only line2.
        assertEquals(2, lines());
        // The left arrow on page 0 and the right arrow on page 2 leave the page unchanged. In
        // between, each tap moves exactly one page, and the line state is 0 on page 1 and 1 on
        // page 2.
        click(R.id.img_left);
        assertEquals(0, news.viewPager.getCurrentItem());
        int[] lineStates = {0, 1};
        for (int tab = 1; tab <= 2; tab++) {
            click(R.id.img_right);
            assertEquals(tab, news.viewPager.getCurrentItem());
            assertEquals(lineStates[tab - 1], lines());
        }
        click(R.id.img_right);
        assertEquals(2, news.viewPager.getCurrentItem());
        // After a direct jump to page 1, the left arrow still moves exactly one page back, to the
        // first page's line state.
        news.viewPager.setCurrentItem(1);
        click(R.id.img_left);
        assertEquals(0, news.viewPager.getCurrentItem());
        assertEquals(2, lines());
        click(R.id.img_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void savedTopTitlesReplaceTheDefaultsOnlyWhenThereAreThree() {
        // Each new fragment reads top_tab from the app preferences. A two-title list leaves the
        // first default title in place, while a three-title list replaces the titles and puts 丙
        // third.
        String[] defaults = new NewsFragment().getTitles();
        prefs().putString("top_tab", "{\"top\":[\"甲\",\"乙\"]}").commit();
        assertEquals(defaults[0], new NewsFragment().getTitles()[0]);
        prefs().putString("top_tab", "{\"top\":[\"甲\",\"乙\",\"丙\"]}").commit();
        assertEquals("丙", new NewsFragment().getTitles()[2]);
    }

    private static android.content.SharedPreferences.Editor prefs() {
        // The tests commit through this editor, which writes synchronously, so the next getTitles
        // call sees the new value.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit();
    }

    @Test
    public void recommendationPopupListsTheAccountsOnlyWhenLoggedIn() {
        open();
        // No popup shows before login; after login, leaving page 0 and returning must bring it up.
        assertNull(popup());
        login("13800138000");
        activity.showPage(1);
        activity.showPage(0);
        waitUntil(() -> popup() != null);
        ViewGroup rows = popup().findViewById(R.id.ll_list);
        // The popup lists 13 accounts as children of ll_list, with 敦煌研究院 first.
        assertEquals(13, rows.getChildCount());
        assertEquals("敦煌研究院", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    private RecommendPopup popup() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns the content frame's last child only when it is the popup, so null means the
        // popup is not on top.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof RecommendPopup ? (RecommendPopup) last : null;
    }

    @Test
    public void lookPageShowsTheBannerAndEveryRowKindByItsHolderAndOpensDetails() {
        open();
        NewsLookFragment look = (NewsLookFragment) news.fragments.get(0);
        RecyclerView list = look.recycleView_banner;
        // The first channel of the look page loads 10 rows. The holder classes of the first 8 rows
        // show that each row kind gets its own holder.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, look.rl_banner.getVisibility());
        assertEquals(3, look.newsXbanner.getViewPager().getAdapter().getCount());
        Class<?>[] holders = {NewsKxViewholder.class, NewsSmallImgAdvViewholder.class, BigImgAdvViewholder.class,
                NewsTxtViewholder.class, NewsTxtViewholder.class, NewsSmallImgViewholder.class,
                NewsSmallImgViewholder.class, NewsItemVideoViewholder.class};
        for (int i = 0; i < holders.length; i++) {
            assertEquals("row " + i, holders[i], list.findViewHolderForAdapterPosition(i).getClass());
        }
        // Row 4 is a text row, and a tap on its rl_item2 opens article 101.
        RecyclerView.ViewHolder text = list.findViewHolderForAdapterPosition(4);
        assertEquals("故宫博物院推出夏季夜游线路", ((TextView) text.itemView.findViewById(R.id.item2_tv_title)).getText().toString());
        text.itemView.findViewById(R.id.rl_item2).performClick();
        Intent article = next();
        assertOpens(article, InfoMationDetailActivity.class, 101);
        InfoMationDetailActivity detail = Robolectric.buildActivity(InfoMationDetailActivity.class, article).setup().get();
        waitUntil(() -> detail.detail != null); // the row's count is the comments its detail lists
        assertEquals("2", ((NewsTxtViewholder) text).commentCountView.getText().toString());
        assertEquals(2, detail.comments.size());
        // A whole-row tap on row 5 opens detail 102, and a title tap on the video row 7 opens
        // video detail 104.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertOpens(next(), InfoMationDetailActivity.class, 102);
        list.findViewHolderForAdapterPosition(7).itemView.findViewById(R.id.item3_tv_title).performClick();
        assertOpens(next(), VideoDetailActivity.class, 104);
        click(look.tabChannel.getTabAt(3).view); // 文化: its own rows, no banner
        // The 文化 channel replaces the list with 5 rows and hides the banner.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, look.rl_banner.getVisibility());
        assertEquals("让文物活起来，讲好中国故事", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item2_tv_title)).getText().toString());
        assertEquals(NewsItemVideoViewholder.class, list.findViewHolderForAdapterPosition(2).getClass());
        // img_more inside the look page opens the channel manager.
        click(look.getView().findViewById(R.id.img_more));
        assertEquals(ChannelMannergerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void observeAndViewPointPagesShowTheirOwnColumns() {
        open();
        ObserveFragment observe = (ObserveFragment) news.fragments.get(1);
        // The observe list is read after two right taps bring the pager to page 2.
        waitUntil(() -> observe.adapter != null && observe.adapter.getItemCount() == 10);
        click(R.id.img_right);
        click(R.id.img_right);
        View row = observe.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("光明网", ((TextView) row.findViewById(R.id.observer_tv_netType)).getText().toString());
        // An observe row opens article 101, and a person row on the view-point page opens the
        // person detail screen.
        row.performClick();
        assertOpens(next(), InfoMationDetailActivity.class, 101);
        ViewPointFragment points = (ViewPointFragment) news.fragments.get(2);
        waitUntil(() -> points.adapter != null && points.adapter.getItemCount() == 3);
        View person = points.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李华", ((TextView) person.findViewById(R.id.tv_userName_point)).getText().toString());
        assertEquals("文化学者", ((TextView) person.findViewById(R.id.tv_userDescription_point)).getText().toString());
        person.performClick();
        assertEquals(ViewPointPeopleDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aViewPointRowRecycledFromAnOpinionToAPersonShowsTheRankAgain() {
        open();
        click(R.id.img_right);
        click(R.id.img_right);
        ViewPointFragment points = (ViewPointFragment) news.fragments.get(2);
        waitUntil(() -> points.adapter != null && points.adapter.getItemCount() == 3);
        // Scrolls first so that position 2 has a holder to read.
        points.recyclerView.scrollToPosition(2);
        waitUntil(() -> points.recyclerView.findViewHolderForAdapterPosition(2) != null);
        RecyclerView.ViewHolder row = points.recyclerView.findViewHolderForAdapterPosition(2); // an opinion: no rank
        TextView rank = row.itemView.findViewById(R.id.tv_userDescription_point);
        assertEquals(View.GONE, rank.getVisibility());
        points.adapter.bindViewHolder(row, 0); // as the list does when it reuses the row for a person
        // Binding the opinion's holder to position 0 must set the description and make it visible
        // again, so the binder has to restore visibility on each bind, not only hide it.
        assertEquals("文化学者", rank.getText().toString());
        assertEquals(View.VISIBLE, rank.getVisibility());
    }
}
