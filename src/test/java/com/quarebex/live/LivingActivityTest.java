/*
 * Tests LivingActivity, the live room, opened the way the hub opens it: an Intent carrying the
 * live id under "keyword". Each test builds the room through a shared ActivityController, so that
 * pause, resume and destroy can be driven, then waits for the detail and for the comment tab's
 * first rows. A @Before hook makes every media source stay preparing, so player state changes can
 * be observed without playback; one test replaces this. Timed behaviour is advanced by idling the
 * main looper for a number of seconds, and the test server's tables are edited or the server
 * stopped to change what the room sees.
 */
package com.quarebex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.http.HttpConfig;
import com.quarebex.stub.ApiServer;
import com.quarebex.ui.live.LivingActivity;
import com.quarebex.ui.mine.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import function.base.fragment.RefreshFragment;
import xyz.doikki.videoplayer.player.VideoView;

/** The live room: detail, player, state overlay, timers, synopsis and comment tabs, commenting, sharing. */
public class LivingActivityTest extends ServerTest {

    /**
     * Replaced on each open, so pause and resume act on the room opened last.
     */
    private ActivityController<LivingActivity> controller;

    /** Robolectric's media player knows no stream: every source stays preparing (no playback here). */
    @Before
    public void mediaStaysPreparing() {
        // MediaInfo(1000, -1) gives a 1000 ms duration and a preparation delay of -1, and with a
        // negative delay Robolectric never completes preparation.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
    }

    /** Opens the room as the hub does (the id in "keyword") and waits for its detail and first state poll. */
    private LivingActivity open(int id) {
        // setup() moves the activity through create, start and resume.
        controller = Robolectric.buildActivity(LivingActivity.class, new Intent().putExtra("keyword", id)).setup();
        LivingActivity a = controller.get();
        // tab(a, 1) is the comment list; waiting for its rows as well as liveDetail means the
        // room's first requests have returned.
        waitUntil(() -> a.liveDetail != null && tab(a, 1).dataList.size() > 0);
        return a;
    }

    private static RefreshFragment tab(LivingActivity a, int i) {
        // Index 0 is the synopsis tab and index 1 the comment tab.
        return (RefreshFragment) a.fragments.get(i);
    }

