/*
 * Follows a teacher from a homework's details into answering a student's reply with one picture.
 * The reply button on the details screen gives the intent that builds HomeworkReplyActivity. The
 * grid's first tile starts a content picker, and an 8 by 8 JPEG written to the cache directory is
 * handed back as its result. Sending uploads that file and puts the address from the upload answer
 * into the reply request, together with the homework and reply ids. The screen then finishes.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A teacher answers a student's homework reply with a picture picked in the reply's grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReplyActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aReplyWithAPickedPictureSendsItsUploadedAddress() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appGetHomeworkDetails", "{\"status\":\"0\",\"homework\":{\"id\":\"h1\",\"title\":\"画一幅秋天\","
                + "\"teaname\":\"王老师\",\"replyflg\":\"01\",\"delflg\":\"00\",\"createtime\":\"2026-11-03 10:00:00\"},"
                + "\"reply\":[{\"rid\":\"r1\",\"stid\":\"st1\",\"tuid\":\"s1\",\"stname\":\"李小明\",\"claname\":\"周六美术班\","
                + "\"content\":\"我画了一棵银杏树\",\"createtime\":\"2026-11-04 09:00:00\"}]}");
        // The urls value in this upload answer is what the reply request must carry as
        // contentpicurl.
        backend.answer("static/uploadFiles", "{\"status\":\"0\",\"urls\":\"http://img.example/reply/leaf.jpg\"}");

        // The homework's details, and 回复 on the student's reply.
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailsActivity.class).putExtra("homework_id", "h1"))
                .setup().get();
        RecyclerView replies = details.findViewById(R.id.rv_reply);
        // The details load asynchronously, so the test waits for the reply row before clicking its
        // button.
        AppBackend.waitFor(() -> replies.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(replies, 0).findViewById(R.id.tv_reply));
        HomeworkReplyActivity reply = Robolectric.buildActivity(HomeworkReplyActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // The grid's add tile opens the picker, which hands back a picture.
        RecyclerView grid = reply.findViewById(R.id.rv_img);
        // Before anything is picked, row 0 of the grid is the add tile.
        TestScreens.click(AppBackend.row(grid, 0).findViewById(R.id.img));
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A real file is written so that the returned Uri points to a readable JPEG; the upload
        // then records it under its name, leaf.jpg.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker's own intent is fed back, so the screen can match the result to its request.
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After one picture is picked, the grid grows from one row to two.
        assertEquals(2, grid.getAdapter().getItemCount());

        TestScreens.click(reply.findViewById(R.id.btn_top_bar_right));
        // The upload is asynchronous, so the test waits for its request before reading the fields
        // of the reply.
        AppBackend.waitFor(() -> backend.server.lastRequest("static/uploadFiles") != null);
        // Only the picked file is uploaded, and it is listed by its file name.
        assertEquals(Collections.singletonList("leaf.jpg"), backend.server.lastRequest("static/uploadFiles").files);
        Map<String, String> sent = backend.fieldsOf("appReplyHomework");
        assertEquals("http://img.example/reply/leaf.jpg", sent.get("contentpicurl"));
        assertEquals("h1", sent.get("id"));
        assertEquals("r1", sent.get("rid"));
        // The reply screen finishes once the reply has been sent.
        AppBackend.waitFor(reply::isFinishing);
    }
}
