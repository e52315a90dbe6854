/*
 * Opens the new ranking detail with a "keyword" extra naming a top uuid. It checks the header,
 * rows that expand and collapse one by one, and the period picker reloading the page. It also
 * covers a period with no entries, an unknown ranking, and the date text when parts of a period
 * are missing. Most checks go through the open helper, which waits for the adapter and lays the
 * screen out before any row is read.
 */
package com.quarebex.risklevel;

import static com.quarebex.risklevel.RiskLevelFragmentTest.layout;
import static com.quarebex.risklevel.RiskLevelFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.RiskDetailBean;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import utils.JsonUtils;

public class RiskLevelDetailNewActivityTest extends ServerTest {

    /**
     * Waits for the adapter because the rows arrive asynchronously, then lays out so that row
     * views exist. The keyword must name a known ranking, or the wait would not end.
     */
    private RiskLevelDetailNewActivity open(String topUuid) {
        RiskLevelDetailNewActivity detail = Robolectric.buildActivity(RiskLevelDetailNewActivity.class,
                new Intent().putExtra("keyword", topUuid)).setup().get();
        waitUntil(() -> detail.adapter != null);
        layout(detail.findViewById(android.R.id.content));
        return detail;
    }

    @Test
    public void detailShowsTheHeaderAndRowsThatExpand() {
        RiskLevelDetailNewActivity detail = open("top-1-2");
        assertEquals("文化影响力榜", detail.tvTitle.getText());
        assertEquals("14690", detail.tvLookNum.getText());
        assertEquals("390", detail.tvShareNum.getText());
        assertEquals("第2期", detail.tvQs.getText());
        // The time text is the period label, a space, then start and end dates joined by ～.
        assertEquals("第2期 2024-05-01～2024-05-30", detail.tvTime.getText());
        RecyclerView rows = detail.base_recycle_view;
        assertEquals(5, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("杭州市", text(row, R.id.tv_city));
        assertEquals("978", text(row, R.id.tv_lableText));
        // Every row starts collapsed with its child list gone.
        assertEquals(View.GONE, row.findViewById(R.id.child_recycle).getVisibility());
        row.performClick();
        layout(detail.findViewById(android.R.id.content));
        RecyclerView child = rows.getChildAt(0).findViewById(R.id.child_recycle);
        assertEquals(View.VISIBLE, child.getVisibility());
        assertEquals("传播指数", text(child.getChildAt(0), R.id.tv_title));
        assertEquals("90", text(child.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void pickingAPeriodReloadsTheRows() {
        RiskLevelDetailNewActivity detail = open("top-1-2");
        // Tapping the time text opens the period picker, and pickerView is set only once the list
        // of periods has loaded.
        detail.tvTime.performClick();
        waitUntil(() -> detail.pickerView != null);
        // The first child of the optionspicker view is taken as the wheel of periods.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) detail.findViewById(R.id.optionspicker)).getChildAt(0);
        // The wheel starts on the current period, 第2期 at index 1; index 0 holds 第1期.
        assertEquals(1, wheel.getValue());
        assertEquals("第1期 2024-04-01～2024-04-30", wheel.getDisplayedValues()[0]);
        // Moving the wheel to 0 and pressing finish selects the first period, which is reloaded
        // asynchronously.
        wheel.setValue(0);
        detail.findViewById(R.id.tv_finish).performClick();
        // The header updates only after the reload, so the wait keys on the period label.
        waitUntil(() -> "第1期".contentEquals(detail.tvQs.getText()));
        layout(detail.findViewById(android.R.id.content));
        assertEquals("第1期 2024-04-01～2024-04-30", detail.tvTime.getText());
        assertEquals("西安市", text(detail.base_recycle_view.getChildAt(0), R.id.tv_city));
        // Finishing removes the picker from the screen.
        assertEquals(null, detail.findViewById(R.id.tv_finish));
        waitUntil(() -> true); // ButterKnife takes one click per frame
        detail.tvTime.performClick();
        waitUntil(() -> detail.findViewById(R.id.optionspicker) != null);
        // Reopened, the picker starts at the period now shown, index 0, not the one it first
        // opened on.
        assertEquals(0, ((NumberPicker) ((ViewGroup) detail.findViewById(R.id.optionspicker)).getChildAt(0)).getValue());
    }

    @Test
    public void aPeriodWithoutEntriesShowsNoRows() throws Exception {
        server.table("tops").getJSONObject(0).remove("topListDetails"); // top-1-1 is not ranked yet
        RiskLevelDetailNewActivity detail = open("top-1-2");
        detail.tvTime.performClick();
        waitUntil(() -> detail.pickerView != null);
        ((NumberPicker) ((ViewGroup) detail.findViewById(R.id.optionspicker)).getChildAt(0)).setValue(0);
        detail.findViewById(R.id.tv_finish).performClick();
        waitUntil(() -> "第1期".contentEquals(detail.tvQs.getText()));
        // With no entries for the chosen period, the list shows zero rows and does not keep the
        // previous period's rows.
        assertEquals(0, detail.base_recycle_view.getAdapter().getItemCount());
    }

    @Test
    public void unknownRankingShowsNothingAndOffersNoPeriods() {
        // open is not used here, because for an unknown keyword the adapter stays null and its
        // wait would not end.
        RiskLevelDetailNewActivity detail = Robolectric.buildActivity(RiskLevelDetailNewActivity.class,
                new Intent().putExtra("keyword", "none")).setup().get();
        // As with the ButterKnife note further down, this lets one frame pass, so the load and the
        // click are handled before the checks.
        waitUntil(() -> true);
        detail.tvTime.performClick();
        waitUntil(() -> true);
        assertEquals("", detail.tvTitle.getText().toString());
        assertEquals(null, detail.adapter);
        // An unknown ranking leaves the title empty, sets no adapter and opens no picker.
        assertEquals(null, detail.pickerView);
    }

    @Test
    public void rowsOpenAndCloseEachOnItsOwn() {
        RiskLevelDetailNewActivity detail = open("top-2-1");
        RecyclerView rows = detail.base_recycle_view;
        // Opening row 0, opening row 2 and then closing row 0 shows that each tap toggles only its
        // own row.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        rows.getChildAt(0).performClick();
        layout(detail.findViewById(android.R.id.content));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.child_recycle).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.child_recycle).getVisibility());
        // An expanded row takes the window_background colour, while a collapsed row returns to
        // white.
        assertEquals(detail.getResources().getColor(R.color.window_background),
                ((ColorDrawable) rows.getChildAt(2).findViewById(R.id.ll_parent).getBackground()).getColor());
        assertEquals(detail.getResources().getColor(R.color.white),
                ((ColorDrawable) rows.getChildAt(0).findViewById(R.id.ll_parent).getBackground()).getColor());
    }

    @Test
    public void dateTextLeavesOutMissingParts() throws Exception {
        RiskLevelDetailNewActivity detail = open("top-1-2");
        // Period number 3 gives periodIndex 2. With no start date, nothing is written before ～.
        detail.updateHeader(JsonUtils.fromJson(new JSONObject("{topPeriodsNumber:3,topEndDate:'2024-06-30'}"), RiskDetailBean.class));
        assertEquals("第3期 ～2024-06-30", detail.tvTime.getText());
        assertEquals(2, detail.periodIndex);
        // A bean with no period number shows 第0期 and a look count of "0", yet periodIndex stays 2.
        detail.updateHeader(JsonUtils.fromJson(new JSONObject("{topStartDate:'2024-06-01'}"), RiskDetailBean.class));
        assertEquals("第0期 2024-06-01～", detail.tvTime.getText());
        assertEquals("0", detail.tvLookNum.getText());
        assertEquals(2, detail.periodIndex);
        server.table("tops").getJSONObject(0).remove("topStartDate"); // top-1-1 in the period picker
        detail.tvTime.performClick();
        waitUntil(() -> detail.pickerView != null);
        NumberPicker wheel = (NumberPicker) ((ViewGroup) detail.findViewById(R.id.optionspicker)).getChildAt(0);
        // The picker's entries use the same date format, so 第1期 without its start date reads "第1期
        // ～2024-04-30".
        assertEquals("第1期 ～2024-04-30", wheel.getDisplayedValues()[0]);
    }
}
