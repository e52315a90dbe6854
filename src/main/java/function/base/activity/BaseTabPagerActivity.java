/*
 * Builds a tab pager on top of BaseActivity. onCreate first lets BaseActivity set the layout and
 * run initView and initData, then finds viewPager and tabLayout, gives the pager a TabPagerAdapter
 * over getFragments and getTitles, and links the tabs to the pager. A subclass's initView and
 * initData therefore run while viewPager and pagerTabLayout are still null.
 */
package function.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarebex.R;

import java.util.ArrayList;

/**
 * A screen whose layout holds a ViewPager (viewPager) and its tabs (tabLayout, see
 * base_tab_pager): after onCreate the pager shows getFragments, tab i titled getTitles()[i].
 */
public abstract class BaseTabPagerActivity extends BaseActivity {

    public ViewPager viewPager;
    public TabLayout pagerTabLayout;

    public abstract ArrayList<Fragment> getFragments();

    public abstract String[] getTitles();

    /**
     * Background of the pages; 0 for none.
     */
    public int getBackgroundColorResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.viewPager);
        pagerTabLayout = findViewById(R.id.tabLayout);
        // With the default 0, setBackgroundResource clears the background instead of setting one.
        viewPager.setBackgroundResource(getBackgroundColorResId());
        // getTitles needs at least as many entries as getFragments has, or getPageTitle reads past
        // the end of the array.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), getFragments(), getTitles()));
        pagerTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Pages and titles for a ViewPager.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<Fragment> fragments;
        private final String[] titles;

        @SuppressWarnings("deprecation")
        public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
