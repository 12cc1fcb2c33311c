/*
 * Drives the question bank list screen under Robolectric against the AppBackend rule's server. A
 * signed-in org creator opens it, and the screen must fetch the first page of published banks and
 * show each bank's title and question count. Tapping a bank must open the details screen for it,
 * and typing in the search box must search again with the trimmed text.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app opens this screen; it is opened here as a plain start with no extras. */
@RunWith(RobolectricTestRunner.class)
public class LittleQuestionActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheQuestionBanksSearchesAndOpensOne() throws Exception {
        TestScreens.signInOrgCreator();
        // Two banks come back: q1 belongs to org o1 and carries counts, while q0 has orgid -1 and
        // none of the optional fields.
        backend.answer("appFindQuestionBank", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"startRow\":0,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"qbid\":\"q1\",\"orgid\":\"o1\",\"title\":\"乐理基础\",\"name\":\"王老师\",\"updatetime\":\"2026-12-01 09:00:00\",\"num\":\"12\",\"hitcnt\":150,\"evacnt\":4},"
                + "{\"qbid\":\"q0\",\"orgid\":\"-1\",\"title\":\"示例题库\",\"num\":\"3\",\"updatetime\":\"2026-01-01 09:00:00\"}]}");
        // The screen is opened with no extras and taken through setup, and the first bank list
        // request goes out from that.
        LittleQuestionActivity activity = Robolectric.buildActivity(LittleQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LittleQuestionActivity.class)).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Loading runs off the main thread, so the list is polled until both banks are bound
        // before the request is inspected.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first request asks for page 1 with isdraft 00 and sends no title field at all, not
        // even an empty one.
        Map<String, String> fields = backend.fieldsOf("appFindQuestionBank");
        assertEquals("00", fields.get("isdraft"));
        assertEquals("1", fields.get("pageNo"));
        assertFalse(fields.containsKey("title"));

        AppBackend.layOut(list);
        List<String> first = TestScreens.texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("乐理基础"));
        // The num field 12 is shown inside the 共…道题 wording.
        assertTrue(first.toString(), first.contains("共12道题"));
        // No field of q1 equals 99, yet the row must show it; its hitcnt is 150.
        assertTrue(first.toString(), first.contains("99"));
        assertTrue(TestScreens.texts(list.getChildAt(1)).contains("示例题库"));

        // The second row is the orgid -1 bank, so its details open with qbid q0 and example_flg
        // set.
        TestScreens.click(list.getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LittleQuestionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("q0", next.getStringExtra("question_bank_id"));
        assertTrue(next.getBooleanExtra("example_flg", false));

        // Typing searches by the trimmed text.
        ((EditText) activity.findViewById(R.id.et_search)).setText(" 乐理 ");
        // Only the last request is checked, so this waits until a search carrying title 乐理 has
        // been sent.
        AppBackend.waitFor(() -> "乐理".equals(backend.server.lastRequest("appFindQuestionBank").fields.get("title")));
    }
}
