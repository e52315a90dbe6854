/*
 * Covers the logged-in user's list screens against the test server: report submission, collection
 * and browsing history with single and batch deletion, notes and their like toggle, follows,
 * likes, notifications, comments, and the complaint form with its type picker, photo picking and
 * upload retry. Each test starts logged in as MineTest.PHONE, the user whose lists are stored
 * under the first entry of the users table, and mine reads those lists so a test can check what
 * the server stored after a UI action. List pages are opened in MineHostActivity either by
 * PageType through page or by a tap on the 我的 tab through fromTab; both return the fragment in
 * frameLayout. Paged lists show ten rows first, then their full count after scrollToEnd.
 */
package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.quarebex.mine.MineTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.quarebex.AppContext;
import com.quarebex.MainActivity;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.CollectBean;
import com.quarebex.model.CultureMostBean;
import com.quarebex.news.DetailTest;
import com.quarebex.ui.mine.ReportActivity;
import com.quarebex.ui.mine.activity.BrowsHistoryActivity;
import com.quarebex.ui.mine.activity.CollectActivity;
import com.quarebex.ui.mine.activity.MineHostActivity;
import com.quarebex.ui.culture.fragment.CultureChoicenessFragment;
import com.quarebex.ui.mine.fragment.ComplainFragment;
import com.quarebex.ui.mine.fragment.MineFragment;
import com.quarebex.ui.mine.fragment.NoteFragment;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;
import function.base.fragment.RefreshFragment;
import function.enums.PageType;
import function.widget.ListRefreshState;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Report, collection and history, notes and their 赞, notifications, comments, follows, likes, and the complaint form. */
public class MineListsTest extends ServerTest {

    @Before
    public void logIn() {
        // Runs before every test; tests that need another user call login again later on.
        login(MineTest.PHONE);
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
    }

    /** The logged-in seed user's own list in the stand-in. */
    private JSONArray mine(String key) {
        // Entry 0 of users is the user logged in before each test. key names the list, for example
        // collect, history or comments.
        return server.table("users").optJSONObject(0).optJSONArray(key);
    }

