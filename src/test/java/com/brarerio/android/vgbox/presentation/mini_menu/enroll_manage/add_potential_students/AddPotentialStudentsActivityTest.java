/*
 * Tests the edit screen for a potential student, opened from the student's follow-up record. The
 * record loads a stored student whose ciltype is 美术, and its edit button opens
 * AddPotentialStudentsActivity. The choose helper then picks an intention course and afterwards a
 * course category from a two-course list. The edit request must send the category chosen last, 书法
 * at index 1, as ciltype.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPotentialStudentsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aCourseCategoryChosenAfterAnIntentionCourseIsSavedAsTheCategory() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appEnrolStudentsManage/getEnrolStudentByPrimaryKey", "{\"status\":\"0\",\"enrolStudent\":{\"id\":\"e1\","
                + "\"ename\":\"小明\",\"age\":\"6\",\"sex\":\"1\",\"priority\":\"01\",\"studentstatus\":\"01\",\"followuid\":\"u1\",\"followname\":\"王校长\","
                + "\"phone\":\"13900000001\",\"origin\":\"传单\",\"ciltype\":\"美术\"}}");
        backend.answer("appEnrolStudentsManage/getEnrStuQrcodeSettingByOrgid", "{\"status\":\"0\",\"enrStuQrcodeSetting\":{}}");
        // Two courses are served, so index 0 is 少儿美术 and index 1 is 书法.
        backend.answer("appClassTableCilidList", "{\"status\":\"0\",\"data\":["
                + "{\"cilid\":\"c1\",\"cilname\":\"少儿美术\"},{\"cilid\":\"c2\",\"cilname\":\"书法\"}]}");
        // The student's record → its edit button.
        FollowUpRecordActivity record = Robolectric.buildActivity(FollowUpRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpRecordActivity.class)
                        .putExtra(FollowUpRecordActivity.ID, "e1")).setup().get();
        // Waits for the record's loading view to hide before tapping edit.
        AppBackend.waitFor(() -> record.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        TestScreens.click(record.findViewById(R.id.iv_edit));
        AddPotentialStudentsActivity edit = Robolectric.buildActivity(AddPotentialStudentsActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        // The edit screen fills itself from the record; waits until the name field shows 小明.
        AppBackend.waitFor(() -> "小明".equals(edit.etName.getText().toString()));

        choose(edit, R.id.rl_intention_course, 0);
        choose(edit, R.id.rl_course_category, 1);
        TestScreens.click(edit.findViewById(R.id.btn_top_bar_right));

        assertEquals("书法", backend.fieldsOf("appEnrolStudentsManage/editEnrolStudent").get("ciltype"));
    }

    /** Opens the course list from this row, taps the course at this place and confirms it. */
    private static void choose(Activity edit, int row, int course) throws Exception {
        TestScreens.click(edit.findViewById(row));
        Activity courses = Robolectric.buildActivity(SetCourseScheduleNormalConditionActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView list = courses.findViewById(R.id.rv_list);
        // Waits for both courses before laying out the list and tapping a row.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        TestScreens.click(AppBackend.row(list, course));
        TestScreens.click(courses.findViewById(R.id.btn_top_bar_right));
        // Robolectric delivers no result by itself, so the picker's result intent is handed back
        // to the edit screen with RESULT_OK, using the picker's starting intent as the request.
        shadowOf(edit).receiveResult(courses.getIntent(), Activity.RESULT_OK, shadowOf(courses).getResultIntent());
    }
}
