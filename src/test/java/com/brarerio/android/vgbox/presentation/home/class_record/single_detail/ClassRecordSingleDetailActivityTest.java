/*
 * Drives the class-record detail screen under Robolectric against the scripted backend that the
 * rule sets up for each test. Sign-in and image loading start before every test. The test then
 * sets replies for the record-detail and comment-list calls and launches the screen with two id
 * extras. Once the rows fill, it checks both the ids the screen sent and the texts it shows.
 */
package com.brarerio.android.vgbox.presentation.home.class_record.single_detail;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.info_detail.InfoDetailRows;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A class record's page shows its text and its comments on the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class ClassRecordSingleDetailActivityTest {

    /**
     * A new scripted backend for each test, so replies set in one test do not carry into another.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void signIn() {
        TestScreens.signInOrgCreator();
        InfoDetailRows.startPicasso();
    }

    @Test
    public void showsTheRecordsTextAndItsComments() throws Exception {
        // The content text in this reply is what the wait below looks for in the first row.
        backend.answer("appFindRecordDetailsByid", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"detail\":{"
                + "\"remarkid\":\"r1\",\"name\":\"王老师\",\"oname\":\"演示机构\",\"orgid\":\"o1\",\"claname\":\"美术一班\","
                + "\"title\":\"今天画了向日葵\",\"content\":\"同学们认真完成了作品\"}}");
        // The shared one-comment reply: its text is the one asserted in the second row.
        backend.answer("appFindShareCommentList", InfoDetailRows.ONE_COMMENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRecordSingleDetailActivity.class);
        // remarkId must go out as the detail call's remarkid, and batchId as the comment call's
        // sid, as the asserts below check.
        intent.putExtra("remarkId", "r1");
        intent.putExtra("batchId", "b1");
        ClassRecordSingleDetailActivity screen = Robolectric.buildActivity(ClassRecordSingleDetailActivity.class, intent)
                .setup().get();

        // Replies arrive off the main thread, so rows are read only once there are three and the
        // first one holds the content; asserting earlier could see empty rows.
        AppBackend.waitFor(() -> InfoDetailRows.rows(screen) == 3 && InfoDetailRows.texts(screen, 0).contains("同学们认真完成了作品"));
        assertEquals("r1", backend.fieldsOf("appFindRecordDetailsByid").get("remarkid"));
        assertEquals("b1", backend.fieldsOf("appFindShareCommentList").get("sid"));
        assertTrue(InfoDetailRows.texts(screen, 0).contains("今天画了向日葵"));
        assertTrue(InfoDetailRows.texts(screen, 1).contains("孩子很喜欢这节课"));
    }
}
