/*
 * Drives the lesson confirmation screen under Robolectric against canned backend answers. open()
 * signs in, answers the lesson detail and punch-card queries, and builds the activity for lesson
 * ct1. Each test waits for a student list to fill. It then either acts through taps and the
 * confirm dialog and checks the fields sent, or checks how rows draw. Rows bind only after the
 * answers arrive, so every row check sits behind a waitFor.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.components.util.TimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Confirming a lesson: punching in the students of one planned lesson. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailAndPunchInActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test has its own backend, and open()
     * answers on the same instance the assertions read.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Selects all, sends and confirms, then expects the attendance request to carry the lesson id
     * and the one unpunched student, and the screen to finish with its toast.
     */
    @Test
    public void punchesInTheSelectedStudents() throws Exception {
        CourseDetailAndPunchInActivity activity = open(1, "{\"status\":\"0\",\"msg\":\"成功\",\"stdCnt\":1,\"punchCnt\":0,"
                + "\"noPunchList\":[{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"pkgSize\":0}],\"isPunchList\":[]}");

        final RecyclerView students = activity.findViewById(R.id.rv_no_punch_in_list);
        // The name list is polled until the single student appears, since rows bind after the
        // punch-card answer.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(students, R.id.tv_name).size() == 1);
        assertEquals(Collections.singletonList("小明"), MiniMenuEntry.rowTexts(students, R.id.tv_name));
        // c1 is the class id given by the lesson detail answered in open().
        assertEquals("c1", backend.fieldsOf("appQueryStuPunchCardInfo").get("claid"));

        MiniMenuEntry.tap(activity.findViewById(R.id.ck_all));
        MiniMenuEntry.tap(activity.findViewById(R.id.ll_send));
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Map<String, String> fields = backend.fieldsOf("appCreateStudentAttendance");
        assertEquals("ct1", fields.get("ctid"));
        assertEquals("16", fields.get("punchentrant"));
        String punchIn = fields.get("punchInInfo");
        // The whole punchInInfo is the failure message, so a mismatch shows what was sent; only
        // the two ids are matched, not the exact layout.
        assertTrue(punchIn, punchIn.contains("\"stid\":\"s1\"") && punchIn.contains("\"claid\":\"c1\""));
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Marks two students differently and checks colours row by row: the marked choice differs from
     * an unmarked one, and the two unmarked choices match, with rb_absent as the unmarked
     * reference in both rows.
     */
    @Test
    public void marksShowOnEachStudentsRow() throws Exception {
        CourseDetailAndPunchInActivity activity = open(2, "{\"status\":\"0\",\"msg\":\"成功\",\"stdCnt\":2,\"punchCnt\":0,"
                + "\"noPunchList\":[{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"pkgSize\":0},"
                + "{\"stid\":\"s2\",\"stname\":\"小红\",\"claid\":\"c1\",\"pkgSize\":0}],\"isPunchList\":[]}");
        final RecyclerView students = activity.findViewById(R.id.rv_no_punch_in_list);
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(students, R.id.tv_name).size() == 2);

        // 出勤 for the first student, 请假 for the second, each by touch.
        TestScreens.click(AppBackend.row(students, 0).findViewById(R.id.rb_attend));
        TestScreens.click(AppBackend.row(students, 1).findViewById(R.id.rb_leave));

        // Each mark shows in its own colour against an unmarked choice of the same row.
        View first = AppBackend.row(students, 0);
        assertNotEquals("出勤 of 小明 looks like 请假", textColor(first, R.id.rb_leave), textColor(first, R.id.rb_attend));
        assertEquals(textColor(first, R.id.rb_leave), textColor(first, R.id.rb_absent));
        View second = AppBackend.row(students, 1);
        assertNotEquals("请假 of 小红 looks like 出勤", textColor(second, R.id.rb_attend), textColor(second, R.id.rb_leave));
        assertEquals(textColor(second, R.id.rb_attend), textColor(second, R.id.rb_absent));
    }

    /**
     * A student already in the punched list, with attendType 01, shows 出勤 in a pill that wraps the
     * word with side padding instead of filling the row.
     */
    @Test
    public void anAttendedStudentsWordSitsInItsPill() throws Exception {
        CourseDetailAndPunchInActivity activity = open(1, "{\"status\":\"0\",\"msg\":\"成功\",\"stdCnt\":1,\"punchCnt\":1,\"attendCnt\":1,"
                + "\"noPunchList\":[],\"isPunchList\":[{\"stid\":\"s1\",\"stname\":\"小明\",\"claid\":\"c1\",\"attendType\":\"01\",\"pkgSize\":0}]}");
        final RecyclerView punched = activity.findViewById(R.id.rv_has_punch_in_list);
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(punched, R.id.tv_name).size() == 1);

        View row = AppBackend.row(punched, 0);
        TextView pill = row.findViewById(R.id.tv_attend_status);
        assertEquals("出勤", pill.getText().toString());
        // For a row 400 px wide the pill must measure under 200 px, so a pill stretched across the
        // row fails.
        assertTrue("出勤 sits at the end of a band as wide as the row", pill.getWidth() < row.getWidth() / 2);
        // The pill needs padding on both sides plus room for both paddings and the measured word,
        // so text pressed to the edge or clipped fails.
        assertTrue("出勤 touches the edges of its pill", pill.getPaddingLeft() > 0 && pill.getPaddingRight() > 0
                && pill.getWidth() >= pill.getPaddingLeft() + pill.getPaint().measureText("出勤") + pill.getPaddingRight());
    }

    /** Signs in as the org's creator and opens one planned lesson of today, as a row of the org's course plans does. */
    private CourseDetailAndPunchInActivity open(int shouldnum, String punchCardInfo) throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // exactdate is today's date in yyyy-MM-dd, so the lesson data moves with the clock the
        // test runs on.
        String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        backend.answer("appGetClassTableDetail", "{\"status\":\"0\",\"msg\":\"成功\",\"classtable\":{\"ctid\":\"ct1\",\"claid\":\"c1\","
                + "\"classtext\":\"少儿美术A班\",\"exactdate\":\"" + today + "\",\"starttime\":\"09:00\",\"endtime\":\"10:00\","
                + "\"status\":\"00\",\"shouldnum\":" + shouldnum + ",\"uText\":\"王老师\"}}");
        backend.answer("appQueryStuPunchCardInfo", punchCardInfo);
        return Robolectric.buildActivity(CourseDetailAndPunchInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailAndPunchInActivity.class).putExtra("ct_id", "ct1"))
                .setup().get();
    }

    /**
     * getCurrentTextColor gives the colour for the view's present state, so whether a button is
     * checked feeds into the compared value.
     */
    private static int textColor(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }
}
