package com.quarebex;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsOneTabPerPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        LinearLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(0, tabs.getChildCount());
    }
}
