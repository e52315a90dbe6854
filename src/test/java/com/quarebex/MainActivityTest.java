/*
 * Checks that the launcher shows five tabs, and that clicking the last tab brings MineFragment
 * forward and marks that tab selected.
 */
package com.quarebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.quarebex.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    @Test
    public void launcherHostsTheTopLevelPagesAndSwitchesBetweenThem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(4).performClick();
        // With an always-true condition, this just idles the main looper so that the click's
        // posted work runs.
        waitUntil(() -> true);
        // The fragment added last is taken to be the page of the clicked tab.
        MineFragment mine = (MineFragment) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1);
        assertTrue(mine.isVisible());
        assertTrue(tabs.getChildAt(4).isSelected());
    }
}