    /** Row i as the list shows it, scrolled into view. */
    static View shown(RecyclerView list, int i) {
        list.scrollToPosition(i);
        // scrollToPosition only requests the scroll, so the method waits for the holder to be
        // bound before returning its view.
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void reportCountsRefusesEmptyAndIsStored() {
        ReportActivity report = Robolectric.setupActivity(ReportActivity.class);
        report.etInput.setText("  ");
        // Two spaces count as 2 in the length counter, yet the commit is still refused because the
        // trimmed text is empty.
        assertEquals("2", report.tvInputLenth.getText().toString());
        click(report, R.id.btn_commit);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        // new char[100] is 100 NUL characters, each replaced by x. The resulting 100-character
        // text is over the limit, and a toast says so.
        report.etInput.setText(new String(new char[100]).replace('\0', 'x'));
        waitUntil(() -> true);
        assertEquals("输入字数超过限制，请重新输入", ShadowToast.getTextOfLatestToast());
        report.etInput.setText(" 标题与内容不符 ");
        click(report, R.id.btn_commit);
        waitUntil(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = server.table("complaints");
        // The spaces around the text are trimmed before it is stored, and the report is stored
        // with type "1".
        assertEquals("标题与内容不符", stored.optJSONObject(0).optString("content"));
        assertEquals("1", stored.optJSONObject(0).optString("type"));
    }

    @Test
    public void collectionPagesOpensByTypeDeletesOneAndInBatch() {
        CollectActivity collect = Robolectric.setupActivity(CollectActivity.class);
        // Ten rows on the first page; the end-scroll loads the remaining two, 12 in all.
        waitUntil(() -> collect.adapter.getItemCount() == 10);
        scrollToEnd(collect.recyclerView);
        waitUntil(() -> collect.adapter.getItemCount() == 12);

        // Rows open by content type: row 0 opens the article detail with id 101 and pageType
        // 文旅号详情, row 3 opens the video detail, and row 9 opens a screen with no pageType extra.
        shown(collect.recyclerView, 0).findViewById(R.id.swipeMenuLayout).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(InfoMationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("keyword", 0));
        assertEquals(PageType.文旅号详情.getValue(), open.getIntExtra("pageType", -1));
        shown(collect.recyclerView, 3).findViewById(R.id.swipeMenuLayout).performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
        shown(collect.recyclerView, 9).findViewById(R.id.swipeMenuLayout).performClick();
        assertFalse(shadowOf(collect).getNextStartedActivity().hasExtra("pageType"));

        // Recorded before row 0 is deleted, so the wait can see this row move up into position 0.
        int second = ((CollectBean) collect.dataList.get(1)).getId();
        shown(collect.recyclerView, 0).findViewById(R.id.img_delete).performClick();
        waitUntil(() -> ((CollectBean) collect.dataList.get(0)).getId() == second);
        // The stored collection shrinks from 12 to 11.
        assertEquals(11, mine("collect").length());

        // tv_update enters edit mode and shows the bottom bar. Deleting with nothing selected only
        // shows a toast.
        click(collect, R.id.tv_update);
        assertEquals(View.VISIBLE, collect.llBottom.getVisibility());
        click(collect, R.id.tv_delete);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        shown(collect.recyclerView, 1).findViewById(R.id.img_select).performClick();
        shown(collect.recyclerView, 3).findViewById(R.id.img_select).performClick();
        // Both ids are read after the selections and before the delete.
        int a = ((CollectBean) collect.dataList.get(1)).getId(), b = ((CollectBean) collect.dataList.get(3)).getId();
        click(collect, R.id.tv_delete);
        waitUntil(() -> mine("collect").length() == 9);
        // The regex checks that neither id appears as a whole word in the stored JSON; \b keeps,
        // for example, id 12 from matching inside 112.
        assertFalse(mine("collect").toString().matches(".*\\b(" + a + "|" + b + ")\\b.*"));
        waitUntil(() -> collect.adapter.getItemCount() == 9);
        // Edit mode survives the batch delete, so the selection icons are still visible.
        assertEquals(View.VISIBLE, shown(collect.recyclerView, 0).findViewById(R.id.img_select).getVisibility());

        click(collect, R.id.tv_selectAll);
        click(collect, R.id.tv_delete);
        // Select all followed by delete empties both the stored list and the adapter.
        waitUntil(() -> mine("collect").length() == 0 && collect.adapter.getItemCount() == 0);
    }

    @Test
    public void historyPagesAndDeletesAllSelected() {
        BrowsHistoryActivity history = Robolectric.setupActivity(BrowsHistoryActivity.class);
        waitUntil(() -> history.adapter.getItemCount() == 10);
        scrollToEnd(history.recyclerView);
        // Ten rows, then 14 after the end-scroll.
        waitUntil(() -> history.adapter.getItemCount() == 14);
        // The last row opens a screen with no pageType extra.
        shown(history.recyclerView, 13).findViewById(R.id.swipeMenuLayout).performClick();
        assertFalse(shadowOf(history).getNextStartedActivity().hasExtra("pageType"));
        click(history, R.id.tv_update);
        // On this screen select all is img_selectAll, whereas the collection screen uses
        // tv_selectAll.
        click(history, R.id.img_selectAll);
        click(history, R.id.tv_delete);
        waitUntil(() -> mine("history").length() == 0 && history.adapter.getItemCount() == 0);
    }

    @Test
    public void eachUserSeesOnlyTheirOwnFollowsCommentsAndHistory() {
        // An empty token logs the session out before the launcher is built.
        AppContext.getInstance().getUserSession().setToken("");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        // The culture fragment is found by its type rather than by its position in the manager.
        CultureChoicenessFragment culture = (CultureChoicenessFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CultureChoicenessFragment).findFirst().get();
        waitUntil(() -> culture.dataList.size() == 10);
        for (Object item : culture.dataList) {
            assertFalse(((CultureMostBean) item).isIsFlag()); // logged out, no row shows 已关注
        }
        login("13912345678");
        MineFragment tab = MineTest.openMineTab(main);
        waitUntil(() -> tab.tvUserName.getText().length() > 0);
        // A new user starts with no follows.
        assertEquals("0", tab.tvFollow.getText().toString());
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        shown(culture.recyclerView, 0).findViewById(R.id.tv_item1_attention).performClick();
        waitUntil(() -> "已关注".equals(((TextView) shown(culture.recyclerView, 0).findViewById(R.id.tv_item1_attention)).getText().toString()));
        shown(culture.recyclerView, 0).performClick();
        // The detail is built from the intent that the row tap queued, so it shows the item of row
        // 0.
        InfoMationDetailActivity detail = Robolectric.buildActivity(InfoMationDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitUntil(() -> detail.detail != null);
        DetailTest.comment(detail, "我的第一条评论");
        waitUntil(() -> detail.comments.size() == 3); // after the seed user's two

        MineTest.openMineTab(main); // shown again, the tab has the new numbers
        waitUntil(() -> "1".equals(tab.tvElv.getText().toString()));
        assertEquals("1", tab.tvFollow.getText().toString());
        // page(null) hosts the comment list.
        RefreshFragment comments = page(null);
        waitUntil(() -> comments.adapter.getItemCount() == 1);
        assertEquals("我的第一条评论", ((TextView) shown(comments.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());
        BrowsHistoryActivity history = Robolectric.setupActivity(BrowsHistoryActivity.class);
        waitUntil(() -> history.adapter.getItemCount() == 1);
        // The user's only history entry is the item just opened.
        assertEquals(detail.detail.optInt("id"), ((CollectBean) history.dataList.get(0)).getId());

        // A second new user still sees row 0 unfollowed after a refresh, so a follow counts only
        // for the user who made it.
        login("13912340000");
        ((LinearLayout) main.findViewById(R.id.main_tabs)).getChildAt(2).performClick();
        culture.onRefresh();
        waitUntil(() -> !culture.dataList.isEmpty() && !((CultureMostBean) culture.dataList.get(0)).isIsFlag());
        assertEquals("关注", ((TextView) shown(culture.recyclerView, 0).findViewById(R.id.tv_item1_attention)).getText().toString());
    }

    static <T extends Fragment> T page(PageType type) {
        // pageType chooses which fragment the host shows, and the title value is arbitrary.
        return hosted(new Intent(AppContext.getInstance(), MineHostActivity.class).putExtra("title", "t").putExtra("pageType", type));
    }

    /** The list page that a tap on the launcher's 我的 tab opens. */
    static <T extends Fragment> T fromTab(int id) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        MineTest.openMineTab(main);
        // MineTest.click returns the intent the tap started, and that intent is then built as the
        // host activity.
        return hosted(click(main, id));
    }

    static <T extends Fragment> T hosted(Intent intent) {
        MineHostActivity host = Robolectric.buildActivity(MineHostActivity.class, intent).setup().get();
        waitUntil(() -> true);
        // The cast is unchecked: if T does not match the fragment in frameLayout, a
        // ClassCastException is thrown where the caller assigns the result.
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void notesInThreeTabsPagedWithPhotosOpeningTheViewer() {
        NoteFragment notes = page(PageType.我的留言_留言_全部);
        // Tab 0 holds all notes: ten rows, then 12 after the end-scroll.
        RefreshFragment all = (RefreshFragment) notes.fragments.get(0);
        waitUntil(() -> all.adapter.getItemCount() == 10);
        scrollToEnd(all.recyclerView);
        waitUntil(() -> all.adapter.getItemCount() == 12);
        notes.viewPager.setCurrentItem(1);
        RefreshFragment unanswered = (RefreshFragment) notes.fragments.get(1);
        // The adapter check is needed because the second tab may not have built its list when the
        // page is switched.
        waitUntil(() -> unanswered.adapter != null && unanswered.adapter.getItemCount() == 6);

        // Row 2 has two photos; tapping one puts an ImageViewerPopupView on top of the content
        // view.
        RecyclerView photos = shown(all.recyclerView, 2).findViewById(R.id.recycle_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        shown(photos, 1).performClick();
        ViewGroup content = notes.requireActivity().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageViewerPopupView);
    }

    @Test
    public void noteZanTapLikesThenUnlikesTheNote() {
        NoteFragment notes = fromTab(R.id.tv_mine_note);
        RefreshFragment all = (RefreshFragment) notes.fragments.get(0);
        waitUntil(() -> all.adapter.getItemCount() == 10);
        // The first tap selects tv_zan and raises the count from 2 to 3, and the second tap
        // reverses both.
        shown(all.recyclerView, 1).findViewById(R.id.tv_zan).performClick();
        waitUntil(() -> shown(all.recyclerView, 1).findViewById(R.id.tv_zan).isSelected());
        assertEquals("3", ((TextView) shown(all.recyclerView, 1).findViewById(R.id.tv_zanNum)).getText().toString());
        shown(all.recyclerView, 1).findViewById(R.id.tv_zan).performClick();
        waitUntil(() -> !shown(all.recyclerView, 1).findViewById(R.id.tv_zan).isSelected());
        assertEquals("2", ((TextView) shown(all.recyclerView, 1).findViewById(R.id.tv_zanNum)).getText().toString());
    }

    @Test
    public void followTapListsTheFollowedAccounts() {
        RefreshFragment follows = fromTab(R.id.ll_follow);
        // Seven followed accounts; row 2 shows its follower count as 1.1万.
        waitUntil(() -> follows.adapter.getItemCount() == 7);
        View row = shown(follows.recyclerView, 2);
        assertEquals("南京博物院", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("粉丝：1.1万", ((TextView) row.findViewById(R.id.tv_userFance)).getText().toString());
    }

    @Test
    public void zanTapListsTheLikesOnTheNotesNewestFirst() {
        // Ten likes first, then 20 after the end-scroll.
        RefreshFragment likes = fromTab(R.id.tv_zan);
        waitUntil(() -> likes.adapter.getItemCount() == 10);
        scrollToEnd(likes.recyclerView);
        waitUntil(() -> likes.adapter.getItemCount() == 20);
        // Row 0 is the newest like, with the noted text shown and tv_userContent hidden.
        View row = shown(likes.recyclerView, 0);
        assertEquals("网友22", ((TextView) row.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("赞了你的留言", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("希望增加无障碍设施。", ((TextView) row.findViewById(R.id.tv_elv)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_userContent).getVisibility());
    }

    @Test
    public void notificationsAndCommentsList() {
        RefreshFragment notifications = page(PageType.我的留言_互动_全部);
        waitUntil(() -> notifications.adapter.getItemCount() == 10);
        // The first notification reads 您的留言收到了回复; ten rows, then 12 after the end-scroll.
        assertEquals("您的留言收到了回复", ((TextView) shown(notifications.recyclerView, 0).findViewById(R.id.tv_notifi_content)).getText().toString());
        scrollToEnd(notifications.recyclerView);
        waitUntil(() -> notifications.adapter.getItemCount() == 12);
        RefreshFragment comments = page(null);
        waitUntil(() -> comments.adapter.getItemCount() == 10);
        scrollToEnd(comments.recyclerView);
        waitUntil(() -> comments.adapter.getItemCount() == 12);
        // Row 0 shows the comment stored last (index 11 of 12), so comments are listed newest
        // first.
        String last = mine("comments").optJSONObject(11).optString("myContent");
        assertEquals(last, ((TextView) shown(comments.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());

        login("13912345678"); // a new user has no notifications and no badge
        MineFragment tab = MineTest.openMineTab(Robolectric.setupActivity(MainActivity.class));
        waitUntil(() -> tab.tvUserName.getText().length() > 0);
        // The message badge is hidden.
        assertEquals(View.GONE, tab.tvMessageNum.getVisibility());
        RefreshFragment none = page(PageType.我的留言_互动_全部);
        // An empty list still reaches LS_NO_MORE and shows no rows.
        waitUntil(() -> none.refreshState == ListRefreshState.LS_NO_MORE);
        assertEquals(0, none.adapter.getItemCount());
    }

    /**
     * Writes an 8 by 8 ARGB bitmap to file as a PNG, so the picker hands the form real image
     * files.
     */
    static void png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add tile, grants the permissions, and the picker returns count new PNGs. */
    static void pick(ComplainFragment form, int count) throws IOException {
        Activity activity = form.requireActivity();
        // The add tile sits at the last index of imagePaths, so tapping row size - 1 opens the
        // picker.
        shown(form.recyclePhotos, form.imagePaths.size() - 1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Grants exactly three permissions, where 0 is PERMISSION_GRANTED, in response to the
        // request the tap made.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The files are returned as ClipData: the first item creates the clip and the rest are
        // added to it. With count 0 the clip stays null.
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = new File(AppContext.getInstance().getFilesDir(), "p" + i + ".png");
            png(file);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item); else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // The result is delivered to the picker intent that the form started.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        waitUntil(() -> true);
    }

    @Test
    public void complaintRefusesMissingFieldsPicksTypeAndPhotosAndSendsUploadedIdsAfterARetry() throws Exception {
        ComplainFragment form = page(PageType.景区投诉);
        Activity activity = form.requireActivity();
        // Each step fills a little more of the form and expects the toast for the first missing
        // field: scenic-area name, then description, then type.
        String[][] steps = {{"", "", "请输入景区名称"}, {"故宫", "", "请输入问题描述"}, {"故宫", "排队太久", "请选择投诉类型"}};
        for (String[] s : steps) {
            form.et_complain_location.setText(s[0]);
            form.etInput.setText(s[1]);
            click(activity, R.id.btn_commit);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        click(activity, R.id.tv_complain_type);
        waitUntil(() -> activity.findViewById(R.id.optionspicker) != null);
        ((NumberPicker) activity.<android.view.ViewGroup>findViewById(R.id.optionspicker).getChildAt(0)).setValue(2);
        click(activity, R.id.tv_finish);
        JSONArray types = server.table("complainTypes");
        assertEquals(types.optJSONObject(2).optString("name"), form.tvComplainType.getText().toString());
        assertEquals(types.optJSONObject(2).optInt("code"), form.complainTypeCode);

        pick(form, 2);
        pick(form, 3);
        // Picks of two and three photos leave imagePaths at five.
        assertEquals(5, form.imagePaths.size());

        // Deleting the file at index 3 makes its upload fail on the next commit.
        File missing = new File(form.imagePaths.get(3));
        missing.delete();
        click(activity, R.id.btn_commit);
        // The first commit stops at three uploaded files and stores no complaint.
        waitUntil(() -> form.uploadedCount == 3);
        assertEquals(0, server.table("complaints").length());
        // With the file written back, the second commit stores the complaint.
        png(missing);
        click(activity, R.id.btn_commit);
        waitUntil(() -> server.table("complaints").length() == 1);
        assertEquals(4, form.imagePaths.size());
        JSONArray uploads = server.table("uploads");
        HashSet<String> retried = new HashSet<>();
        // Upload rows 3 to 6 come from the retry. Their resourceIds, taken as a set, must equal
        // the complaint's comma-separated resourceIds, so their order does not matter.
        for (int i = 3; i < 7; i++) retried.add(uploads.optJSONObject(i).optString("resourceId"));
        String ids = server.table("complaints").optJSONObject(0).optString("resourceIds");
        assertEquals(retried, new HashSet<>(Arrays.asList(ids.split(","))));
        waitUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
