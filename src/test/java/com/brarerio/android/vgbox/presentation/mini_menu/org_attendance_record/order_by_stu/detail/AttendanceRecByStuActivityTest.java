/*
 * Opens one student's attendance record screen with the student passed as the mStuInfo extra and a
 * queued student-info reply that lists two classes. It checks that the class names are shown
 * joined, that the select control hands those names to the class picker, and that picking a row in
 * the picker returns the id of that class. The ids map to names by position in the list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.SelectClassNameActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AttendanceRecByStuActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /** A student in two classes: the class picker lists the classes by name, and picking one hands back its id. */
    @Test
    public void theClassPickerListsTheClassNames() throws Exception {
        TestScreens.signInOrgCreator();
        // Two classes for the same student; their order here is the order the names appear in on
        // screen and in the picker.
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":{\"stname\":\"李小明\",\"age\":\"8\",\"costList\":[],\"classesList\":["
                + "{\"claid\":\"cla1\",\"claname\":\"周六美术班\",\"stid\":\"st1\"},"
                + "{\"claid\":\"cla2\",\"claname\":\"周日舞蹈班\",\"stid\":\"st1\"}]}}");
        StuAttendanceResponse.DataBean student = new Gson().fromJson("{\"stid\":\"st1\",\"stname\":\"李小明\"}",
                StuAttendanceResponse.DataBean.class);

        AttendanceRecByStuActivity activity = Robolectric.buildActivity(AttendanceRecByStuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceRecByStuActivity.class)
                        .putExtra("mStuInfo", student)).setup().get();
        TextView classes = activity.findViewById(R.id.tv_class_list);
        // The class names are joined with 、 in list order, and the test polls because the text is
        // set only after the reply.
        AppBackend.waitFor(() -> "周六美术班、周日舞蹈班".equals(classes.getText().toString()));

        TestScreens.click(activity.findViewById(R.id.tv_select));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The picker receives only the names, as a string list extra under arg_class_name.
        assertEquals(Arrays.asList("周六美术班", "周日舞蹈班"), picker.getStringArrayListExtra("arg_class_name"));

        // Tapping the second class hands back that class's id.
        SelectClassNameActivity select = Robolectric.buildActivity(SelectClassNameActivity.class, picker).setup().get();
        // The second row is clicked, and the picker returns cla2, the id at the same position in
        // classesList.
        TestScreens.click(AppBackend.row(select.findViewById(R.id.rv_class_list), 1));
        assertEquals("cla2", shadowOf(select).getResultIntent().getStringExtra(SelectClassNameActivity.SELECTED_CLASS_ID));
    }
}
