/*
 * Robolectric tests of the student details screen and the screens it opens. Each test gives canned
 * JSON replies through the AppBackend rule and opens the screen with open(). It then waits for the
 * asynchronous load to fill a view before checking the formatted fields. Taps are checked through
 * the intents they start, and several of those intents are used to build the next screen (course
 * show, attendance records, student info), so the extras passed between screens are covered as
 * well. The state each test relies on is the per-test backend rule and the org-creator session set
 * up by TestScreens.signInOrgCreator.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.all_attendance_records.AttendanceRecordsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.StudentCourseShowActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.student_info.StudentInfoActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay.StudentPayActivity;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentDetailsActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheStudentAndCoursesAndOpensRenewalPayment() throws Exception {
        // Money comes as JSON numbers and is expected back with two decimals: totalamount 3600.5
        // shows as "3600.50" and balance 120.0 as "120.00". Age "8" is expected with the 岁 suffix,
        // and totalPunch 14 as "14".
        backend.answer("appFindStuDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"stuInfo\":{\"stname\":\"李小明\",\"age\":\"8\",\"phone\":\"13700000000\",\"relation\":\"妈妈\",\"backup\":\"喜欢画画\","
                + "\"totalamount\":3600.5,\"balance\":120.0,\"totalPunch\":14},"
                + "\"paylist\":[{\"paymentid\":\"pay7\",\"claname\":\"少儿美术\",\"type\":\"01\",\"name\":\"周六美术班\",\"typesign\":\"00\",\"surplus\":12}]}");

        StudentDetailsActivity activity = open();
        // fieldsOf returns the form fields the screen sent for this call. The three checked here
        // are exactly the extras open() put in the intent, which shows the request is built from
        // them.
        Map<String, String> fields = backend.fieldsOf("appFindStuDetails");
        assertEquals("00", fields.get("comefrom"));
        assertEquals("sys1", fields.get("systid"));
        assertEquals("st1", fields.get("stid"));

        final TextView name = activity.findViewById(R.id.tv_name);
        // The reply is handled asynchronously, so reading the views right after open() could still
        // find them empty. The test therefore polls until the name appears.
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        assertEquals("8岁", ((TextView) activity.findViewById(R.id.tv_age)).getText().toString());
        // In this layout tv_last_login holds the phone number, as the assertion shows.
        assertEquals("13700000000", ((TextView) activity.findViewById(R.id.tv_last_login)).getText().toString());
        assertEquals("3600.50", ((TextView) activity.findViewById(R.id.tv_total_pay)).getText().toString());
        assertEquals("120.00", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("14", ((TextView) activity.findViewById(R.id.tv_attendance_records_num)).getText().toString());
        // The course count is the size of paylist, so one entry gives "1".
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_course_num)).getText().toString());

        RecyclerView courses = activity.findViewById(R.id.rv_course);
        // A layout pass is forced so that the RecyclerView binds its rows; without it row(courses,
        // 0) has no bound child to read.
        AppBackend.layOut(courses);
        List<String> texts = TestScreens.texts(AppBackend.row(courses, 0));
        assertTrue(texts.toString(), texts.contains("少儿美术"));
        assertTrue(texts.toString(), texts.contains("周六美术班"));
        // surplus 12 is rendered as "剩余12课时", meaning 12 lesson hours remaining.
        assertTrue(texts.toString(), texts.contains("剩余12课时"));

        // 买课 opens the payment screen for this student.
        TestScreens.click(activity.findViewById(R.id.tv_buy_course));
        // pay_type "01" is the type of the only paylist entry, while stu_name and phone_number
        // come from stuInfo and student_id comes from the opening extras.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("st1", next.getStringExtra("student_id"));
        assertEquals("李小明", next.getStringExtra("stu_name"));
        assertEquals("13700000000", next.getStringExtra("phone_number"));
        assertEquals("01", next.getStringExtra("pay_type"));
    }

    @Test
    public void aCourseCardOpensTheCourseAndThePhoneRowDials() throws Exception {
        // Two paylist entries with distinct courseids; the test clicks the second one (c8), so the
        // checks show that the extras follow the clicked row and not the first one.
        backend.answer("appFindStuDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"stuInfo\":{\"stname\":\"李小明\",\"phone\":\"13700000000\",\"relation\":\"妈妈\"},"
                + "\"paylist\":[{\"paymentid\":\"pay7\",\"courseid\":\"c7\",\"claname\":\"少儿美术\",\"type\":\"01\",\"typesign\":\"00\",\"surplus\":12},"
                + "{\"paymentid\":\"pay8\",\"courseid\":\"c8\",\"claname\":\"钢琴一对一\",\"type\":\"02\",\"typesign\":\"00\",\"surplus\":6}]}");
        StudentDetailsActivity activity = open();
        final TextView count = activity.findViewById(R.id.tv_course_num);
        // The test waits on the course count rather than the name, because the rows it clicks
        // depend on paylist having been bound.
        AppBackend.waitFor(() -> "2".equals(count.getText().toString()));

        // The whole decor view is laid out, not only the list, so that the card and the
        // later-clicked phone and info rows all have sizes.
        AppBackend.layOut(activity.getWindow().getDecorView());
        View card = AppBackend.row(activity.findViewById(R.id.rv_course), 1);
        assertTrue(TestScreens.texts(card).contains("钢琴一对一"));
        TestScreens.click(card);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(StudentCourseShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("李小明", next.getStringExtra("student_name"));
        assertEquals("13700000000", next.getStringExtra("phone"));
        assertEquals("妈妈", next.getStringExtra("phone_identity"));
        assertEquals("00", next.getStringExtra("come_from"));
        // exclude_course_id carries the clicked card's courseid, c8. come_from "00" is passed
        // through from the details screen's own extras.
        assertEquals("c8", next.getStringExtra("exclude_course_id"));
        // This reply is registered after the click and before the course show screen is built,
        // because that screen sends its request during setup().
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay8\",\"courseid\":\"c8\",\"stid\":\"st1\",\"claname\":\"钢琴一对一\","
                + "\"type\":\"02\",\"typesign\":\"00\",\"surplus\":6.0},\"data\":[]}");
        StudentCourseShowActivity show = Robolectric.buildActivity(StudentCourseShowActivity.class, next).setup().get();
        final TextView course = show.findViewById(R.id.tv_course_name);
        AppBackend.waitFor(() -> "钢琴一对一".equals(course.getText().toString()));
        assertEquals("李小明", ((TextView) show.findViewById(R.id.title)).getText().toString());
        // paymentid pay8 and type 02 come from the clicked card, while systid and stid come from
        // the details screen's extras.
        Map<String, String> fields = backend.fieldsOf("appFindStuCourseInfo");
        assertEquals("pay8", fields.get("paymentid"));
        assertEquals("02", fields.get("type"));
        assertEquals("sys1", fields.get("systid"));
        assertEquals("st1", fields.get("stid"));

        // The details activity is still alive after starting the course screen, so its phone row
        // can be tapped. ACTION_DIAL with a tel: URI only opens the dialer with the number filled
        // in and places no call.
        TestScreens.click(activity.findViewById(R.id.ll_phone));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
        TestScreens.click(activity.findViewById(R.id.rl_stu_info));
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("st1", info.getStringExtra("stid"));
    }

    @Test
    public void allAttendanceUnderTheRecordsOpensTheStudentsRecords() throws Exception {
        // paylist is empty here; only the name and the punch count are needed for the records row.
        backend.answer("appFindStuDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"stuInfo\":{\"stname\":\"李小明\",\"phone\":\"13700000000\",\"totalPunch\":14},\"paylist\":[]}");
        StudentDetailsActivity activity = open();
        final TextView name = activity.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));

        // The records row is tapped before the 全部考勤 ("all attendance") view is read and clicked.
        TestScreens.click(activity.findViewById(R.id.rl_attendance_records));
        TextView all = activity.findViewById(R.id.tv_all_attendance_records);
        assertEquals("全部考勤", all.getText().toString());
        TestScreens.click(all);
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AttendanceRecordsActivity.class.getName(), next.getComponent().getClassName());
        AttendanceRecordsActivity records = Robolectric.buildActivity(AttendanceRecordsActivity.class, next).setup().get();
        // The records title joins the fixed label with the student's name in full-width brackets,
        // which shows that the name reaches the records screen through the intent.
        assertEquals("全部考勤（李小明）", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theStudentInfosFamilyRowShowsTheWholePhone() throws Exception {
        // Two replies are registered: one for the details screen, and one for the info screen
        // opened from it, whose falist holds a single family member.
        backend.answer("appFindStuDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"stuInfo\":{\"stname\":\"李小明\"},\"paylist\":[]}");
        backend.answer("appFindStuDataDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"stuInfo\":{\"stname\":\"李小明\"},"
                + "\"falist\":[{\"uid\":\"u9\",\"identity\":\"妈妈\",\"phone\":\"13836360002\"}]}");
        StudentDetailsActivity activity = open();
        final TextView name = activity.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        TestScreens.click(activity.findViewById(R.id.rl_stu_info));
        StudentInfoActivity info = Robolectric.buildActivity(StudentInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        final RecyclerView family = info.findViewById(R.id.rv_student_info_family);
        // The family list is filled asynchronously, so the test waits until the adapter holds the
        // one falist entry.
        AppBackend.waitFor(() -> family.getAdapter().getItemCount() == 1);

        TextView phone = AppBackend.row(family, 0).findViewById(R.id.tv_phone);
        assertEquals("13836360002", phone.getText().toString());
        // The width after layout is compared with the width the view asks for when measured with
        // no limit. If they are equal, all eleven digits fit; if the view was clipped, the message
        // is reported.
        int shown = phone.getWidth();
        phone.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals("the phone is cut to the head's width", phone.getMeasuredWidth(), shown);
    }

    /** Signs in as the org's creator and opens student st1, as the class student list and the attendance list do. */
    private static StudentDetailsActivity open() throws Exception {
        // The sign-in must happen before the activity is built, because the screen reads the
        // session during setup().
        TestScreens.signInOrgCreator();
        // These three extras are the ones the first test expects to find again in the
        // appFindStuDetails request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class)
                .putExtra("come_from", "00").putExtra("systid", "sys1").putExtra("stid", "st1");
        return Robolectric.buildActivity(StudentDetailsActivity.class, intent).setup().get();
    }
}
