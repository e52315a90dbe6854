package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.model.CollectBean;
import com.quarebex.ui.mine.ReportActivity;
import com.quarebex.ui.mine.activity.BrowsHistoryActivity;
import com.quarebex.ui.mine.activity.CollectActivity;
import com.quarebex.ui.mine.activity.MineHostActivity;
import com.quarebex.ui.mine.fragment.NoteFragment;
import com.quarebex.ui.news.activity.InfoMationDetailActivity;
import com.quarebex.ui.news.activity.VideoDetailActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import function.base.fragment.RefreshFragment;
import function.enums.PageType;

/** Report, collection and history, notes, notifications and comments. */
public class MineListsTest extends ServerTest {

    @Before
    public void logIn() {
        login(MineTest.PHONE);
    }

    /** Binds row i of a list as the list does and returns its view. */
    static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> true);
    }

    /** Row i as the list shows it, scrolled into view. */
    static View shown(RecyclerView list, int i) {
        list.scrollToPosition(i);
        waitUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void reportCountsRefusesEmptyAndIsStored() {
        ReportActivity report = Robolectric.setupActivity(ReportActivity.class);
        report.etInput.setText("  ");
        assertEquals("2", report.tvInputLenth.getText().toString());
        MineTest.click(report, R.id.btn_commit);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        report.etInput.setText(new String(new char[100]).replace('\0', 'x'));
        waitUntil(() -> true);
        assertEquals("输入字数超过限制，请重新输入", ShadowToast.getTextOfLatestToast());
        report.etInput.setText(" 标题与内容不符 ");
        MineTest.click(report, R.id.btn_commit);
        waitUntil(report::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = server.table("complaints");
        assertEquals("标题与内容不符", stored.optJSONObject(0).optString("content"));
        assertEquals("1", stored.optJSONObject(0).optString("type"));
    }

    @Test
    public void collectionPagesOpensByTypeDeletesOneAndInBatch() {
        CollectActivity collect = Robolectric.setupActivity(CollectActivity.class);
        waitUntil(() -> collect.adapter.getItemCount() == 10);
        scrollToEnd(collect.recyclerView);
        waitUntil(() -> collect.adapter.getItemCount() == 12);

        row(collect.recyclerView, 0).findViewById(R.id.swipeMenuLayout).performClick();
        Intent open = shadowOf(collect).getNextStartedActivity();
        assertEquals(InfoMationDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("keyword", 0));
        assertEquals(PageType.文旅号详情.getValue(), open.getIntExtra("pageType", -1));
        row(collect.recyclerView, 3).findViewById(R.id.swipeMenuLayout).performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(collect).getNextStartedActivity().getComponent().getClassName());
        row(collect.recyclerView, 9).findViewById(R.id.swipeMenuLayout).performClick();
        assertFalse(shadowOf(collect).getNextStartedActivity().hasExtra("pageType"));

        int second = ((CollectBean) collect.dataList.get(1)).getId();
        row(collect.recyclerView, 0).findViewById(R.id.img_delete).performClick();
        waitUntil(() -> ((CollectBean) collect.dataList.get(0)).getId() == second);
        assertEquals(11, server.table("collect").length());

        MineTest.click(collect, R.id.tv_update);
        assertEquals(View.VISIBLE, collect.llBottom.getVisibility());
        MineTest.click(collect, R.id.tv_delete);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        row(collect.recyclerView, 1).findViewById(R.id.img_select).performClick();
        row(collect.recyclerView, 3).findViewById(R.id.img_select).performClick();
        String ids = ((CollectBean) collect.dataList.get(1)).getId() + "," + ((CollectBean) collect.dataList.get(3)).getId();
        MineTest.click(collect, R.id.tv_delete);
        waitUntil(() -> server.table("collect").length() == 9);
        assertFalse(server.table("collect").toString().matches(".*\\b(" + ids.replace(',', '|') + ")\\b.*"));
        waitUntil(() -> collect.adapter.getItemCount() == 9);
        assertEquals(View.VISIBLE, row(collect.recyclerView, 0).findViewById(R.id.img_select).getVisibility());

        MineTest.click(collect, R.id.tv_selectAll);
        MineTest.click(collect, R.id.tv_delete);
        waitUntil(() -> server.table("collect").length() == 0 && collect.adapter.getItemCount() == 0);
    }

    @Test
    public void historyPagesAndDeletesAllSelected() {
        BrowsHistoryActivity history = Robolectric.setupActivity(BrowsHistoryActivity.class);
        waitUntil(() -> history.adapter.getItemCount() == 10);
        scrollToEnd(history.recyclerView);
        waitUntil(() -> history.adapter.getItemCount() == 14);
        row(history.recyclerView, 13).findViewById(R.id.swipeMenuLayout).performClick();
        assertFalse(shadowOf(history).getNextStartedActivity().hasExtra("pageType"));
        MineTest.click(history, R.id.tv_update);
        MineTest.click(history, R.id.img_selectAll);
        MineTest.click(history, R.id.tv_delete);
        waitUntil(() -> server.table("history").length() == 0 && history.adapter.getItemCount() == 0);
    }

    static <T extends Fragment> T page(PageType type) {
        Intent intent = new Intent(AppContext.getInstance(), MineHostActivity.class).putExtra("title", "t").putExtra("pageType", type);
        MineHostActivity host = Robolectric.buildActivity(MineHostActivity.class, intent).setup().get();
        waitUntil(() -> true);
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void notesInThreeTabsPagedWithPhotosOpeningTheViewer() {
        NoteFragment notes = page(PageType.我的留言_留言_全部);
        assertEquals(3, notes.viewPager.getAdapter().getCount());
        RefreshFragment all = (RefreshFragment) notes.fragments.get(0);
        waitUntil(() -> all.adapter.getItemCount() == 10);
        scrollToEnd(all.recyclerView);
        waitUntil(() -> all.adapter.getItemCount() == 12);
        notes.viewPager.setCurrentItem(1);
        RefreshFragment unanswered = (RefreshFragment) notes.fragments.get(1);
        waitUntil(() -> unanswered.adapter != null && unanswered.adapter.getItemCount() == 6);

        RecyclerView photos = shown(all.recyclerView, 2).findViewById(R.id.recycle_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        shown(photos, 1).performClick();
        ViewGroup content = notes.requireActivity().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof ImageViewerPopupView);
    }

    @Test
    public void notificationsAndCommentsList() {
        RefreshFragment notifications = page(PageType.我的留言_互动_全部);
        waitUntil(() -> notifications.adapter.getItemCount() == 10);
        assertEquals("您的留言收到了回复", ((TextView) row(notifications.recyclerView, 0).findViewById(R.id.tv_notifi_content)).getText().toString());
        RefreshFragment comments = page(null);
        waitUntil(() -> comments.adapter.getItemCount() == 10);
        scrollToEnd(comments.recyclerView);
        waitUntil(() -> comments.adapter.getItemCount() == 12);
        String last = server.table("myComments").optJSONObject(11).optString("myContent");
        assertEquals(last, ((TextView) row(comments.recyclerView, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
