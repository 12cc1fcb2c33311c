/*
 * Checks that renewing a course the server marks as unusable shows a reason and starts no screen.
 * tapRenewal serves a payInfo whose flags the caller supplies, opens the course display screen,
 * waits for the course name, taps renew, and asserts nothing was started. Each test then checks
 * the toast text.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A course that cannot be renewed says why and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class StudentCourseDisplayRulesTest {

    @Rule
    public AppBackend backend = new AppBackend();

    /**
     * payInfoFlags must be one or more JSON key-value pairs with no trailing comma. They are
     * spliced in after "alllargess":1 to close the payInfo object.
     */
    private void tapRenewal(String payInfoFlags) throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay7\",\"courseid\":\"c5\",\"stid\":\"st1\",\"claname\":\"少儿美术\",\"type\":\"01\","
                + "\"typesign\":\"00\",\"endtime\":\"2027-06-30\",\"alllargess\":1," + payInfoFlags + "},\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCourseDisplayActivity.class)
                .putExtra("stname", "李小明").putExtra("stids", "st1").putExtra("paymentid", "pay7")
                .putExtra("type", "01").putExtra("systid", "sys1").putExtra("status", "00");
        StudentCourseDisplayActivity activity = Robolectric.buildActivity(StudentCourseDisplayActivity.class, intent).setup().get();
        final TextView course = activity.findViewById(R.id.tv_course_name);
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        TestScreens.click(activity.findViewById(R.id.tv_renew));
        // Nothing may be started by the renew tap. The caller checks the toast afterwards.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDisabledCourseIsNotRenewed() throws Exception {
        // status "01" marks the course as disabled, which must block renewal.
        tapRenewal("\"status\":\"01\"");
        assertEquals("课程已停用，无法续费", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCourseWithoutItsChargeModeIsNotRenewed() throws Exception {
        // status "00" alone would allow renewal, so renewalsflg "01" is what triggers the
        // missing-charge-mode message.
        tapRenewal("\"status\":\"00\",\"renewalsflg\":\"01\"");
        assertEquals("收费模式不存在，无法续费", ShadowToast.getTextOfLatestToast());
    }
}
