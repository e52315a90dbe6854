/*
 * Runs three Robolectric checks, all reading data from the test server. The first check opens the
 * category screen, switches category and opens a detail with tabs. In that detail it expands a row
 * and picks a period from a popup. The second check scrolls the detail's app bar halfway and
 * expects the title bar half faded in. The third shows an image popup and closes it with a tap.
 * The static layout and text helpers come from RiskLevelFragmentTest, and waitUntil covers every
 * asynchronous load.
 */
package com.quarebex.risklevel;

import static com.quarebex.risklevel.RiskLevelFragmentTest.layout;
import static com.quarebex.risklevel.RiskLevelFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.XPopup;

import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.ui.risklevel.activity.RiskLevelClassfyActivity;
import com.quarebex.ui.risklevel.activity.RiskLevelDetailActivity;
import com.quarebex.ui.risklevel.fragment.RiskLevelItemFragment;
import com.quarebex.ui.risklevel.popup.ImgPopup;

import function.widget.ListRefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RiskLevelClassfyActivityTest extends ServerTest {

    @Test
    public void classifyListsCategoriesAndOpensTheOlderDetail() {
        // setupActivity takes the activity through create, start and resume, so its views exist
        // before they are looked up.
        RiskLevelClassfyActivity classify = Robolectric.setupActivity(RiskLevelClassfyActivity.class);
        View content = classify.findViewById(android.R.id.content);
        // RecyclerView creates row views only while it is laid out, so getChildAt would give null
        // here without this measure and layout pass.
        layout(content);
        RecyclerView parents = classify.findViewById(R.id.parentRecycleView);
        RecyclerView children = classify.findViewById(R.id.childRecycleView);
        // Six categories are expected, and the first one is selected before any click.
        assertEquals(6, parents.getAdapter().getItemCount());
        assertEquals("文化", text(parents.getChildAt(0), R.id.tv_parent));
        assertTrue(parents.getChildAt(0).findViewById(R.id.ll_layou).isSelected());
        assertEquals("各省文物出圈榜0", text(children.getChildAt(0), R.id.tv_title));
        // The shadow of the drawable reports the resource it was created from, so this checks
        // which mipmap the first row shows, not its pixels.
        assertEquals(R.mipmap.ic_list_1, shadowOf(((ImageView) children.getChildAt(0).findViewById(R.id.img_main))
                .getDrawable()).getCreatedFromResId());
        // A category click reloads the child list, so a second layout is needed before the new
        // rows can be read.
        parents.getChildAt(1).performClick();
        layout(content);
        assertTrue(parents.getChildAt(1).findViewById(R.id.ll_layou).isSelected());
        // Selection is exclusive: selecting the second category clears the first.
        assertEquals(false, parents.getChildAt(0).findViewById(R.id.ll_layou).isSelected());
        assertEquals("旅游5", text(children.getChildAt(5), R.id.tv_title));
        assertEquals(R.mipmap.ic_list_4, shadowOf(((ImageView) children.getChildAt(3).findViewById(R.id.img_main))
                .getDrawable()).getCreatedFromResId());
        children.getChildAt(2).performClick();
        // getNextStartedActivity hands back the Intent that the row click started without
        // launching anything, so the test builds the detail itself.
        Intent started = shadowOf(classify).getNextStartedActivity();
        assertEquals(RiskLevelDetailActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent gives the detail the same extras that the row click
        // put in.
        RiskLevelDetailActivity detail = Robolectric.buildActivity(RiskLevelDetailActivity.class, started).setup().get();
        layout(detail.findViewById(android.R.id.content));
        assertEquals(5, detail.pagerTabLayout.getTabCount());
        assertEquals("网媒", detail.pagerTabLayout.getTabAt(4).getText());
        // The first fragment in the manager is taken as the first tab's page.
        RiskLevelItemFragment page = (RiskLevelItemFragment) detail.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> page.refreshState == ListRefreshState.LS_NO_MORE); // the rows' end asks for a page that brings none
        // Nine rows are loaded in all before the list reports that it has no more.
        assertEquals(9, page.adapter.getItemCount());
        View row = page.recyclerView.getChildAt(0);
        assertEquals("武汉市0", text(row, R.id.tv_city));
        // Clicking a row expands it, so row 0 is looked up again after layout to find its now
        // visible child list.
        row.performClick();
        layout(detail.findViewById(android.R.id.content));
        RecyclerView entries = page.recyclerView.getChildAt(0).findViewById(R.id.child_recycle);
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertEquals("微博指数2", text(entries.getChildAt(2), R.id.tv_title));
        ViewGroup tags = detail.findViewById(R.id.tag_cloudLayout);
        assertEquals("旅游", text(tags.getChildAt(1), R.id.tv_lable));

        ViewGroup screen = detail.findViewById(android.R.id.content);
        TextView select = detail.findViewById(R.id.tv_select);
        select.performClick();
        // The period popup is read as the content view's last child, because a popup's show() adds
        // its layer there.
        View pop = screen.getChildAt(screen.getChildCount() - 1);
        // The list of periods fills only after a load, so the test waits until it has any child.
        waitUntil(() -> ((ViewGroup) pop.findViewById(R.id.ll_list)).getChildCount() > 0);
        ViewGroup periods = pop.findViewById(R.id.ll_list);
        assertEquals(6, periods.getChildCount());
        assertEquals("旅游影响力榜 第1期", ((TextView) periods.getChildAt(2)).getText());
        periods.getChildAt(2).performClick();
        assertEquals("旅游影响力榜 第1期", select.getText());
        // Picking a period writes its label into tv_select and dismisses the popup, and dismissal
        // removes the layer from its parent.
        assertEquals(null, pop.getParent());
    }

    @Test
    public void titleBarFadesInAsTheAppBarCollapses() {
        RiskLevelDetailActivity detail = Robolectric.setupActivity(RiskLevelDetailActivity.class);
        layout(detail.findViewById(android.R.id.content));
        AppBarLayout appBar = detail.findViewById(R.id.appBar);
        CoordinatorLayout parent = (CoordinatorLayout) appBar.getParent();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
        // Half of the total scroll range, fed as a pre-scroll through the app bar's own behavior,
        // collapses the bar halfway.
        int half = appBar.getTotalScrollRange() / 2;
        behavior.onNestedPreScroll(parent, appBar, detail.viewPager, 0, half, new int[2], ViewCompat.TYPE_TOUCH);
        // The real title bar's alpha follows the collapsed fraction, so 0.5 is expected; the 0.02
        // tolerance allows for whole-pixel offsets.
        assertEquals(0.5f, detail.findViewById(R.id.rl_bar_real).getAlpha(), 0.02f);
    }

    @Test
    public void imagePopupShowsTheImageAndClosesOnTap() {
        RiskLevelClassfyActivity activity = Robolectric.setupActivity(RiskLevelClassfyActivity.class);
        // The image URL sits under the same base URL that the app's requests use.
        ImgPopup popup = new ImgPopup(activity, com.quarebex.http.HttpConfig.getBaseUrl() + "img/a.png");
        new XPopup.Builder(activity).asCustom(popup).show();
        // The picture is loaded asynchronously, so the tap waits until a drawable is set.
        waitUntil(() -> popup.imgBig.getDrawable() != null);
        popup.imgBig.performClick();
        // A tap on the big image dismisses the popup, which leaves it with no parent.
        assertEquals(null, popup.getParent());
    }
}
