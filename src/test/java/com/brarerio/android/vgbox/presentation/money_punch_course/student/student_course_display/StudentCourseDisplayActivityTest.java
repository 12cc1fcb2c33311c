/*
 * Tests the course display screen for one student's payment, opened straight from the extras it
 * reads. open(courseId) signs in, serves a payInfo for 20 lessons with 12 left plus one class, and
 * waits until the course name shows. The tests check the request fields, the figures shown, the
 * "more" pop-up, and which renewal screen the renew tap opens: StudentRenewalActivity when the
 * course has an id, RenewalCourseActivity when courseid is empty.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.pay_renewal.RenewalCourseActivity;
import com.brarerio.android.vgbox.bean.StuCourseListBean;
import com.brarerio.android.vgbox.bean.StudentCourseDisplayBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal.StudentRenewalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app opens this screen; it is opened with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseDisplayActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheCourseAndOpensItsRenewal() throws Exception {
        StudentCourseDisplayActivity activity = open();
        // systid, stid and paymentid in the request come from the intent extras "systid", "stids"
        // and "paymentid".
        Map<String, String> fields = backend.fieldsOf("appFindStuCourseInfo");
        assertEquals("sys1", fields.get("systid"));
        assertEquals("st1", fields.get("stid"));
        assertEquals("pay7", fields.get("paymentid"));

        assertEquals("李小明", ((TextView) activity.findViewById(R.id.title_student_name)).getText().toString());
        // The reply's data holds one class, hence "·1" after the label.
        assertEquals("所在班级·1", ((TextView) activity.findViewById(R.id.tv_course_num)).getText().toString());
        // surplus 12.0 shows as "12.0" followed by 课时.
        assertEquals("12.0课时", ((TextView) activity.findViewById(R.id.tv_last_time)).getText().toString());
        // The balance comes from surplusmoney 1200.0, not from allmoney 2000.0.
        assertEquals("¥1200.0", ((TextView) activity.findViewById(R.id.tv_now_balance)).getText().toString());
        assertEquals("2027-06-30", ((TextView) activity.findViewById(R.id.tv_effective_time)).getText().toString());

        // With courseid "c5", renewal opens StudentRenewalActivity with the payInfo as a
        // Serializable extra.
        TestScreens.click(activity.findViewById(R.id.tv_renew));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentRenewalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pay7", ((StudentCourseDisplayBean.PayInfoBean) next.getSerializableExtra("course_info_bean")).paymentid);
        assertEquals("李小明", next.getStringExtra("student_name"));
        assertEquals("13700000000", next.getStringExtra("phone"));
    }

    @Test
    public void moreOpensTheCoursesOperations() throws Exception {
        StudentCourseDisplayActivity activity = open();
        // The window is laid out first so the pop-up's anchor and rows get real sizes.
        AppBackend.layOut(activity.getWindow().getDecorView());

        TestScreens.click(activity.findViewById(R.id.iv_more));
        PopupWindow menu = TestScreens.shownPopUp();
        // The root of the content view is the pop-up's own window view, where the options list is
        // found.
        View window = menu.getContentView().getRootView();
        ListView options = window.findViewById(R.id.lv_options);
        // Exactly two option rows are inflated.
        assertEquals(2, options.getChildCount());
        // 退费 and 结课, within the pop-up
        String[] labels = {"退费", "结课"};
        for (int i = 0; i < 2; i++) {
            View row = options.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tv_option)).getText().toString());
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // Each row needs a height and must sit wholly inside the pop-up: its top at or below
            // 0, and its bottom at or above the pop-up's height.
            assertTrue(row.getHeight() > 0 && at[1] >= 0 && at[1] + row.getHeight() <= menu.getHeight());
        }
    }

    @Test
    public void aCourseWithoutCourseIdIsRenewedWithTheLessonsLeft() throws Exception {
        // An empty courseid sends renewal to RenewalCourseActivity instead.
        StudentCourseDisplayActivity activity = open("");
        TestScreens.click(activity.findViewById(R.id.tv_renew));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RenewalCourseActivity.class.getName(), next.getComponent().getClassName());
        StuCourseListBean.DataBean course = (StuCourseListBean.DataBean) next.getSerializableExtra("StuCourseListBean");
        // allhour 20.0 and surplus 12.0 arrive as the strings "20" and "12".
        assertEquals("20", course.getAllhour());
        assertEquals("12", course.getRemhour());
    }

    private StudentCourseDisplayActivity open() throws Exception {
        // Any non-empty course id takes the StudentRenewalActivity path.
        return open("c5");
    }

    /** Opens the screen, with the extras it reads, on a course of 20 lessons with 12 left. */
    private StudentCourseDisplayActivity open(String courseId) throws Exception {
        TestScreens.signInOrgCreator();
        // courseId is spliced into payInfo unescaped, so it must contain no quote. The single data
        // entry is the one class counted as "·1".
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay7\",\"courseid\":\"" + courseId + "\",\"stid\":\"st1\",\"stids\":\"st1\",\"claname\":\"少儿美术\","
                + "\"type\":\"01\",\"typesign\":\"00\",\"paytime\":\"2026-09-01\",\"endtime\":\"2027-06-30\",\"allhour\":20.0,\"allmoney\":2000.0,"
                + "\"alllargess\":0,\"surplus\":12.0,\"surplusmoney\":1200.0,\"amount\":2000.0},"
                + "\"data\":[{\"claid\":\"cla1\",\"className\":\"周六美术班\",\"tname\":\"王老师\",\"adjust\":\"00\",\"usestatus\":\"00\"}]}");
        // These are the extras the screen reads. "phone" is what is passed on to the renewal
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCourseDisplayActivity.class)
                .putExtra("stname", "李小明").putExtra("phone", "13700000000").putExtra("stids", "st1")
                .putExtra("paymentid", "pay7").putExtra("type", "01").putExtra("systid", "sys1").putExtra("status", "00");
        StudentCourseDisplayActivity activity = Robolectric.buildActivity(StudentCourseDisplayActivity.class, intent).setup().get();
        final TextView course = activity.findViewById(R.id.tv_course_name);
        // The course name appears only once the reply has been applied, so every later check runs
        // on a filled screen.
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        return activity;
    }
}
