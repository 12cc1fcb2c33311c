/*
 * Opens the homework details screen against primed backend answers and checks three cases. With
 * one reply, the screen requests homework h1 and counts and shows the reply. The reply's button
 * then starts HomeworkReplyActivity with the ids and title needed to answer. With two pictures of
 * which the second has a video, only the second row shows a play mark, laid out inside its
 * picture. With a failed answer, the loading cover goes away once the request has been made.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_details;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.HomeworkReplyActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher opens a homework from the class's homework list, reads a student's reply and answers it. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailsActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aTeacherReadsAReplyAndAnswersIt() throws Exception {
        TestScreens.signInOrgCreator();
        // The single reply's rid, stid and tuid are the values the answer intent must forward
        // later.
        backend.answer("appGetHomeworkDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"homework\":{\"id\":\"h1\",\"title\":\"画一幅秋天\",\"content\":\"用水彩完成\",\"teaname\":\"王老师\","
                + "\"sendcnt\":3,\"readcnt\":2,\"replyflg\":\"01\",\"delflg\":\"00\",\"createtime\":\"2026-11-03 10:00:00\"},"
                + "\"reply\":[{\"rid\":\"r1\",\"stid\":\"st1\",\"tuid\":\"s1\",\"stname\":\"李小明\",\"claname\":\"周六美术班\","
                + "\"content\":\"我画了一棵银杏树\",\"createtime\":\"2026-11-04 09:00:00\"}]}");

        // As the class's homework list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailsActivity.class)
                .putExtra("homework_id", "h1");
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class, intent).setup().get();
        final RecyclerView replies = details.findViewById(R.id.rv_reply);
        // The reply list fills asynchronously, so the test waits for its one row before checking
        // the request and the heading.
        AppBackend.waitFor(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("h1", backend.fieldsOf("appGetHomeworkDetails").get("id"));
        // The heading joins a label with the reply count, so one reply gives 学员回复·1.
        assertEquals("学员回复·1", ((TextView) details.findViewById(R.id.tv_reply_count)).getText().toString());

        // The reply, scrolled onto the phone screen below the homework.
        View reply = AppBackend.row(replies, 0);
        // The name line is the student's name followed by the class in full-width brackets.
        assertEquals("李小明（周六美术班）", ((TextView) reply.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我画了一棵银杏树", ((TextView) reply.findViewById(R.id.tv_content)).getText().toString());

        TestScreens.click(reply.findViewById(R.id.tv_reply));
        Intent answer = shadowOf(details).getNextStartedActivity();
        assertEquals(HomeworkReplyActivity.class.getName(), answer.getComponent().getClassName());
        // reply_type must be 00. The other extras come from the homework (id and title) and from
        // the reply row (rid, stid, tuid).
        assertEquals("00", answer.getStringExtra("reply_type"));
        assertEquals("h1", answer.getStringExtra("homework_id"));
        assertEquals("r1", answer.getStringExtra("rid"));
        assertEquals("st1", answer.getStringExtra("stid"));
        assertEquals("s1", answer.getStringExtra("tuid"));
        assertEquals("画一幅秋天", answer.getStringExtra("title"));
    }

    @Test
    public void aVideoPictureShowsItsPlayMarkOverIt() throws Exception {
        TestScreens.signInOrgCreator();
        // contentpicurl splits on its comma into two pictures. contentvideo is a JSON array string
        // whose first entry is empty and whose second is b.mp4, so only the second picture pairs
        // with a video.
        backend.answer("appGetHomeworkDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"homework\":{\"id\":\"h1\",\"title\":\"画一幅秋天\",\"teaname\":\"王老师\",\"replyflg\":\"01\","
                + "\"delflg\":\"00\",\"createtime\":\"2026-11-03 10:00:00\",\"contentpicurl\":\"a.jpg,b.jpg\","
                + "\"contentvideo\":\"[\\\"\\\",\\\"b.mp4\\\"]\"},\"reply\":[]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailsActivity.class)
                .putExtra("homework_id", "h1");
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class, intent).setup().get();
        final RecyclerView pictures = details.findViewById(R.id.rv_img);
        // The picture adapter may be set only once the details arrive, so the wait checks it for
        // null before counting rows.
        AppBackend.waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);

        // The second picture is the video: its play mark is drawn over it, the first has none.
        assertEquals(View.GONE, AppBackend.row(pictures, 0).findViewById(R.id.iv_play).getVisibility());
        View video = AppBackend.row(pictures, 1);
        View play = video.findViewById(R.id.iv_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        // A mark that is visible but has zero size would pass the check above, so its laid-out
        // width and height are checked as well.
        assertTrue("play mark " + play.getWidth() + "x" + play.getHeight(), play.getWidth() > 0 && play.getHeight() > 0);
        Rect picture = new Rect();
        Rect mark = new Rect();
        assertTrue(video.findViewById(R.id.iv_image).getGlobalVisibleRect(picture));
        assertTrue(play.getGlobalVisibleRect(mark));
        // Rect.contains holds only when the mark's on-screen rectangle lies wholly within the
        // picture's, with shared edges allowed.
        assertTrue(mark + " over " + picture, picture.contains(mark));
    }
    @Test
    public void aHomeworkThatFailsToLoadTakesItsLoadingCoverAway() throws Exception {
        TestScreens.signInOrgCreator();
        // A non-zero status with an error message means no homework ever reaches the screen.
        backend.answer("appGetHomeworkDetails", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"作业不存在\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailsActivity.class)
                .putExtra("homework_id", "h1");
        HomeworkDetailsActivity details = Robolectric.buildActivity(HomeworkDetailsActivity.class, intent).setup().get();
        final View loading = details.findViewById(R.id.ll_refresh);
        // Waiting for the request first stops the check below from passing before loading has even
        // begun.
        AppBackend.waitFor(() -> backend.server.lastRequest("appGetHomeworkDetails") != null);
        AppBackend.waitFor(() -> loading.getVisibility() == View.GONE);
    }
}
