/*
 * Tests the student attendance-record screen as it is reached from the home mini menu. A shared
 * helper signs in a student, hosts MiniMenuLayout in a bare Activity, taps the 课时扣减 entry and
 * builds the screen from the Intent that tap started. The flow runs from appQueryAttendanceRecord,
 * which gives the student and org ids, to appFindStudentInfo and, in calendar mode,
 * appFindStdHousesDate, each sent with ids from the first answer. Refused answers are expected to
 * surface the server's errmsg as a toast. Answers must be registered before the helper runs,
 * because the screen asks for them as soon as it is set up.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.stu_attendance_record;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.home.MiniMenuLayout;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.haibin.calendarview.CalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student opens their attendance records from the home page's mini menu and turns to the calendar. */
@RunWith(RobolectricTestRunner.class)
public class StuAttendanceRecordActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /** Signs in a student, taps the mini menu's entry and opens the screen from the Intent it started. */
    private static StuAttendanceRecordActivity openFromMiniMenu() {
        // Signing in as a student is what makes the requests carry authId "auth-2", as the tests
        // assert, unlike the organisation tests' "auth-1".
        TestScreens.signInStudent();
        // A plain Activity is enough to host the menu, and it records the Intent that the menu's
        // click starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MiniMenuLayout layout = new MiniMenuLayout(home);
        home.setContentView(layout);
        RecyclerView menu = layout.findViewById(R.id.rv_mini_menu);
        // Idling lets the menu's posted work fill its items, and the layout pass then creates the
        // item views that the loop reads.
        shadowOf(Looper.getMainLooper()).idle();
        AppBackend.layOut(menu);
        // Every visible item titled 课时扣减 gets clicked; only laid-out children are scanned.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            if ("课时扣减".equals(((TextView) item.findViewById(R.id.tv_title)).getText().toString())) {
                TestScreens.click(item);
            }
        }
        // The screen is built from the menu's own Intent, so any extras the menu puts on it reach
        // the screen.
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(StuAttendanceRecordActivity.class, next).setup().get();
    }

    @Test
    public void calendarShowsTheMonthOfRecords() throws Exception {
        // orgCnt of 1 means a student of a single org; the stids, orgid and systid here reappear
        // as request fields later.
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"stdInfo\":[{\"stids\":\"st1\","
                + "\"systid\":\"sy1\",\"orgid\":\"o1\",\"oname\":\"演示机构\",\"stname\":\"李小明\",\"orgCnt\":1,\"claids\":\"c1\"}]}");
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\","
                + "\"classesList\":[{\"claid\":\"c1\",\"claname\":\"周六美术班\"}],\"costList\":[]}}");
        // Each day comes under the key "data" with attend, leave and absence counts; the last
        // entry is the day the calendar is expected to select.
        backend.answer("appFindStdHousesDate", "{\"status\":\"0\",\"msg\":\"成功\",\"list\":["
                + "{\"data\":\"2026-11-03\",\"attendCnt\":1,\"leaveCnt\":0,\"absenceCnt\":0},"
                + "{\"data\":\"2026-11-14\",\"attendCnt\":0,\"leaveCnt\":1,\"absenceCnt\":0},"
                + "{\"data\":\"2026-11-28\",\"attendCnt\":2,\"leaveCnt\":0,\"absenceCnt\":1}]}");

        StuAttendanceRecordActivity screen = openFromMiniMenu();

        final TextView name = screen.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        // Switching to calendar mode is what asks for the dated records, so the date label is
        // awaited only after the click.
        TestScreens.click(screen.findViewById(R.id.rb_calendar_mode));
        final TextView date = screen.findViewById(R.id.tv_date);
        // Latest first: the calendar turns to the last recorded day.
        AppBackend.waitFor(() -> "2026-11-28".equals(date.getText().toString()));
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // The scheme of the selected day is its attend, leave and absence counts joined by commas,
        // so the last entry's counts 2, 0 and 1 give "2,0,1".
        assertEquals("2,0,1", calendar.getSelectedCalendar().getScheme());

        Map<String, String> fields = backend.fieldsOf("appFindStdHousesDate");
        assertEquals("st1", fields.get("stid"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("auth-2", fields.get("authId"));
    }

    @Test
    public void refusedStudentListShowsTheServersMessage() throws Exception {
        // status "1" is a refusal, and its errmsg is the text expected in the toast.
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"暂无学员信息\"}");

        StuAttendanceRecordActivity screen = openFromMiniMenu();
        AppBackend.waitFor(() -> "暂无学员信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("auth-2", backend.fieldsOf("appQueryAttendanceRecord").get("authId"));
        // No student, so no record pages.
        assertNull(((ViewPager) screen.findViewById(R.id.vp)).getAdapter());
    }

    @Test
    public void courseBarShowsTheFirstCourse() throws Exception {
        // Only the costList differs from the first test: one course entry whose aliasname and
        // lasthour the course bar should show.
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"stdInfo\":[{\"stids\":\"st1\","
                + "\"systid\":\"sy1\",\"orgid\":\"o1\",\"oname\":\"演示机构\",\"stname\":\"李小明\",\"orgCnt\":1,\"claids\":\"c1\"}]}");
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\","
                + "\"classesList\":[{\"claid\":\"c1\",\"claname\":\"周六美术班\"}],"
                + "\"costList\":[{\"aliasname\":\"少儿美术\",\"typesign\":\"00\",\"lasthour\":12}]}}");

        StuAttendanceRecordActivity screen = openFromMiniMenu();
        final TextView course = screen.findViewById(R.id.tv_course_name);
        // The course name is filled asynchronously, so the test waits for the first cost entry's
        // aliasname.
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("appFindStudentInfo");
        assertEquals("st1", fields.get("stid"));
        assertEquals("o1", fields.get("orgid"));

        View decor = screen.getWindow().getDecorView();
        AppBackend.layOut(decor);
        View bar = screen.findViewById(R.id.rl_course_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // lasthour 12 is shown as "剩余：12课时".
        assertEquals("剩余：12课时", ((TextView) bar.findViewById(R.id.tv_remaining_hours)).getText().toString());
        // the bar's course lies within the phone's screen
        int[] at = new int[2];
        course.getLocationInWindow(at);
        // at[1] is the name's top within the window; the check needs a non-zero height, a top at
        // or below 0, and a bottom no lower than the decor view's height.
        assertTrue(course.getHeight() > 0 && at[1] >= 0 && at[1] + course.getHeight() <= decor.getHeight());
    }

    @Test
    public void refusedOrgAndClassListShowsTheServersMessage() throws Exception {
        // A student of two orgs gets the org/class selector.
        backend.answer("appQueryAttendanceRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"stdInfo\":[{\"stids\":\"st1\","
                + "\"systid\":\"sy1\",\"orgid\":\"o1\",\"oname\":\"演示机构\",\"stname\":\"李小明\",\"orgCnt\":2,\"claids\":\"c1\"}]}");
        backend.answer("appFindStudentInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stname\":\"李小明\","
                + "\"classesList\":[{\"claid\":\"c1\",\"claname\":\"周六美术班\"}],\"costList\":[]}}");
        // Only the org/class query is refused, so the screen still loads the student before the
        // selector is tapped.
        backend.answer("appMenuQueryOrgAndClaBySystid", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"暂无机构班级\"}");

        StuAttendanceRecordActivity screen = openFromMiniMenu();
        final TextView name = screen.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        // The window is laid out first so the selector view has been measured and placed before it
        // is clicked.
        AppBackend.layOut(screen.getWindow().getDecorView());
        TestScreens.click(screen.findViewById(R.id.ll_select));
        AppBackend.waitFor(() -> "暂无机构班级".equals(ShadowToast.getTextOfLatestToast()));
        // The selector query is keyed by the student's systid from the first answer.
        assertEquals("sy1", backend.fieldsOf("appMenuQueryOrgAndClaBySystid").get("systid"));
    }
}
