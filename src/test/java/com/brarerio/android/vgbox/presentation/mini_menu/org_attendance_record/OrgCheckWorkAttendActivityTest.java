/*
 * Covers two org attendance screens. The first test opens the by-student record list and waits for
 * the tab count, which shows the reply has been applied. It then checks the paging and auth fields
 * sent and the text of the two rows, one full and one with only a name and a class. The second
 * test opens one student's record screen with a day-based course that still has time left. It
 * checks that the remaining-time text carries no colour spans.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAttendanceResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.detail.AttendanceRecByStuActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_stu.list.AttendanceRecByStuFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nothing in the app opens this screen; it is opened here as a plain start with no extras. */
@RunWith(RobolectricTestRunner.class)
public class OrgCheckWorkAttendActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheAttendanceRecordsByStudent() throws Exception {
        TestScreens.signInOrgCreator();
        // Two records: the first has a count, a teacher, a class and a course; the second has only
        // an id, a name and a class.
        backend.answer("appAttRecordAccordingToStu", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":35,\"startRow\":0,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"stid\":\"st1\",\"stname\":\"李小明\",\"claname\":\"周六美术班\",\"courseName\":\"少儿美术\",\"count\":6,"
                + "\"teaName\":\"王老师\",\"createtime\":\"2026-12-01 10:00:00\",\"typesign\":\"00\"},"
                + "{\"stid\":\"st2\",\"stname\":\"张小红\",\"claname\":\"周日舞蹈班\"}]}");

        OrgCheckWorkAttendActivity activity = Robolectric.buildActivity(OrgCheckWorkAttendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgCheckWorkAttendActivity.class)).setup().get();
        final TextView byStudent = activity.findViewById(R.id.tv_by_stu_num);
        // The by-student tab shows its count after a middle dot, here ·2 for the two records. The
        // test polls for it because it changes only after the reply is handled.
        AppBackend.waitFor(() -> "·2".equals(byStudent.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("appAttRecordAccordingToStu");
        assertEquals("1", fields.get("pageNo"));
        assertEquals("35", fields.get("pageSize"));
        // The by-student request carries page 1, a page size of 35 and an authId expected to be
        // auth-1.
        assertEquals("auth-1", fields.get("authId"));

        RecyclerView list = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AttendanceRecByStuFragment) {
                list = fragment.getView().findViewById(R.id.rv);
            }
        }
        final RecyclerView rows = list;
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        AppBackend.layOut(rows);
        List<String> first = TestScreens.texts(AppBackend.row(rows, 0));
        assertTrue(first.toString(), first.contains("李小明"));
        // The count of 6 reads 累计：6条, and class and course names are joined with a slash.
        assertTrue(first.toString(), first.contains("累计：6条"));
        assertTrue(first.toString(), first.contains("王老师"));
        assertTrue(first.toString(), first.contains("周六美术班/少儿美术"));
        List<String> second = TestScreens.texts(AppBackend.row(rows, 1));
        // A record with most fields missing still gets a row showing its name.
        assertTrue(second.toString(), second.contains("张小红"));
    }

    @Test
    public void aDayCourseWithDaysLeftIsNotShownAsUsedUp() throws Exception {
        TestScreens.signInOrgCreator();
        // One course of type 02 with zero hours used and left but an end date far in the future.
        // The screen is expected to show this course's remaining time in days.
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\",\"age\":\"8岁\","
                + "\"costList\":[{\"aliasname\":\"暑期托管\",\"typesign\":\"02\",\"lasthour\":0,\"remhour\":0,\"endtime\":\"2099-12-31\"}]}}");
        // The student row is deserialised from JSON and passed as the mStuInfo extra, the way the
        // list hands it over.
        StuAttendanceResponse.DataBean student = new Gson().fromJson(
                "{\"stid\":\"st1\",\"stname\":\"李小明\",\"claname\":\"周六美术班\"}", StuAttendanceResponse.DataBean.class);

        // As a row of the by-student list opens it.
        AttendanceRecByStuActivity screen = Robolectric.buildActivity(AttendanceRecByStuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceRecByStuActivity.class).putExtra("mStuInfo", student))
                .setup().get();
        // The remaining-time cell inside the course block is filled after the reply, so the test
        // polls until its text ends in 天.
        final TextView left = screen.findViewById(R.id.ll_course_data).findViewById(R.id.tv_remaining_hours);
        AppBackend.waitFor(() -> left.getText().toString().endsWith("天"));
        // The check passes for plain text, or for spanned text that has no ForegroundColorSpan
        // anywhere in its length.
        CharSequence text = left.getText();
        // The warning colours are the two-colour spans; a course with days left keeps the plain text.
        assertTrue(text.toString(), !(text instanceof Spanned)
                || ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class).length == 0);
    }
}
