/*
 * Robolectric tests for the student list of the main-page editor. A shared helper signs in, serves
 * two students from code/appMapListRbistudent and opens the list with an int rbiid, an org id and
 * arg_iscompany false. One test checks the row texts, including the placeholder for an empty
 * introduction, and the fields the request sent. The other follows a tap on the second student
 * into the detail editor in edit mode.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail.StudentMienDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The student mien list of the org's main page, as its editor lists it. */
@RunWith(RobolectricTestRunner.class)
public class StudentMienActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheStudentsShownOnTheMainPage() throws Exception {
        StudentMienActivity activity = openWithTwoStudents();

        final RecyclerView list = activity.findViewById(R.id.rv_student_mien);
        // The test waits until both names are bound, since the rows arrive asynchronously.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.totur_name).size() == 2);
        assertEquals(Arrays.asList("小明", "小红"), MiniMenuEntry.rowTexts(list, R.id.totur_name));
        // 小红's introduction is empty, so her row is expected to show the placeholder 暂无.
        assertEquals(Arrays.asList("全国少儿绘画金奖", "暂无"), MiniMenuEntry.rowTexts(list, R.id.tv_student_detail_info));
        Map<String, String> fields = backend.fieldsOf("code/appMapListRbistudent");
        assertEquals("77", fields.get("rbiid"));
        // The request must carry the signed-in session's auth id along with rbiid "77", which was
        // put as an int.
        assertEquals("auth-1", fields.get("authId"));
    }

    @Test
    public void aTapOnAStudentOpensThemToEdit() throws Exception {
        StudentMienActivity activity = openWithTwoStudents();
        final RecyclerView list = activity.findViewById(R.id.rv_student_mien);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is 小红, the second student in the stub.
        TestScreens.click(AppBackend.row(list, 1));

        // Unlike the tutor list, this editor is started with a plain startActivity, so it is read
        // from the plain queue.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentMienDetailActivity.class.getName(), edit.getComponent().getClassName());
        // The mode extra, keyed by ARG_STU_EDIT_OR_ADD, must be "arg_edit" for a tap on an
        // existing row.
        assertEquals("arg_edit", edit.getStringExtra(StudentMienActivity.ARG_STU_EDIT_OR_ADD));
        StudentMienDetailActivity detail = Robolectric.buildActivity(StudentMienDetailActivity.class, edit).setup().get();
        assertEquals("小红", ((EditText) detail.findViewById(R.id.et_username)).getText().toString());
    }

    /** Signs an org user in, serves two students and opens the list as the main-page editor's "学员风采" entry does. */
    private StudentMienActivity openWithTwoStudents() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        backend.answer("code/appMapListRbistudent", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"sid\":\"m1\",\"name\":\"小明\",\"duration\":\"2年\",\"introduction\":\"全国少儿绘画金奖\"},"
                + "{\"sid\":\"m2\",\"name\":\"小红\",\"duration\":\"6月\",\"introduction\":\"\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentMienActivity.class)
                .putExtra("rbiid", 77).putExtra("orgid", "o1").putExtra("arg_iscompany", false);
        return Robolectric.buildActivity(StudentMienActivity.class, intent).setup().get();
    }
}
