/*
 * Test of renewing a student's course. It builds the course display screen from intent extras,
 * waits for the course to load, and taps 续费 ("renew"). It then builds the renewal screen from the
 * started intent, saves, confirms the payment dialog, and checks the appRenewStdpay fields and the
 * finish result.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_display.StudentCourseDisplayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentRenewalActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void renewsTheCourseWithItsOnlyChargePattern() throws Exception {
        TestScreens.signInOrgCreator();
        // payInfo describes payment pay7 for course c5 of type 01 with typesign "00". Its courseid
        // is what the renewal screen later uses to look up the charging modes.
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay7\",\"courseid\":\"c5\",\"stid\":\"st1\",\"stids\":\"st1\",\"claname\":\"少儿美术\","
                + "\"type\":\"01\",\"typesign\":\"00\",\"paytime\":\"2026-09-01\",\"endtime\":\"2027-06-30\",\"allhour\":20.0,\"allmoney\":2000.0,"
                + "\"alllargess\":0,\"surplus\":12.0,\"surplusmoney\":1200.0,\"amount\":2000.0},\"data\":[]}");
        // Two charging modes are offered: cil1 with typesign "00" (10 hours for 1000) and cil2
        // with typesign "21". Only cil1 matches the payment's typesign.
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil1\",\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"1000\"},"
                + "{\"cilid\":\"cil2\",\"typesign\":\"21\",\"hour\":\"1\",\"money\":\"300\"}]}");
        backend.answer("appRenewStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");

        // From the course display screen's 续费.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), StudentCourseDisplayActivity.class)
                .putExtra("stname", "李小明").putExtra("phone", "13700000000").putExtra("stids", "st1")
                .putExtra("paymentid", "pay7").putExtra("type", "01").putExtra("systid", "sys1").putExtra("status", "00");
        final StudentCourseDisplayActivity display = Robolectric.buildActivity(StudentCourseDisplayActivity.class, show).setup().get();
        final TextView course = display.findViewById(R.id.tv_course_name);
        AppBackend.waitFor(() -> "少儿美术".equals(course.getText().toString()));
        TestScreens.click(display.findViewById(R.id.tv_renew));
        final StudentRenewalActivity activity = Robolectric.buildActivity(StudentRenewalActivity.class,
                shadowOf(display).getNextStartedActivity()).setup().get();
        // The charging modes are requested for course c5, the courseid taken from the display
        // screen's payInfo.
        assertEquals("c5", backend.fieldsOf("appFindCourseChargingMode").get("courseid"));

        // Only the pattern of the course's own (hour) family is kept, and being the only one it is chosen.
        final TextView save = activity.findViewById(R.id.tv_save);
        // Saving becomes possible only once a charging mode has been chosen, so the test waits for
        // the button to be enabled.
        AppBackend.waitFor(save::isEnabled);
        TestScreens.click(save);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The student account, picked by default as it holds a balance.
        assertEquals("从学员账户扣减", ((TextView) confirm.findViewById(R.id.tv_pay_method)).getText().toString());
        // The dialog's own tv_save, not the activity's, sends the renewal.
        TestScreens.click(confirm.findViewById(R.id.tv_save));

        Map<String, String> fields = backend.fieldsOf("appRenewStdpay");
        assertEquals("st1", fields.get("stid"));
        assertEquals("c5", fields.get("courseid"));
        assertEquals("pay7", fields.get("paymentid"));
        // cilid and typesign come from the chosen mode cil1. The screen buys one unit, so time is
        // 1 × 10 hours = "10".
        assertEquals("cil1", fields.get("cilid"));
        assertEquals("00", fields.get("typesign"));
        assertEquals("1", fields.get("purchasenum"));
        assertEquals("10", fields.get("time"));
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("续费成功", ShadowToast.getTextOfLatestToast());
        // Like the toast, the result code is checked only after finishing, since both follow the
        // reply.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
