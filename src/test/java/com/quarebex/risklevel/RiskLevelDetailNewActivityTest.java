package com.quarebex.risklevel;

import static com.quarebex.risklevel.RiskLevelFragmentTest.layout;
import static com.quarebex.risklevel.RiskLevelFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RiskLevelDetailNewActivityTest extends ServerTest {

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
        assertEquals("第2期 2024-05-01～2024-05-30", detail.tvTime.getText());
        RecyclerView rows = detail.base_recycle_view;
        assertEquals(5, rows.getAdapter().getItemCount());
        View row = rows.getChildAt(0);
        assertEquals("杭州市", text(row, R.id.tv_city));
        assertEquals("978", text(row, R.id.tv_lableText));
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
        detail.tvTime.performClick();
        waitUntil(() -> detail.pickerView != null);
        NumberPicker wheel = (NumberPicker) ((android.view.ViewGroup) detail.findViewById(R.id.optionspicker)).getChildAt(0);
        assertEquals(1, wheel.getValue());
        System.out.println(java.util.Arrays.toString(wheel.getDisplayedValues()));
        wheel.setValue(0);
        detail.findViewById(R.id.tv_finish).performClick();
        waitUntil(() -> "第1期".contentEquals(detail.tvQs.getText()));
        layout(detail.findViewById(android.R.id.content));
        assertEquals("第1期 2024-04-01～2024-04-30", detail.tvTime.getText());
        assertEquals("西安市", text(detail.base_recycle_view.getChildAt(0), R.id.tv_city));
        assertEquals(null, detail.findViewById(R.id.tv_finish));
    }
}
