/*
 * Checks the teacher-review detail screen under Robolectric: it signs in, sets the reply for the
 * review lookup and launches the screen with a remarkId extra. It then checks the id that was sent
 * and the title, text and student line in the first row.
 */
package com.brarerio.android.vgbox.presentation.home.tea_review.single_detail;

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

/** A review of a student shows its students, title and text on the phone screen. */
@RunWith(RobolectricTestRunner.class)
public class TeaReviewSingleDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void signIn() {
        TestScreens.signInOrgCreator();
        InfoDetailRows.startPicasso();
    }

    @Test
    public void showsTheReviewsText() throws Exception {
        // The content text is what the wait looks for, and the stnames value feeds the student
        // line.
        backend.answer("appFindRecordDetailsByRemarkid", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"detail\":{"
                + "\"remarkid\":\"r2\",\"name\":\"王老师\",\"oname\":\"演示机构\",\"orgid\":\"o1\",\"stnames\":\"李小明\","
                + "\"title\":\"本月表现\",\"content\":\"上课专注，色彩感很好\",\"contentpicurl\":\"http://img.example/r2.jpg\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeaReviewSingleDetailActivity.class);
        // The remarkId extra must go out as the lookup's remarkid field.
        intent.putExtra("remarkId", "r2");
        TeaReviewSingleDetailActivity screen = Robolectric.buildActivity(TeaReviewSingleDetailActivity.class, intent)
                .setup().get();

        // The reply arrives off the main thread, so the first row is read only after it shows the
        // content.
        AppBackend.waitFor(() -> InfoDetailRows.texts(screen, 0).contains("上课专注，色彩感很好"));
        assertEquals("r2", backend.fieldsOf("appFindRecordDetailsByRemarkid").get("remarkid"));
        assertTrue(InfoDetailRows.texts(screen, 0).contains("本月表现"));
        // The student names follow a To： prefix that uses a full-width colon.
        assertTrue(InfoDetailRows.texts(screen, 0).contains("To：李小明"));
    }
}
