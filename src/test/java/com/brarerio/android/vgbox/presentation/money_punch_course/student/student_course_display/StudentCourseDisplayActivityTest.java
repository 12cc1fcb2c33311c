package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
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
import static org.robolectric.Shadows.shadowOf;

/** Nothing in the app opens this screen; it is opened with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseDisplayActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheCourseAndOpensItsRenewal() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay7\",\"courseid\":\"c5\",\"stid\":\"st1\",\"stids\":\"st1\",\"claname\":\"少儿美术\","
                + "\"type\":\"01\",\"typesign\":\"00\",\"paytime\":\"2026-09-01\",\"endtime\":\"2027-06-30\",\"allhour\":20.0,\"allmoney\":2000.0,"
                + "\"alllargess\":0,\"surplus\":12.0,\"surplusmoney\":1200.0,\"amount\":2000.0},"
                + "\"data\":[{\"claid\":\"cla1\",\"className\":\"周六美术班\",\"tname\":\"王老师\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCourseDisplayActivity.class)
                .putExtra("stname", "李小明").putExtra("phone", "13700000000").putExtra("stids", "st1")
                .putExtra("paymentid", "pay7").putExtra("type", "01").putExtra("systid", "sys1").putExtra("status", "00");
        StudentCourseDisplayActivity activity = Robolectric.buildActivity(StudentCourseDisplayActivity.class, intent).setup().get();
        final TextView course = activity.findViewById(R.id.tv_course_name);
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("appFindStuCourseInfo");
        assertEquals("sys1", fields.get("systid"));
        assertEquals("st1", fields.get("stid"));
        assertEquals("pay7", fields.get("paymentid"));

        assertEquals("李小明", ((TextView) activity.findViewById(R.id.title_student_name)).getText().toString());
        assertEquals("所在班级·1", ((TextView) activity.findViewById(R.id.tv_course_num)).getText().toString());
        assertEquals("12.0课时", ((TextView) activity.findViewById(R.id.tv_last_time)).getText().toString());
        assertEquals("¥1200.0", ((TextView) activity.findViewById(R.id.tv_now_balance)).getText().toString());
        assertEquals("2027-06-30", ((TextView) activity.findViewById(R.id.tv_effective_time)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.tv_renew));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentRenewalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pay7", ((StudentCourseDisplayBean.PayInfoBean) next.getSerializableExtra("course_info_bean")).paymentid);
        assertEquals("李小明", next.getStringExtra("student_name"));
        assertEquals("13700000000", next.getStringExtra("phone"));
    }
}
