/*
 * Test of confirming a refund. It builds the refund list screen with a course name, payment id and
 * student ids. It then taps the list row's 退费 ("refund"), builds the confirm screen from the
 * started intent, enters a reason, and confirms. Finally it checks the request fields, the toast
 * and the result code.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.refund_confirm;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_refund.StudentRefundActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundConfirmActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void confirmRefundsTheRemainingBalance() throws Exception {
        TestScreens.signInOrgCreator();
        // The only refundable record has 20 hours in total, 8 consumed and 12 remaining, with
        // surplusMoney "1200". That surplus is the amount expected to be refunded.
        backend.answer("appFindRefundableStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[{\"stdid\":\"sd1\","
                + "\"type\":\"01\",\"typesign\":\"00\",\"paytime\":\"2026-09-01\",\"hour\":\"10\",\"price\":\"1000\",\"allhour\":20.0,"
                + "\"consumeHour\":8.0,\"surplus\":12.0,\"consumeMoney\":\"800\",\"surplusMoney\":\"1200\"}]}");
        backend.answer("appStudentReturnsStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");

        // From the refund list's 退费 on the payment's row.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), StudentRefundActivity.class)
                .putExtra(StudentRefundActivity.COURSE_NAME, "少儿美术")
                .putExtra(StudentRefundActivity.PAYMENT_ID, "pay7").putExtra(StudentRefundActivity.STIDS, "st1");
        // The list screen requests its refundable records asynchronously, so the test waits for
        // its one row before clicking.
        StudentRefundActivity refunds = Robolectric.buildActivity(StudentRefundActivity.class, list).setup().get();
        final RecyclerView rows = refunds.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestScreens.click(AppBackend.row(rows, 0).findViewById(R.id.tv_refund));
        RefundConfirmActivity activity = Robolectric.buildActivity(RefundConfirmActivity.class,
                shadowOf(refunds).getNextStartedActivity()).setup().get();
        // The confirm screen's title wraps the course name passed to the list screen, which shows
        // that the name is carried through both intents.
        assertEquals("退费（少儿美术）", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_content)).setText("学员转学");
        TextView confirm = activity.findViewById(R.id.tv_confirm_refund);
        assertEquals("确认退费", confirm.getText().toString());
        TestScreens.click(confirm);

        Map<String, String> fields = backend.fieldsOf("appStudentReturnsStdpay");
        assertEquals("sd1", fields.get("stdid"));
        // money is the record's surplusMoney formatted to two decimals: "1200" becomes "1200.00".
        // stdid comes from the clicked row.
        assertEquals("1200.00", fields.get("money"));
        // stuid is expected to be "u1", the signed-in operator, and not the student id st1.
        assertEquals("u1", fields.get("stuid"));
        assertEquals("学员转学", fields.get("backup"));
        // The success toast and RESULT_OK are checked only after the activity finishes, because
        // both follow the asynchronous reply.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("退费成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
