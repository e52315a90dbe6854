/*
 * Drives the search screens under Robolectric against the test server. It covers the search page
 * with its hot list, its kept history and its refusal of empty input, then the result screen,
 * whose five tabs re-run the search when new text is submitted, then the hot-search ranking list.
 * Two static helpers let each test compare a tab with one string: one picks a result tab by its
 * position, and the other joins the ids of that tab's items. The first test relies on the history
 * written by its own earlier search when it builds a second SearchActivity.
 */
package com.quarebex.culture;

import static com.quarebex.culture.CultureTest.click;
import static com.quarebex.culture.CultureTest.loaded;
import static com.quarebex.culture.CultureTest.row;
import static com.quarebex.culture.CultureTest.started;
import static com.quarebex.culture.CultureTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.NewsRecommendBean;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.search.activity.HotSearchListActivity;
import com.quarebex.ui.search.activity.SearchActivity;
import com.quarebex.ui.search.activity.SearchResultActivity;
import com.quarebex.ui.search.fragment.SearchFragment;
import com.quarebex.ui.search.fragment.SearchResultFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import function.enums.PageType;
import function.widget.ListRefreshState;
import history.SearchHistoryManager;

public class SearchTest extends ServerTest {

    /**
     * Selects pager page index, then scans the activity's fragments for the SearchResultFragment
     * whose pageType is index places after 搜索_综合 in PageType's declaration order; for example,
     * index 2 matches the constant two ordinals past 搜索_综合. This only works if the result types
     * are declared one after another starting at 搜索_综合, and if every fragment in the manager is a
     * SearchResultFragment, since each one is cast before its type is read.
     */
    static SearchResultFragment tab(SearchResultActivity activity, int index) {
        activity.viewPager.setCurrentItem(index);
        // Lets the page switch settle, so that the fragment for a tab shown for the first time
        // exists before the manager is scanned.
        waitUntil(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (((SearchResultFragment) f).pageType == PageType.values()[PageType.搜索_综合.ordinal() + index]) {
                return (SearchResultFragment) f;
            }
        }
        // Reached when no attached fragment carries the expected page type, for example a tab the
        // pager has not created.
        throw new AssertionError("no tab " + index);
    }

    /**
     * Joins the item ids, not the titles, with single spaces and casts each item to
     * NewsRecommendBean. trim drops the trailing space, so three items give "115 116 123" and an
     * empty list gives "".
     */
    static String titles(SearchResultFragment tab) {
        StringBuilder out = new StringBuilder();
        for (Object item : tab.dataList) {
            out.append(((NewsRecommendBean) item).getId()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void searchScreenShowsHotSearchesKeepsHistoryAndOpensResults() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        SearchFragment page = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The hot list counts as ready only once its adapter holds ten rows. The first row's title
        // is prefixed with its rank and two spaces.
        waitUntil(() -> page.hotList.getAdapter() != null && page.hotList.getAdapter().getItemCount() == 10);
        assertEquals("1  故宫博物院推出夏季夜游线路", text(row(page.hotList, 0), R.id.tv_title));
        click(row(page.hotList, 0));
        // A hot-search row opens the article detail and passes the item id in the "keyword" extra.
        assertEquals(101, started(activity, InfoMationDetailActivity.class).getIntExtra("keyword", 0));
        click(activity.findViewById(R.id.tv_more));
        started(activity, HotSearchListActivity.class);

        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // empty input is refused
        waitUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        // The refused search starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        page.etSearch.setText("旅游");
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("旅游", started(activity, SearchResultActivity.class).getStringExtra("keyword"));
        // One accepted search adds one row to the history list of the page that is already
        // showing.
        assertEquals(1, page.historyList.getAdapter().getItemCount());

        // A newly built SearchActivity reads the stored history, so its first row is the keyword
        // searched above.
        SearchFragment again = (SearchFragment) Robolectric.setupActivity(SearchActivity.class)
                .getSupportFragmentManager().getFragments().get(0);
        assertEquals("旅游", text(row(again.historyList, 0), R.id.tv_title)); // kept on the device
        click(row(again.historyList, 0));
        assertEquals("旅游", started(again.getActivity(), SearchResultActivity.class).getStringExtra("keyword"));

        click(again.getView().findViewById(R.id.tv_cancel)); // closes every search screen
        // Cancelling on the second screen also finishes the first SearchActivity.
        assertTrue(activity.isFinishing());
        assertTrue(again.getActivity().isFinishing());
    }

    @Test
    public void resultsScreenSearchesTheTypedTextAgainAndRefusesEmptyInput() {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra("keyword", "旅游")).setup().get();
        // Five result tabs; while the field holds a keyword, the right-hand button reads 搜索.
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        assertEquals("搜索", activity.tvSearch.getText().toString());
        SearchResultFragment all = tab(activity, 0);
        loaded(all, 3);
        assertEquals("115 116 123", titles(all));

        activity.etSearch.setText("故宫");
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Submitting new text reloads the tab that is already showing: the same fragment object
        // now lists ids 101 and 131.
        waitUntil(() -> "101 131".equals(titles(all)));
        // The keyword searched last heads the stored history.
        assertEquals("故宫", SearchHistoryManager.getInstance().getList().get(0).getKeyword());
        SearchResultFragment culture = tab(activity, 2); // a tab first shown after the new search
        loaded(culture, 1);
        assertEquals("101", titles(culture));
        SearchResultFragment video = tab(activity, 3);
        // The video tab loads with no items for this keyword.
        loaded(video, 0);
        SearchResultFragment special = tab(activity, 4);
        loaded(special, 1);
        assertEquals("131", titles(special));

        activity.etSearch.setText("");
        // Clearing the field turns the button into 取消, and a tap on it then finishes the screen.
        assertEquals("取消", activity.tvSearch.getText().toString());
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
        // The refused empty search leaves the history size at one.
        assertEquals(1, SearchHistoryManager.getInstance().getList().size());
        click(activity.tvSearch); // 取消
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hotSearchRankingPagesMarksTheTopThreeAndOpensDetail() {
        HotSearchListActivity activity = Robolectric.setupActivity(HotSearchListActivity.class);
        // LS_NO_MORE means every page of the ranking has loaded and no further page will be
        // requested.
        waitUntil(() -> activity.refreshState == ListRefreshState.LS_NO_MORE);
        // Twelve ranked items in all.
        assertEquals(12, activity.dataList.size());
        int red = activity.getResources().getColor(R.color.color_oberseve_red);
        for (int i = 0; i < 4; i++) {
            TextView rank = row(activity.recyclerView, i).findViewById(R.id.tv_possion);
            assertEquals(String.valueOf(i + 1), rank.getText().toString());
            // Ranks 1 to 3 are drawn in color_oberseve_red and rank 4 is not; the loop checks
            // exactly that boundary through i < 3.
            assertEquals(i < 3, rank.getCurrentTextColor() == red);
        }
        View label = row(activity.recyclerView, 1).findViewById(R.id.tv_lable);
        // The second row carries the 新 label.
        assertEquals("新", ((TextView) label).getText().toString());
        assertEquals(View.INVISIBLE, row(activity.recyclerView, 3).findViewById(R.id.tv_lable).getVisibility()); // no type
        click(row(activity.recyclerView, 2));
        // The third row opens the detail for item 103.
        assertEquals(103, started(activity, InfoMationDetailActivity.class).getIntExtra("keyword", 0));
        click(activity.findViewById(R.id.img_back));
        assertTrue(activity.isFinishing());
    }
}
