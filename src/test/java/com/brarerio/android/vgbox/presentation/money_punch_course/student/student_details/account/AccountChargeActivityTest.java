/*
 * Tests of the account top-up screen. open() reaches it the way a user does: it builds a student
 * details screen, taps its tv_charge, and builds AccountChargeActivity from the intent that tap
 * started, so the charge screen's extras come from the details screen. One test checks that an
 * empty amount is refused and then completes a charge; the other checks that a leading decimal
 * point is turned into "0.".
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountChargeActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void refusesAnEmptyAmountThenChargesTheAccount() throws Exception {
        AccountChargeActivity activity = open();
        TestScreens.click(activity.findViewById(R.id.tv_confirm));
        // An empty amount is refused with the toast "充值金额应大于0" ("the amount must be greater than
        // 0"). The screen stays open, and lastRequest returning null shows that no recharge
        // request was sent.
        assertEquals("充值金额应大于0", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(backend.server.lastRequest("appStudentRecharge"));

        ((EditText) activity.findViewById(R.id.et_pay_count)).setText("200");
        ((EditText) activity.findViewById(R.id.et_backup)).setText("现金");
        TestScreens.click(activity.findViewById(R.id.tv_confirm));
        // The request carries the typed amount and note, systid from the details screen's extras,
        // and ttnameid "u1", which the test expects to be the signed-in operator.
        Map<String, String> fields = backend.fieldsOf("appStudentRecharge");
        assertEquals("200", fields.get("amount"));
        assertEquals("sys1", fields.get("systid"));
        assertEquals("u1", fields.get("ttnameid"));
        assertEquals("现金", fields.get("backup"));
        // Finishing happens only after the reply is handled, so the test polls before checking
        // that the result code is RESULT_OK.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aLeadingPointTypedIsTakenAsZeroPoint() throws Exception {
        AccountChargeActivity activity = open();
        EditText amount = activity.findViewById(R.id.et_pay_count);
        // Typing ".5" leaves "0.5" in the field, and that normalised text is the amount sent to
        // the server.
        TestScreens.type(amount, ".5");
        assertEquals("0.5", amount.getText().toString());
        TestScreens.click(activity.findViewById(R.id.tv_confirm));
        assertEquals("0.5", backend.fieldsOf("appStudentRecharge").get("amount"));
    }

    /** Signs in and opens 充值 from the student details screen's 充值, with the student's systid. */
    private static AccountChargeActivity open() {
        TestScreens.signInOrgCreator();
        StudentDetailsActivity details = Robolectric.buildActivity(StudentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class)
                        .putExtra("come_from", "00").putExtra("systid", "sys1").putExtra("stid", "st1")).setup().get();
        TestScreens.click(details.findViewById(R.id.tv_charge));
        return Robolectric.buildActivity(AccountChargeActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }
}
