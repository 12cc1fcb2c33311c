package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list.ClassDetailStudentListFragment;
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
public class ClassDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheClassListsItsStudentsAndOpensOne() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appClassDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{\"claid\":\"cla1\","
                + "\"claname\":\"周六美术班\",\"cilname\":\"少儿美术\",\"tnames\":\"王老师,李老师\",\"opentime\":\"2026-09-01\",\"stdNum\":2}}");
        backend.answer("appClassSutdentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":["
                + "{\"stid\":\"st1\",\"systid\":\"sys1\",\"stname\":\"李小明\",\"notename\":\"小明\",\"age\":\"8岁\",\"lasthour\":\"12课时\",\"punchnum\":5,\"growthnum\":2,\"ststatus\":\"01\",\"claid\":\"cla1\"},"
                + "{\"stid\":\"st2\",\"systid\":\"sys2\",\"stname\":\"张小红\",\"age\":\"7岁\",\"lasthour\":\"3课时\",\"punchnum\":1,\"growthnum\":0,\"ststatus\":\"01\",\"claid\":\"cla1\"}]}");

        // As the class lists open it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ClassDetailActivity.startClassDetailActivity(caller, "cla1", "周六美术班", 1);
        ClassDetailActivity activity = Robolectric.buildActivity(ClassDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals("cla1", backend.fieldsOf("appClassDetails").get("claid"));
        final TextView teachers = activity.findViewById(R.id.tv_course_teachers);
        AppBackend.waitFor(() -> "王老师、李老师".equals(teachers.getText().toString()));
        assertEquals("少儿美术", ((TextView) activity.findViewById(R.id.tv_bind_course)).getText().toString());

        Map<String, String> fields = backend.fieldsOf("appClassSutdentList");
        assertEquals("cla1", fields.get("claid"));
        assertEquals("01", fields.get("showFlg"));
        RecyclerView students = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassDetailStudentListFragment) {
                students = fragment.getView().findViewById(R.id.rv_course_arrange_list);
            }
        }
        final RecyclerView list = students;
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        AppBackend.layOut(list);
        List<String> first = TestScreens.texts(AppBackend.row(list, 0));
        assertTrue(first.toString(), first.contains("李小明(小明)"));
        assertTrue(first.toString(), first.contains("剩余12课时"));
        assertTrue(first.toString(), first.contains("考勤5"));
        assertTrue(TestScreens.texts(AppBackend.row(list, 1)).contains("张小红"));

        TestScreens.click(AppBackend.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("00", next.getStringExtra("come_from"));
        assertEquals("sys1", next.getStringExtra("systid"));
        assertEquals("st1", next.getStringExtra("stid"));
    }
}
