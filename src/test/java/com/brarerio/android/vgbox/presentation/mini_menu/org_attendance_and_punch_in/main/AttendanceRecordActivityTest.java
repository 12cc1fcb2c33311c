/*
 * Exercises the attendance list of classes and single students as an org creator. The test queues
 * one reply that mixes a class entry and a student entry. It opens the screen through its static
 * startActivity, as the mini menu does, and checks the request fields. It then checks the text of
 * each row and where each kind of row leads. The list sits inside a fragment, which is found by
 * its type among the activity's fragments.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_and_punch_in.class_or_single.AttendanceRecClassOrSingleFragment;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceRecordActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheClassesAndStudentsAndOpensThem() throws Exception {
        TestScreens.signInOrgCreator();
        // Two entries of different types: 00 is expected to render as the class row and 01 as the
        // student row. The class has 8 students and no scheduled lessons.
        backend.answer("appFindClassAndOVO", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":50,\"startRow\":0,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"type\":\"00\",\"claid\":\"cla1\",\"className\":\"周六美术班\",\"cilname\":\"少儿美术\",\"stdCnt\":8,\"teaCnt\":2,\"classtableCnt\":0},"
                + "{\"type\":\"01\",\"stid\":\"st1\",\"systid\":\"sys1\",\"stname\":\"李小明\",\"balance\":0}]}");

        // As the mini menu's 课时扣减 entry opens it for org users.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Called from a plain host activity, startActivity only records the Intent. The real
        // screen is then built from that Intent, so the extras startActivity sets are the ones
        // used.
        AttendanceRecordActivity.startActivity(home);
        AttendanceRecordActivity activity = Robolectric.buildActivity(AttendanceRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        Map<String, String> fields = backend.fieldsOf("appFindClassAndOVO");
        // The first load asks for page 1 with 50 rows and sends flg 03.
        assertEquals("1", fields.get("pageNo"));
        assertEquals("50", fields.get("pageSize"));
        assertEquals("03", fields.get("flg"));

        RecyclerView list = null;
        // If no matching fragment is found, list stays null and the wait below fails with a null
        // pointer; if several match, the last one found is used.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttendanceRecClassOrSingleFragment) {
                list = fragment.getView().findViewById(R.id.rv);
            }
        }
        // A final copy, because the polling lambda can only capture an effectively final variable.
        final RecyclerView rows = list;
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        AppBackend.layOut(rows);
        List<String> klass = TestScreens.texts(AppBackend.row(rows, 0));
        assertTrue(klass.toString(), klass.contains("周六美术班"));
        assertTrue(klass.toString(), klass.contains("少儿美术"));
        // The class row shows its stdCnt of 8 as 8人, and a classtableCnt of 0 as 暂未排课.
        assertTrue(klass.toString(), klass.contains("8人"));
        assertTrue(klass.toString(), klass.contains("暂未排课"));
        assertTrue(TestScreens.texts(AppBackend.row(rows, 1)).contains("李小明"));

        // The class row opens the class detail with its claid and class name as extras.
        TestScreens.click(AppBackend.row(rows, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cla1", next.getStringExtra("arg_claid"));
        assertEquals("周六美术班", next.getStringExtra("class_name"));

        // The student row opens the student details with its systid and stid, not the class
        // screen.
        TestScreens.click(AppBackend.row(rows, 1));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sys1", next.getStringExtra("systid"));
        assertEquals("st1", next.getStringExtra("stid"));
    }
}
