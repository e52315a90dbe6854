package com.quarebex.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.NumberPicker;

import com.quarebex.AppContext;
import com.quarebex.R;
import com.quarebex.ServerTest;
import com.quarebex.ui.mine.fragment.ComplainFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import function.enums.PageType;

/** The complaint form: required fields, type picker, photos picked and uploaded, the complaint sent. */
public class ComplainTest extends ServerTest {

    static void png(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the add tile, grants the permissions and returns the given number of new PNGs from the picker. */
    static void pick(ComplainFragment form, int count) throws IOException {
        Activity activity = form.requireActivity();
        MineListsTest.shown(form.recyclePhotos, form.imagePaths.size() - 1).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0, 0});
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            File file = new File(AppContext.getInstance().getFilesDir(), "p" + i + ".png");
            png(file);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) clip = new ClipData("photos", new String[]{"image/png"}, item); else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        waitUntil(() -> true);
    }

    @Test
    public void complaintRefusesMissingFieldsPicksTypeAndPhotosAndSendsUploadedIdsAfterARetry() throws Exception {
        ComplainFragment form = MineListsTest.page(PageType.景区投诉);
        Activity activity = form.requireActivity();
        String[][] steps = {{"", "", "请输入景区名称"}, {"故宫", "", "请输入问题描述"}, {"故宫", "排队太久", "请选择投诉类型"}};
        for (String[] s : steps) {
            form.et_complain_location.setText(s[0]);
            form.etInput.setText(s[1]);
            MineTest.click(activity, R.id.btn_commit);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        MineTest.click(activity, R.id.tv_complain_type);
        waitUntil(() -> activity.findViewById(R.id.optionspicker) != null);
        ((NumberPicker) activity.<android.view.ViewGroup>findViewById(R.id.optionspicker).getChildAt(0)).setValue(2);
        MineTest.click(activity, R.id.tv_finish);
        JSONArray types = server.table("complainTypes");
        assertEquals(types.optJSONObject(2).optString("name"), form.tvComplainType.getText().toString());
        assertEquals(types.optJSONObject(2).optInt("code"), form.complainTypeCode);

        pick(form, 2);
        pick(form, 3);
        assertEquals(5, form.imagePaths.size());
        assertEquals(5, form.imageAdapter.getItemCount());

        File missing = new File(form.imagePaths.get(3));
        missing.delete();
        MineTest.click(activity, R.id.btn_commit);
        waitUntil(() -> form.uploadedCount == 3);
        assertEquals(0, server.table("complaints").length());
        png(missing);
        MineTest.click(activity, R.id.btn_commit);
        waitUntil(() -> server.table("complaints").length() == 1);
        assertEquals(4, form.imagePaths.size());
        JSONArray uploads = server.table("uploads");
        HashSet<String> retried = new HashSet<>();
        for (int i = 3; i < 7; i++) retried.add(uploads.optJSONObject(i).optString("resourceId"));
        String ids = server.table("complaints").optJSONObject(0).optString("resourceIds");
        assertEquals(retried, new HashSet<>(Arrays.asList(ids.split(","))));
        assertEquals("故宫", server.table("complaints").optJSONObject(0).optString("locationDetail"));
        waitUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
