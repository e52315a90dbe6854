/*
 * Opens article and video detail screens under Robolectric, with an id and page type in the
 * intent, and checks what they draw and how they react to taps. Popups such as the comment bar and
 * the share sheet are found as the last child of the content view. The like is tried both before
 * and after login, since logged out it must lead to the login screen instead. A report sent from
 * an article's share popup is checked in the server's complaints table.
 */
package com.quarebex.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.pop.CommentPop;
import com.quarebex.pop.SharePop;
import com.quarebex.ui.culture.fragment.CultureChoicenessFragment;
import com.quarebex.ui.mine.ReportActivity;
import com.quarebex.ui.mine.activity.LoginActivity;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import function.enums.PageType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Article and video detail for an id and page type: content, like, comments, follow and share. */
public class DetailTest extends ServerTest {

    /**
     * Passes the id as the keyword extra and the page type as pageType, and waits for the screen's
     * detail to load before returning.
     */
    private static <T extends InfoMationDetailActivity> T open(Class<T> cls, int id, int pageType) {
        T a = Robolectric.buildActivity(cls, new Intent().putExtra("keyword", id).putExtra("pageType", pageType)).setup().get();
        waitUntil(() -> a.detail != null);
        return a;
    }

    private static View top(InfoMationDetailActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The last child of the content frame is the view added most recently, which is where the
        // tests expect a popup to appear.
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static void click(View view) {
        view.performClick();
        waitUntil(() -> true);
    }

    /** Opens the comment bar from et_elv and sends text through it. */
    public static void comment(InfoMationDetailActivity a, String text) {
        click(a.etElv);
        // The cast fails if tapping et_elv did not put a CommentPop on top.
        CommentPop pop = (CommentPop) top(a);
        ((EditText) pop.findViewById(R.id.et_comment)).setText(text);
        click(pop.findViewById(R.id.tv_send));
    }

    @Test
    public void articleShowsItsContentAndTakesLikeCommentFollowAndShare() {
        // Page type 文旅号详情 shows the account header and hides the special block; with no comments
        // yet, the empty-comment label is visible.
        InfoMationDetailActivity a = open(InfoMationDetailActivity.class, 102, PageType.文旅号详情.getValue());
        assertEquals("故宫博物院", a.tvCultureDetailName.getText().toString());
        assertEquals(View.VISIBLE, a.rlCultureDetail.getVisibility());
        assertEquals(View.GONE, a.llSpecialDetail.getVisibility());
        assertEquals(View.VISIBLE, a.tv_noElvNum.getVisibility());
        assertEquals(3, a.bottomRecycleview.getAdapter().getItemCount());
        // Liking while logged out must start the login screen; after login a second tap selects
        // the icon once the server has answered.
        click(a.imgZan);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        login("13800138000");
        click(a.imgZan);
        waitUntil(() -> a.imgZan.isSelected());
        // One posted comment fills the list and hides the empty-comment label.
        comment(a, "好文章");
        waitUntil(() -> a.comments.size() == 1);
        assertEquals("好文章", ((TextView) a.elvRecycleview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, a.tv_noElvNum.getVisibility());
        // The account starts as followed, so one tap switches it to unfollowed.
        assertEquals("已关注", a.tvCultureDetailAttention.getText().toString());
        click(a.tvCultureDetailAttention);
        waitUntil(() -> "+关注".equals(a.tvCultureDetailAttention.getText().toString()));
        click(a.findViewById(R.id.img_share));
        assertTrue(top(a) instanceof SharePop);
    }

    @Test
    public void videoDetailShowsItsVideoAndPlaysItAndTakesComments() {
        VideoDetailActivity a = open(VideoDetailActivity.class, 104, 0);
        // Spaces are removed from the drawn title before it is compared with the detail's title.
        assertEquals(a.detail.optString("title"), a.tvVideoTitle.getText().toString().replace(" ", ""));
        String url = a.detail.optString("videoUpload");
        // Registers a 1000 ms duration with no preparation delay for the video URL, because the
        // shadow MediaPlayer needs media info for a data source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(a.mainFrameLayout);
        // The player's mUrl field is read by reflection to confirm it received the detail's URL;
        // the check then accepts either playing or any play state above 0.
        assertEquals(url, ReflectionHelpers.getField(a.videoView, "mUrl"));
        assertTrue(a.videoView.isPlaying() || a.videoView.getCurrentPlayState() > 0);
        login("13800138000");
        comment(a, "好看");
        waitUntil(() -> a.comments.size() == 3); // after the seed user's two
    }

    @Test
    public void reportFromAnArticleIsStoredByTheServer() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 2 of the main tabs shows the culture page; the loop keeps the last
        // CultureChoicenessFragment it finds among the fragments.
        click(((ViewGroup) main.findViewById(R.id.main_tabs)).getChildAt(2));
        CultureChoicenessFragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CultureChoicenessFragment) page = (CultureChoicenessFragment) f;
        }
        RecyclerView rows = page.recyclerView;
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // The detail is built from the intent that the first row's tap started.
        InfoMationDetailActivity a = Robolectric.buildActivity(InfoMationDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> a.detail != null);
        // The share popup carries the report entry, and the text sent from the report screen must
        // become the only row of the server's complaints table.
        click(a.findViewById(R.id.img_share));
        View reportEntry = top(a).findViewById(R.id.tv_report);
        assertEquals(View.VISIBLE, reportEntry.getVisibility());
        click(reportEntry);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        report.etInput.setText("标题与内容不符");
        click(report.btnCommit);
        waitUntil(() -> server.table("complaints").length() == 1);
        assertEquals("标题与内容不符", server.table("complaints").optJSONObject(0).optString("content"));
    }
}
