/*
 * Sets up the main screen by building the five top-level pages once, making one equal-width text
 * tab per title and showing page 0. Selecting a tab calls showPage, which hides the old fragment
 * and then shows the new one, adding it the first time. It then updates the 文旅 bar, the pages'
 * visibility hints and the tabs' selected state. current holds the visible index between calls.
 */
package com.quarebex;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quarebex.ui.culture.activity.CultureListActivity;
import com.quarebex.ui.culture.fragment.CultureChoicenessFragment;
import com.quarebex.ui.live.fragment.NewsLivingFragment;
import com.quarebex.ui.mine.fragment.MineFragment;
import com.quarebex.ui.news.NewsFragment;
import com.quarebex.ui.risklevel.fragment.RiskLevelFragment;

import function.enums.PageType;

/**
 * The launcher: hosts the top-level pages that nothing else creates, one tab each, and switches between them.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tab i opens pages[i], so titles and pages must stay in the same order; showPage treats index
     * 2 as the 文旅 page.
     */
    private final String[] titles = {"新闻", "直播", "文旅", "风险等级", "我的"};
    private Fragment[] pages;
    /**
     * -1 means no page is shown yet, so the first showPage hides nothing and only adds.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each fragment is added on its first selection and after that is only hidden or shown, so
        // it keeps its views and state across tab switches.
        pages = new Fragment[]{new NewsFragment(), new NewsLivingFragment(),
                CultureChoicenessFragment.newInstanceWithType(PageType.文旅号_精选, 0), new RiskLevelFragment(), new MineFragment()};
        LinearLayout tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_text_state));
            tab.setOnClickListener(v -> showPage(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        findViewById(R.id.main_culture_columns).setOnClickListener(v -> startActivity(new Intent(this, CultureListActivity.class)));
        if (pages.length > 0) {
            showPage(0);
        }
    }

    public void showPage(int index) {
        // Reselecting the current tab does nothing: no transaction, no hint change.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index].isAdded()) {
            transaction.show(pages[index]);
        } else {
            transaction.add(R.id.main_content, pages[index]);
        }
        // commitNow applies the hide and show at once, before the bar and tabs below change.
        transaction.commitNow();
        // The 文旅 page has no title bar of its own: the launcher's opens the culture columns.
        findViewById(R.id.main_culture_bar).setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // Like a pager host, tell the pages which one the user sees.
        if (current >= 0) {
            pages[current].setUserVisibleHint(false);
        }
        pages[index].setUserVisibleHint(true);
        LinearLayout tabs = findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
        // current changes last, so the code above can still reach the previous page.
        current = index;
    }
}