    private static String url(VideoView player) throws Exception {
        // The stream url is held in a private mUrl field of the player's superclass and is read by
        // reflection. getSuperclass expects the field's declaring class to sit exactly one level
        // above the runtime class.
        Field f = player.getClass().getSuperclass().getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(player);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup on top of the screen, or null. */
    private static BasePopupView popup(LivingActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only the last child of the content view is checked, so a popup with another view added
        // after it reads as null.
        View top = content.getChildAt(content.getChildCount() - 1);
        return top instanceof BasePopupView ? (BasePopupView) top : null;
    }

    private void comment(LivingActivity a, String text) {
        // Tapping et_elv opens the comment popup; the text goes into its et_comment field and
        // tv_send posts it. Callers must be logged in, because otherwise popup(a) is null here.
        a.et_elv.performClick();
        ((EditText) popup(a).findViewById(R.id.et_comment)).setText(text);
        popup(a).findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void roomShowsItsDetailGivesThePlayerItsStreamAndFadesTheHeader() throws Exception {
        LivingActivity a = open(1);
        assertEquals("故宫雪景直播", a.tvLiveTitle.getText().toString());
        assertEquals("光明网", a.tvLiveName.getText().toString());
        assertEquals("5000", a.tvLiveFireNum.getText().toString());
        ImageView cover = a.videoPlayer.findViewById(R.id.thumb);
        waitUntil(() -> cover.getDrawable() != null);
        // The player was given the room's play path.
        assertTrue(url(a.videoPlayer).endsWith("/video/live1.m3u8"));
        // A room that is live shows no ended-state overlay.
        assertEquals(View.GONE, a.rl_liveOver.getVisibility());

        // Collapsing without animation brings the header bar to full opacity (1 within 0.01), and
        // expanding again returns it to 0.
        a.appBarLayout.setExpanded(false, false);
        waitUntil(() -> a.rlBar.getAlpha() > 0);
        assertEquals(1f, a.rlBar.getAlpha(), 0.01f);
        a.appBarLayout.setExpanded(true, false);
        waitUntil(() -> a.rlBar.getAlpha() == 0);
    }

    @Test
    public void endedRoomStaysOverPastThePollAndTheReconnect() {
        // Here every source plays, as a replay would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        LivingActivity a = open(13);
        // Sixty-six one-second steps run past a minute. The ended text and the hidden player are
        // checked after every step, so even a short switch back to playing fails the test.
        for (int s = 0; s < 66; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("直播已结束", a.tv_live_state.getText().toString());
            assertEquals(View.GONE, a.videoPlayer.getVisibility());
        }
    }

    @Test
    public void stateDecidesTheOverlayAndAFailedPollLeavesIt() throws Exception {
        // Indexed by room id: only 2, 13 and 14 are read, and the empty strings pad the other
        // indexes so that states[id] lines up.
        String[] states = {"", "", "暂未开始", "", "", "", "", "", "", "", "", "", "", "直播已结束", "直播中断"};
        for (int id : new int[]{2, 13, 14}) {
            LivingActivity a = open(id);
            waitUntil(() -> a.tv_live_state.getText().length() > 0);
            assertEquals(states[id], a.tv_live_state.getText().toString());
            assertEquals(View.VISIBLE, a.rl_liveOver.getVisibility());
            assertEquals(View.GONE, a.videoPlayer.getVisibility());
        }
        LivingActivity live = open(1);
        // With the server down, the next state poll fails.
        server.stop();
        // Five seconds of looper time trigger the poll. The half-second wall-clock wait then gives
        // the failed network call time to return before the overlay is checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        // The failed poll leaves the live room unchanged: no overlay, and the player still
        // visible.
        assertEquals(View.GONE, live.rl_liveOver.getVisibility());
        assertEquals(View.VISIBLE, live.videoPlayer.getVisibility());
    }

    @Test
    public void roomOpenedBeforeItsStreamPlaysItOnceThePollSaysLive() throws Exception {
        LivingActivity a = open(2);
        waitUntil(() -> a.tv_live_state.getText().length() > 0);
        // Room 2 is entry 1 of the lives table. Setting status 1 and a play path makes the next
        // poll report the room as live.
        server.table("lives").getJSONObject(1).put("status", 1).put("playRTMP", "/video/live2.m3u8");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Media never finishes preparing here, so STATE_PREPARING is the furthest state the player
        // reaches and shows that it was started.
        waitUntil(() -> a.videoPlayer.getCurrentPlayState() == VideoView.STATE_PREPARING);
        assertTrue(url(a.videoPlayer).endsWith("/video/live2.m3u8"));
        assertEquals(View.GONE, a.rl_liveOver.getVisibility());
        assertEquals(View.VISIBLE, a.videoPlayer.getVisibility());
    }

    @Test
    public void pollAndReconnectRunOnlyWhileTheRoomIsShown() {
        LivingActivity a = open(1);
        List<Integer> states = new ArrayList<>();
        a.videoPlayer.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                states.add(playState);
            }
        });
        // After sixty seconds of looper time, elapsedSeconds must have counted at least 60 and the
        // player must have entered PREPARING again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        long seconds = a.elapsedSeconds;
        assertTrue(seconds >= 60);
        assertTrue(states.contains(VideoView.STATE_PREPARING));

