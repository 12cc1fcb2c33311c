/*
 * Drives the notice-creation screen from start to upload. The test signs in and stubs the upload
 * endpoint. It hands back one receiver through the file cache and fills in a title. It then adds
 * photos in two rounds through the system picker and checks that the photo viewer and the upload
 * request each hold nine photos. The helper `pick` needs the grid's add cell to be its last row,
 * and it routes each result back with the picker intent the screen itself started.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 发布通知 of 课后. */
@RunWith(RobolectricTestRunner.class)
public class CreateNoticeActivityTest {

    @Rule public AppBackend backend = new AppBackend();
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eightPhotosPickedBesideFourHoldAndSendNine() throws Exception {
        TestScreens.signInOrgCreator();
        // The stubbed upload reply has status "0" and a comma-joined list of nine identical URLs,
        // one for each photo the test expects to be sent.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"" + String.join(",", Collections.nCopies(9, "http://img.example/p.jpg")) + "\"}");
        CreateNoticeActivity notice = Robolectric.buildActivity(CreateNoticeActivity.class).setup().get();
        // This tap starts the receiver screen. Its intent stays queued until the result is
        // delivered for it further down.
        TestScreens.click(notice.findViewById(R.id.rl_send_object));
        // 发送对象 hands back one teacher.
        SendObjectBean chosen = new SendObjectBean();
        chosen.mTeacherList.add(new ResultBean("t1", "tu1", "王老师", "13700000000"));
        // The receiver choice travels through the file cache under this key, not through the
        // result intent, which is empty. So the cache must be written before the result is
        // delivered.
        FileCacheManager.getInstance(notice).cacheFile("notice_send_object_bean", chosen);
        shadowOf(notice).receiveResult(shadowOf(notice).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        ((EditText) notice.findViewById(R.id.et_title)).setText("春游通知");

        RecyclerView grid = notice.findViewById(R.id.rv_img);
        // The second round adds 8 to the 4 already held, which makes 12 picked in all. The
        // assertions below expect the screen to keep only nine.
        pick(notice, grid, 4);
        pick(notice, grid, 8);
        // A tap on a photo shows every photo held.
        TestScreens.click(AppBackend.row(grid, 0).findViewById(R.id.img));
        assertEquals(9, shadowOf(notice).getNextStartedActivity().getStringArrayListExtra("list").size());
        TestScreens.click(notice.findViewById(R.id.tv_save));
        // The upload is recorded by the stub backend, so the test waits for that request instead
        // of asserting right after the tap.
        AppBackend.waitFor(() -> backend.server.lastRequest("static/uploadFiles") != null);
        assertEquals(9, backend.server.lastRequest("static/uploadFiles").files.size());
    }

    /** Taps the grid's add cell (its last) and picks this many new photos in the system picker. */
    private void pick(CreateNoticeActivity notice, RecyclerView grid, int count) throws Exception {
        // The add cell is the last row, at itemCount − 1, and the row count changes after each
        // round. So the position is worked out again on every call.
        TestScreens.click(AppBackend.row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.img));
        // The picker is started for a result, and its exact intent is needed to deliver the reply
        // back to the notice screen.
        Intent picker = shadowOf(notice).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        for (int i = 0; i < count; i++) {
            // TemporaryFolder.newFile throws if the name already exists. Putting the current item
            // count first keeps the two rounds apart, as long as the grid grew between them; for
            // example, counts 1 and 5 give names 1-0…1-3 and 5-0…5-7.
            File photo = folder.newFile(grid.getAdapter().getItemCount() + "-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A real 8×8 JPEG is written so that the screen has a decodable image behind each
                // URI.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Several photos are delivered as ClipData. The first URI creates the clip, and each
            // later one is appended as an item.
            if (i == 0) {
                picked.setClipData(ClipData.newRawUri("photos", Uri.fromFile(photo)));
            } else {
                picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(photo)));
            }
        }
        shadowOf(notice).receiveResult(picker, Activity.RESULT_OK, picked);
    }
}
