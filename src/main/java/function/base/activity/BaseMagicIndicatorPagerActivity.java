/*
 * Replaces the default title of each tab with a centered TextView once the parent has built the
 * pager and tabs. One ColorStateList serves all titles: the selected state picks colorPrimary, and
 * the empty state set matches every other state.
 */
package function.base.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.quarebex.R;

/**
 * A tab pager whose tab titles are text of getTitleTextSize (sp) in getNormalTitleColor, and
 * colorPrimary while selected.
 */
public abstract class BaseMagicIndicatorPagerActivity extends BaseTabPagerActivity {

    public abstract float getTitleTextSize();

    public abstract int getNormalTitleColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because pagerTabLayout and its tabs exist only after
        // BaseTabPagerActivity.onCreate has set the adapter and called setupWithViewPager.
        super.onCreate(savedInstanceState);
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(this, R.color.colorPrimary), getNormalTitleColor()});
        for (int i = 0; i < pagerTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = pagerTabLayout.getTabAt(i);
            TextView title = new TextView(this);
            title.setGravity(Gravity.CENTER);
            title.setText(tab.getText());
            // setTextSize(float) reads the value as sp.
            title.setTextSize(getTitleTextSize());
            title.setTextColor(colors);
            tab.setCustomView(title);
        }
    }
}