        // While paused, seventy seconds must neither advance the counter nor start the player. The
        // recorded states are printed if the check fails.
        controller.pause();
        states.clear();
        ShadowLooper.idleMainLooper(70, TimeUnit.SECONDS);
        assertEquals(seconds, a.elapsedSeconds);
        assertTrue(states.toString(), !states.contains(VideoView.STATE_PREPARING));
        controller.resume();
        // Resuming restarts the counter within five seconds.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(a.elapsedSeconds > seconds);
        controller.pause().stop().destroy();
    }

    @Test
    public void synopsisAndCommentTabsListTheRoom() {
        LivingActivity a = open(1);
        assertEquals("简介", a.pagerTabLayout.getTabAt(0).getText().toString());
        assertEquals("评论", a.pagerTabLayout.getTabAt(1).getText().toString());
        RefreshFragment synopsis = tab(a, 0);
        waitUntil(() -> synopsis.recyclerView.findViewHolderForAdapterPosition(1) != null);
        // Two synopsis sections; the last one shows its ll_empty_hint view.
        assertEquals(2, synopsis.dataList.size());
        View last = synopsis.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("第2段：主景", text(last, R.id.tv_title));
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_empty_hint).getVisibility());
        RefreshFragment comments = tab(a, 1);
        waitUntil(() -> comments.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // Room 1 starts with twelve comments, and the posting test below grows this to 13.
        assertEquals(12, comments.dataList.size());
        assertEquals("网友1", text(comments.recyclerView.findViewHolderForAdapterPosition(0).itemView, R.id.tv_elvName));
    }

    @Test
    public void commentingNeedsLogin() {
        LivingActivity a = open(1);
        // When logged out, both the input field and the send icon start LoginActivity and open no
        // popup.
        for (int id : new int[]{R.id.et_elv, R.id.img_send}) {
            a.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertNull(popup(a));
            waitUntil(() -> true);
        }
    }

    @Test
    public void postedCommentShowsInTheRefreshedList() {
        login("13800000001");
        LivingActivity a = open(1);
        comment(a, "雪景真美");
        RefreshFragment comments = tab(a, 1);
        // The posted comment is appended as the 13th row, at position 12.
        waitUntil(() -> comments.dataList.size() == 13);
        comments.recyclerView.scrollToPosition(12);
        waitUntil(() -> comments.recyclerView.findViewHolderForAdapterPosition(12) != null);
        assertEquals("雪景真美", text(comments.recyclerView.findViewHolderForAdapterPosition(12).itemView, R.id.tv_elvContent));
    }

    @Test
    public void commentSetDecidesWhatFollowsAPostedComment() throws Exception {
        login("13800000002");
        // Comment set 2: the comment waits for review, a notice says so and the list, refreshed, stays.
        LivingActivity reviewed = open(3);
        comment(reviewed, "荷花开了");
        waitUntil(() -> popup(reviewed) != null);
        assertEquals(reviewed.getString(R.string.elv_success_hint), text(popup(reviewed), R.id.tv_message));
        RefreshFragment held = tab(reviewed, 1);
        // After a manual refresh the list still holds one row, so the comment waiting for review
        // is not shown.
        held.onRefresh();
        waitUntil(() -> !held.refreshLayout.isRefreshing());
        assertEquals(1, held.dataList.size());
        reviewed.finish();

        // No detail (the server was down when the room opened): the comment is sent, with no follow-up.
        server.stop();
        controller = Robolectric.buildActivity(LivingActivity.class, new Intent().putExtra("keyword", 1)).setup();
        LivingActivity bare = controller.get();
        RefreshFragment comments = tab(bare, 1);
        // Waits for the failed first comment load to finish.
        waitUntil(() -> comments.refreshLayout != null && !comments.refreshLayout.isRefreshing());
        // A new server is started on the port of the configured base url, so the app's requests
        // reach it. The field is reassigned so that later table reads see this server.
        server = new ApiServer();
        server.start(new URL(HttpConfig.getBaseUrl()).getPort());
        login("13800000002");
        comment(bare, "还没加载");
        waitUntil(() -> server.table("lives").optJSONObject(0).optJSONArray("liveComment").length() == 13); // stored before the list asks
        comments.onRefresh();
        waitUntil(() -> comments.dataList.size() == 13);
        // The detail is still missing and no notice popup appeared, even though the comment was
        // stored.
        assertNull(bare.liveDetail);
        assertNull(popup(bare));
    }

    @Test
    public void roomSharesItsLinkAndPosterAndReportShowsItsNotice() {
        LivingActivity a = open(1);
        // img_more opens the share menu; tv_share_link starts a chooser whose wrapped intent
        // carries link text ending in the room id.
        a.findViewById(R.id.img_more).performClick();
        popup(a).findViewById(R.id.tv_share_link).performClick();
        Intent link = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(link.getStringExtra(Intent.EXTRA_TEXT).endsWith("share.html?id=1"));

        waitUntil(() -> true);
        // img_more_bar opens the same menu.
        a.findViewById(R.id.img_more_bar).performClick();
        popup(a).findViewById(R.id.tv_share_image).performClick();
        // The poster link is the share link with contentType=live appended.
        assertTrue(text(popup(a), R.id.tv_poster_url).endsWith("share.html?id=1&contentType=live"));
        // The poster must be laid out, with a width above zero, before it is shared as an image
        // stream.
        waitUntil(() -> popup(a).findViewById(R.id.ll_poster).getWidth() > 0);
        popup(a).findViewById(R.id.tv_share).performClick();
        Intent poster = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(poster.getParcelableExtra(Intent.EXTRA_STREAM));

        waitUntil(() -> true);
        a.findViewById(R.id.img_more).performClick();
        popup(a).findViewById(R.id.tv_report).performClick();
        // Report only shows a toast.
        waitUntil(() -> "举报功能敬请期待".equals(ShadowToast.getTextOfLatestToast()));
    }
}
