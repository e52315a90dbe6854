/*
 * Tests the ranking tab of MainActivity. It checks a three-page banner and a list of ranking types
 * that expand to show entries. Banner pages, rows and the "look all" link each start the new
 * detail with the latest period's uuid as the "keyword" extra. Further checks cover the search and
 * "more" buttons, and a failed load followed by a reload. The static text and layout helpers here
 * also serve the other ranking tests.
 */
package com.quarebex.risklevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.http.HttpConfig;
import com.quarebex.ui.risklevel.activity.RiskLevelClassfyActivity;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;
import com.quarebex.ui.risklevel.fragment.RiskLevelFragment;
import com.quarebex.ui.search.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RiskLevelFragmentTest extends ServerTest {

    @Test
    public void tabShowsBannerAndRankingsThatExpandAndOpenTheDetail() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RiskLevelFragment tab = openTab(main);
        // The list adapter and the banner's pager adapter are both filled from server data, so the
        // test waits for both.
        waitUntil(() -> tab.recycle != null && tab.recycle.getAdapter() != null
                && tab.xbanner.getViewPager().getAdapter() != null);
        layout(tab.getView());
        // latest period of each of the three ranking types
        assertEquals(3, tab.xbanner.getViewPager().getAdapter().getCount());
        View page = tab.xbanner.getViewPager().getChildAt(0);
        assertEquals("文化影响力榜", text(page, R.id.banner_tip));
        page.performClick();
        // A banner page opens the latest period of the first ranking type, top-1-2.
        assertDetail(main, "top-1-2");

        RecyclerView list = tab.recycle;
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("旅游影响力榜", text(row, R.id.tv_title));
        // A row's period label is the year followed by 第N期.
        assertEquals("2024年 第2期", text(row, R.id.tv_open));
        assertEquals(View.GONE, row.findViewById(R.id.recycleView).getVisibility());
        // ll_open toggles the row, and the row is looked up again after layout because binding may
        // have replaced its view.
        row.findViewById(R.id.ll_open).performClick();
        layout(tab.getView());
        row = list.getChildAt(1);
        RecyclerView entries = row.findViewById(R.id.recycleView);
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertTrue(row.findViewById(R.id.img_open).isSelected());
        assertEquals(5, entries.getAdapter().getItemCount());
        assertEquals("杭州市", text(entries.getChildAt(0), R.id.tv_city));
        // Expanding row 1 leaves row 0 collapsed.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.recycleView).getVisibility());
        row.findViewById(R.id.tv_lookAll).performClick();
        // Both "look all" and a tap on the row open the latest period of the second type, top-2-2.
        assertDetail(main, "top-2-2");
        row.performClick();
        assertDetail(main, "top-2-2");
        row.findViewById(R.id.ll_open).performClick();
        layout(tab.getView());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.recycleView).getVisibility());
        // Collapsing hides the "look all" link along with the entries.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_lookAll).getVisibility());

        tab.getView().findViewById(R.id.img_search).performClick();
        // Each call to getNextStartedActivity consumes one started intent, so the two buttons are
        // checked in order.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> true); // ButterKnife takes one click per frame
        tab.getView().findViewById(R.id.tv_more).performClick();
        assertEquals(RiskLevelClassfyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsTheReloadPanelAndReloadBringsTheListBack() {
        String base = HttpConfig.getBaseUrl();
        // The base URL is saved and pointed at port 1 on the loopback address, where the load is
        // expected to fail.
        HttpConfig.setBaseUrl("http://127.0.0.1:1/");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RiskLevelFragment tab = openTab(main);
        // A failed load shows the empty panel and hides the scroll view.
        waitUntil(() -> tab.llRiskEmpty != null && tab.llRiskEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.nestedScrollView.getVisibility());
        HttpConfig.setBaseUrl(base);
        // Reload runs with the restored base URL and brings back all three rows.
        tab.getView().findViewById(R.id.tv_reload).performClick();
        waitUntil(() -> tab.recycle.getAdapter() != null);
        assertEquals(View.VISIBLE, tab.nestedScrollView.getVisibility());
        assertEquals(View.GONE, tab.llRiskEmpty.getVisibility());
        assertEquals(3, tab.recycle.getAdapter().getItemCount());
    }

    /**
     * Taps index 3 of main_tabs, then finds the tab's fragment by type; get() throws if no such
     * fragment has been added.
     */
    private static RiskLevelFragment openTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(3).performClick();
        return (RiskLevelFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RiskLevelFragment).findFirst().get();
    }

    private static void assertDetail(Activity main, String topUuid) {
        // Consumes the next started intent, so repeated calls check successive starts.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(RiskLevelDetailNewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(topUuid, started.getStringExtra("keyword"));
    }

    static CharSequence text(View parent, int id) {
        // Throws if the id is missing in parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText();
    }

    static void layout(View v) {
        // Measures at exactly 1080 px wide and up to 5000 px tall, then lays out at the measured
        // height; the height cap bounds how many rows a RecyclerView creates.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }
}
