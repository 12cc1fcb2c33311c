/*
 * Tests the screen that moves a student's payment to another course. open() builds a
 * ChangeCourseBean as the change-out screen does and launches through
 * ChangeCourseActivity.startActivityForResult. The screen then asks for the in-course's charge
 * modes, enables save once they arrive, and sends appPayTransfer. The tests check the transfer
 * fields, where a single charge mode is placed, and that a lesson mode's validity date survives
 * retyping the count.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_change_course;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.components.util.TimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeCourseActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void movesTheStudentToAnotherCourseOfTheSamePrice() throws Exception {
        TestScreens.signInOrgCreator();
        // A single charge mode, typesign "00", 10 hours for 1200. Its cost equals the bean's
        // changeOutMoney.
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil9\",\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"1200\"}]}");
        backend.answer("appPayTransfer", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");

        final ChangeCourseActivity activity = open();
        // The title is built from the bean's stuName inside full-width brackets.
        assertEquals("转课（李小明）", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Charge modes are requested for the in-course id "c9", not the out-course "c5".
        assertEquals("c9", backend.fieldsOf("appFindCourseChargingMode").get("courseid"));

        // The only charge pattern of the new course is chosen, and 10 hours at 1200 cost what is moved out.
        final TextView save = activity.findViewById(R.id.tv_save);
        // Save is enabled only once the charge mode has loaded, so the tap waits for it.
        AppBackend.waitFor(save::isEnabled);
        TestScreens.click(save);

        Map<String, String> fields = backend.fieldsOf("appPayTransfer");
        // tstdids and stid come straight from the bean. courseid and claname come from its
        // in-course, "c9" and "少儿舞蹈".
        assertEquals("pay7", fields.get("tstdids"));
        assertEquals("st1", fields.get("stid"));
        assertEquals("c9", fields.get("courseid"));
        assertEquals("少儿舞蹈", fields.get("claname"));
        // cilid is the chosen mode's id. ttype is "01", the course type given in the bean.
        assertEquals("cil9", fields.get("cilid"));
        assertEquals("01", fields.get("ttype"));
        // Worked out: 1200.0 moved out minus the new mode's 1200 gives a difference of "0.0".
        assertEquals("0.0", fields.get("money"));
        // time carries the mode's hour, "10".
        assertEquals("10", fields.get("time"));
        AppBackend.waitFor(activity::isFinishing);
        // A successful transfer shows "已转课", finishes, and returns RESULT_OK to the opener.
        assertEquals("已转课", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void onlyChargeModeShowsBesideItsLabel() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil9\",\"typesign\":\"00\",\"hour\":\"1\",\"money\":\"200\"}]}");
        final ChangeCourseActivity activity = open();
        final TextView mode = activity.findViewById(R.id.tv_charge_pattern);
        // The mode text fills in once the charge-mode reply arrives.
        AppBackend.waitFor(() -> mode.getText().length() > 0);

        // One charge mode: there is nothing to pick, so the arrow goes and the mode keeps the row's end.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_arrow_charge_pattern).getVisibility());
        ViewGroup row = activity.findViewById(R.id.rl_charge_pattern);
        TextView label = null;
        // Scans the row's direct children for the TextView reading 收费模式, keeping the last match.
        // If none is found, label stays null and the location call below throws.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView && "收费模式".contentEquals(((TextView) row.getChildAt(i)).getText())) {
                label = (TextView) row.getChildAt(i);
            }
        }
        // Laying the mode view out gives real positions to both views in the row.
        AppBackend.layOut(mode);
        int[] modeAt = new int[2];
        int[] labelAt = new int[2];
        mode.getLocationInWindow(modeAt);
        label.getLocationInWindow(labelAt);
        // The mode's left edge must lie past the label's right edge. For example, a label at x 16
        // that is 64 wide needs the mode at x greater than 80.
        assertTrue(mode.getText() + " lies at x " + modeAt[0] + ", over 收费模式 (x " + labelAt[0] + " to " + (labelAt[0] + label.getWidth()) + ")",
                modeAt[0] > labelAt[0] + label.getWidth());
    }

    @Test
    public void aLessonModeKeepsItsValidityDateWhenTheCountIsTyped() throws Exception {
        TestScreens.signInOrgCreator();
        // typesign "04" is a lesson mode, which brings the validity-date row into use.
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil9\",\"typesign\":\"04\",\"hour\":\"10\",\"money\":\"1200\"}]}");
        backend.answer("appPayTransfer", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");
        final ChangeCourseActivity activity = open();
        final TextView save = activity.findViewById(R.id.tv_save);
        AppBackend.waitFor(save::isEnabled);

        // The validity date is picked (today, as the picker opens on it), then the count is typed again.
        TestScreens.click(activity.findViewById(R.id.rl_period_validity_on_class_hour));
        // Confirming the picker without moving it takes the date it opened on, today.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish));
        String date = ((TextView) activity.findViewById(R.id.tv_period_validity_on_class_hour)).getText().toString();
        // The shown date uses the same "yyyy-MM-dd" pattern as TimeUtil, so it must equal today's
        // date.
        assertEquals(TimeUtil.getDateWithFormater("yyyy-MM-dd"), date);
        EditText count = activity.findViewById(R.id.et_pay_count);
        // The count is cleared and retyped after the date is picked. This is the order that must
        // not reset the date.
        count.setText("");
        TestScreens.type(count, "1");
        TestScreens.click(save);

        // The transfer's "overtime" field must still carry the picked date.
        assertEquals(date, backend.fieldsOf("appPayTransfer").get("overtime"));
    }

    /** Opens the screen as the change-out screen does once the course to move to is chosen. */
    private static ChangeCourseActivity open() {
        // The out-course and in-course are both type "01". changeOutMoney 1200.0 matches the
        // served mode's price, which is why the transfer money comes to 0.0.
        ChangeCourseBean bean = new ChangeCourseBean();
        bean.stid = "st1";
        bean.stuName = "李小明";
        bean.phone = "13700000000";
        bean.tstdids = "pay7";
        bean.outCourseId = "c5";
        bean.outCourseName = "少儿美术";
        bean.outCourseType = "01";
        bean.outCourseTypeSign = "00";
        bean.changeOutMoney = 1200.0;
        bean.inCourseId = "c9";
        bean.inCourseName = "少儿舞蹈";
        bean.inCourseType = "01";
        Activity out = Robolectric.buildActivity(Activity.class).setup().get();
        // Launching through the screen's own static starter and taking the intent it started means
        // the bean arrives exactly as the starter packs it.
        ChangeCourseActivity.startActivityForResult(out, bean, 1);
        return Robolectric.buildActivity(ChangeCourseActivity.class,
                shadowOf(out).getNextStartedActivity()).setup().get();
    }
}
