/*
 * Drives the student-side course schedule under Robolectric against canned server replies set
 * through the AppBackend rule. openLeaveFormFor signs in, serves one lesson dated relative to
 * today, opens the schedule activity, checks the row, taps its leave button and returns the built
 * leave form. Two tests submit that form: one for a lesson tomorrow, which sends the lesson's ids,
 * and one for a lesson yesterday, which must be refused with a toast and no request. A third
 * serves a two-page schedule and loads the second page to count the later-lessons header rows. A
 * fourth opens the adjusted-lesson detail against a failing reply and waits for its loading view
 * to hide.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.stu_notification.course_arrange.StuCourseArrangeNotificationActivity;
import com.common.android.applib.components.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's or parent's course schedule, and asking for leave from one of its lessons. */
@RunWith(RobolectricTestRunner.class)
public class StuCourseArrangeFragmentTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own rule. Tests set
     * replies through it before opening a screen, because the screens request on setup. Tests also
     * read the sent fields back through it with fieldsOf and lastRequest.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Opens the schedule as the mini menu's "课程安排" entry does, lists the one lesson that the server
     * sends for today's request (held on the given day, counted from today) and taps it.
     */
    private StuAskForLeaveActivity openLeaveFormFor(int day, String starttime, String endtime) throws Exception {
        MiniMenuEntry.signIn("01", "");
        // The per-date count request is answered with an empty classTableNum, so only the lesson
        // list carries data.
        backend.answer("appCountClassTableGroupByDate", "{\"status\":\"0\",\"msg\":\"成功\",\"classTableNum\":[]}");
        // Today's date in the yyyy-MM-dd form that the list request is expected to send as its
        // date field, checked once the row shows.
        String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        Calendar lessonDay = Calendar.getInstance();
        lessonDay.add(Calendar.DAY_OF_MONTH, day);
        // Calendar rolls across month ends, so day 1 on the 31st gives the 1st of the next month.
        // The fixed locale keeps the formatted date independent of the machine's default locale.
        String exactdate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(lessonDay.getTime());
        // The row's ids ct1, c1, s1 and o1 are the values the leave request must echo. exactdate,
        // starttime and endtime come from the arguments, so each test decides whether the lesson
        // is over.
        backend.answer("appQueryCoursePlanByStid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"p1\",\"ctid\":\"ct1\",\"claid\":\"c1\",\"stid\":\"s1\",\"orgid\":\"o1\",\"sdcid\":\"d1\","
                + "\"className\":\"少儿美术A班\",\"classtext\":\"少儿美术A班\",\"oname\":\"演示机构\",\"name\":\"王老师\","
                + "\"classroom\":\"201教室\",\"exactdate\":\"" + exactdate + "\",\"starttime\":\"" + starttime + "\","
                + "\"endtime\":\"" + endtime + "\",\"leaveflg\":\"00\",\"isPunch\":\"00\",\"stdName\":\"小明\"}]}");
        // Robolectric starts no activity by itself, so a bare host activity calls startActivity,
        // and the started intent is read back from its shadow to build the real schedule screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StuCourseArrangeNotificationActivity.startActivity(home);
        StuCourseArrangeNotificationActivity schedule = Robolectric.buildActivity(StuCourseArrangeNotificationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        final RecyclerView list = schedule.findViewById(R.id.rv_course_arrangement);
        // Loading is asynchronous, so this waits until the organisation name is in a row before
        // reading the class names.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.tv_org_name).contains("演示机构"));
        assertEquals(Collections.singletonList("少儿美术A班"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
        // The list is requested for today even when the served lesson is dated another day.
        assertEquals(today, backend.fieldsOf("appQueryCoursePlanByStid").get("date"));

        // The lesson's card shows its "我要请假" button, which takes the tap as a user gives it.
        View lessonRow = null;
        // Stops at the first row holding the leave button; if no row has one, lessonRow stays null
        // and the assertion below fails.
        for (int i = 0; i < list.getAdapter().getItemCount() && lessonRow == null; i++) {
            View row = AppBackend.row(list, i);
            if (row.findViewById(R.id.fl_ask_for_leave) != null) {
                lessonRow = row;
            }
        }
        assertNotNull("no lesson row", lessonRow);
        View askForLeave = lessonRow.findViewById(R.id.fl_ask_for_leave);
        // The label is looked for among the texts of the whole card, not only inside the button
        // frame.
        assertTrue(TestScreens.texts(lessonRow.findViewById(R.id.cv_course_arrange)).contains("我要请假"));
        TestScreens.click(askForLeave);
        // The leave form is not launched by the click; its intent is taken from the schedule's
        // shadow and built by hand.
        Intent next = shadowOf(schedule).getNextStartedActivity();
        assertEquals(StuAskForLeaveActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StuAskForLeaveActivity.class, next).setup().get();
    }

    @Test
    public void listsTheLessonAndSendsALeaveRequestForIt() throws Exception {
        // Day 1 with 23:58–23:59 puts the lesson tomorrow, so it has not ended at whatever time of
        // day the test runs.
        StuAskForLeaveActivity form = openLeaveFormFor(1, "23:58", "23:59");
        ((EditText) form.findViewById(R.id.et_content)).setText("发烧请假一天");
        MiniMenuEntry.tap(form.findViewById(R.id.tv_commit));

        // Each id is expected back from the served row: stid s1, claid c1, orgid o1, ctid ct1,
        // plus the row's endtime.
        Map<String, String> fields = backend.fieldsOf("appCoursePlanStuLeave");
        assertEquals("s1", fields.get("stid"));
        assertEquals("c1", fields.get("claid"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("ct1", fields.get("ctid"));
        assertEquals("23:59", fields.get("endtime"));
        // contains rather than equals, so the sent content may wrap the typed reason; the message
        // argument prints the actual value on failure.
        assertTrue(fields.get("content"), fields.get("content").contains("发烧请假一天"));
        // The form finishes only after the reply, so the success toast is checked once it is
        // finishing.
        AppBackend.waitFor(form::isFinishing);
        assertEquals("提交成功，请耐心等待机构处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLessonThatHasEndedCannotBeLeft() throws Exception {
        // Day -1 with 00:00–00:01 is yesterday, over at any time the test runs.
        StuAskForLeaveActivity form = openLeaveFormFor(-1, "00:00", "00:01");
        MiniMenuEntry.tap(form.findViewById(R.id.tv_commit));

        assertEquals("课程已结束，无法提交请假申请！", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The refusal must happen before any leave request is made.
        assertNull(backend.server.lastRequest("appCoursePlanStuLeave"));
    }

    /** A lesson of the schedule list held on the given day, counted from today. */
    private static String lesson(String id, int day) {
        // The same date shift and format as in openLeaveFormFor; every lesson built here runs
        // 23:58–23:59.
        Calendar lessonDay = Calendar.getInstance();
        lessonDay.add(Calendar.DAY_OF_MONTH, day);
        String exactdate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(lessonDay.getTime());
        return "{\"id\":\"" + id + "\",\"ctid\":\"ct1\",\"claid\":\"c1\",\"stid\":\"s1\",\"orgid\":\"o1\","
                + "\"className\":\"少儿美术A班\",\"oname\":\"演示机构\",\"exactdate\":\"" + exactdate + "\","
                + "\"starttime\":\"23:58\",\"endtime\":\"23:59\",\"leaveflg\":\"00\",\"isPunch\":\"00\"}";
    }

    @Test
    public void aSecondPageOfLaterLessonsAddsNoSecondLaterHeader() throws Exception {
        MiniMenuEntry.signIn("01", "");
        backend.answer("appCountClassTableGroupByDate", "{\"status\":\"0\",\"msg\":\"成功\",\"classTableNum\":[]}");
        // Page 1 of 2 with pageSize 2 and 3 rows in total, so one lesson is left for the second
        // page.
        String pager = "\"pager\":{\"currentPage\":1,\"pageSize\":2,\"totalPages\":2,\"totalRows\":3}";
        backend.answer("appQueryCoursePlanByStid", "{\"status\":\"0\"," + pager + ",\"data\":["
                + lesson("p1", 0) + "," + lesson("p2", 1) + "]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StuCourseArrangeNotificationActivity.startActivity(home);
        StuCourseArrangeNotificationActivity schedule = Robolectric.buildActivity(StuCourseArrangeNotificationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final RecyclerView list = schedule.findViewById(R.id.rv_course_arrangement);
        // Today's lesson, the header of the later lessons, tomorrow's lesson.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The type at position 1 is taken as the header's type, so the count below needs no
        // adapter constants.
        int laterHeader = list.getAdapter().getItemViewType(1);

        // The same pager with currentPage 2, serving one lesson two days ahead.
        backend.answer("appQueryCoursePlanByStid", "{\"status\":\"0\"," + pager.replace("\"currentPage\":1", "\"currentPage\":2")
                + ",\"data\":[" + lesson("p3", 2) + "]}");
        View refresh = list;
        // Climbs the parents from the list until the enclosing SmartRefreshLayout, wherever it
        // sits in the layout.
        while (!(refresh instanceof SmartRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        // Asks for the last row, index 2, so the list is at its end before the pull up.
        AppBackend.row(list, 2);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 3);

        int headers = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            headers += list.getAdapter().getItemViewType(i) == laterHeader ? 1 : 0;
        }
        // Three items plus the new lesson make 4; a second header for the later lessons would make
        // the count 2 and the size 5.
        assertEquals(1, headers);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void anAdjustedLessonWhoseDetailFailsStopsLoading() throws Exception {
        MiniMenuEntry.signIn("01", "");
        // A plain-text reply instead of JSON makes the detail request fail.
        backend.answer("appCourseInfoDetails", "服务器繁忙");
        // As a course-adjustment notice opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuAdjustCourseDetailActivity.class);
        intent.putExtra("student_id", "s1");
        intent.putExtra("leave_id", "l1");
        intent.putExtra("org_id", "o1");
        StuAdjustCourseDetailActivity detail = Robolectric.buildActivity(StuAdjustCourseDetailActivity.class, intent).setup().get();

        // Reads the detail request's fields, so the test also covers that the request was sent.
        backend.fieldsOf("appCourseInfoDetails");
        // Passes only once the loading view is GONE after the failure.
        AppBackend.waitFor(() -> detail.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
    }
}
