package function.base.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarebex.R;

import function.base.activity.BaseTabPagerActivity;

import java.util.ArrayList;

/**
 * A page whose layout holds a ViewPager (viewPager) and its tabs (tabLayout, see
 * base_tab_pager): once the view is created the pager shows getFragments, tab i titled
 * getTitles()[i].
 */
public abstract class BaseTabPagerFragment extends BaseFragment {

    public ViewPager viewPager;
    public TabLayout pagerTabLayout;

    public abstract ArrayList<Fragment> getFragments();

    public abstract String[] getTitles();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
        pagerTabLayout = view.findViewById(R.id.tabLayout);
        viewPager.setAdapter(new BaseTabPagerActivity.TabPagerAdapter(getChildFragmentManager(), getFragments(), getTitles()));
        pagerTabLayout.setupWithViewPager(viewPager);
        refreshTabLayout(pagerTabLayout);
    }

    /**
     * Sets the current page's tab title in bold and the others in plain text.
     */
    public void refreshTabLayout(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            SpannableString title = new SpannableString(tab.getText().toString());
            if (i == viewPager.getCurrentItem()) {
                title.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
            }
            tab.setText(title);
        }
    }
}
