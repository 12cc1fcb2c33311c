/*
 * Drives the screen that records a student's course payment, reached the way a user reaches it.
 * open() opens the student's course cards through StuCourseActivityTest.open() and waits for the
 * buy button. It taps that button and builds the payment activity from the intent the cards screen
 * started for a result. Each test stubs server answers on the AppBackend rule before opening,
 * because the cards list is requested while the cards screen is set up. The tests cover a full
 * commit through the confirmation dialog, the hidden overdue-hours controls, refusal of an empty
 * amount, and cancelling the unit sheet after the term dates are picked.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.stu_course_list.StuCourseActivity;
import com.brarerio.android.vgbox.activity.course.stu_course_list.StuCourseActivityTest;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recording a student's course payment, opened from the student's course cards. The screen records
 * a payment taken by the org; it starts no online payment.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrRenewCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Returns a fresh payment screen for student s1. It asserts that the started intent carries
     * that stid, so a broken hand-off fails here and not in a later assertion.
     */
    private PayOrRenewCourseActivity open() throws Exception {
        // The single card carries stid s1, which every later assertion on request fields expects.
        backend.answer("appNewFindClassCostList", "{\"status\":\"0\",\"summoney\":\"0\",\"data\":["
                + "{\"paymentid\":\"p1\",\"stid\":\"s1\",\"systid\":\"y1\",\"backupCode\":\"少儿美术\"}]}");
        StuCourseActivity cards = StuCourseActivityTest.open();
        // The cards list loads asynchronously, so the test polls until the buy button is visible
        // before tapping it.
        AppBackend.waitFor(() -> cards.findViewById(R.id.tv_buy_course).getVisibility() == android.view.View.VISIBLE);
        TestScreens.click(cards.findViewById(R.id.tv_buy_course));
        shadowOf(Looper.getMainLooper()).idle();
        // The cards screen starts the payment screen for a result. The intent is taken from that
        // record and used unchanged to build the activity.
        Intent intent = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals("s1", intent.getStringExtra("stid"));
        return Robolectric.buildActivity(PayOrRenewCourseActivity.class, intent).setup().get();
    }

    @Test
    public void recordsTheOfflinePaymentOfANewCourse() throws Exception {
        // An empty same-cost list lets the commit go on to the buy request. The stub is set before
        // open() so it is already in place when the commit queries it.
        backend.answer("appNewfindSameCostCourse", "{\"status\":\"0\",\"data\":[]}");
        PayOrRenewCourseActivity activity = open();
        assertEquals("缴费/购买课程", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_coller)).setText("1280");
        ((EditText) activity.findViewById(R.id.et_give)).setText("20");
        TestScreens.click(activity.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Tapping commit only raises this confirmation; nothing has been sent yet.
        assertEquals("提交后不可更改，您确认要提交？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        // Only this confirming tap leads to the requests checked below.
        TestScreens.click(confirm.findViewById(R.id.tv_sure));
        shadowOf(Looper.getMainLooper()).idle();

        // The commit first looks up same-cost courses for the student, and only then records the
        // purchase.
        assertEquals("s1", backend.fieldsOf("appNewfindSameCostCourse").get("stid"));
        Map<String, String> fields = backend.fieldsOf("appNewTeacherBuyCourse");
        assertEquals("s1", fields.get("stid"));
        // The typed values travel as strings: 1280 from et_coller becomes actualmoney and 20 from
        // et_give becomes time, with typesign sent as 00.
        assertEquals("1280", fields.get("actualmoney"));
        assertEquals("20", fields.get("time"));
        assertEquals("00", fields.get("typesign"));
        // Finishing follows the server's answer, so the test polls instead of asserting at once,
        // then checks that RESULT_OK was set.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsNoChoiceForOverdueHours() throws Exception {
        PayOrRenewCourseActivity activity = open();
        // isShown also requires every parent to be visible, so these checks hold however the
        // controls are hidden.
        assertFalse(activity.findViewById(R.id.tv_renewal_hint).isShown());
        assertFalse(activity.findViewById(R.id.rl_owe_func).isShown());
    }

    @Test
    public void anEmptyAmountIsRefusedAndNothingIsRecorded() throws Exception {
        // Only the gift field is filled, so the refusal can come only from the empty amount.
        PayOrRenewCourseActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_give)).setText("20");
        TestScreens.click(activity.findViewById(R.id.tv_commit));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写缴费金额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Neither the same-cost lookup nor the buy request goes out, so the amount check runs
        // before any server call.
        assertNull(backend.server.lastRequest("appNewfindSameCostCourse"));
        assertNull(backend.server.lastRequest("appNewTeacherBuyCourse"));
    }

    /**
     * Lays out the latest dialog's window before finding a view in it, so the view that gets
     * clicked has been measured and placed.
     */
    private static android.view.View inLatestDialog(int id) {
        android.view.View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppBackend.layOut(decor);
        return decor.findViewById(id);
    }

    @Test
    public void cancellingTheUnitSheetKeepsTheTermDatesPicked() throws Exception {
        PayOrRenewCourseActivity activity = open();
        TestScreens.type(activity.findViewById(R.id.et_coller), "1280");
        // Picks the semester unit, then a start date and an end date, each confirmed with the
        // picker's finish button.
        TestScreens.click(activity.findViewById(R.id.ll_freq));
        TestScreens.click(inLatestDialog(R.id.ll_semester));
        TestScreens.click(activity.findViewById(R.id.ll_start_time));
        TestScreens.click(inLatestDialog(R.id.tx_finish));
        TestScreens.click(activity.findViewById(R.id.ll_end_time));
        TestScreens.click(inLatestDialog(R.id.tx_finish));
        assertFalse(((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString().isEmpty());

        // Reopens the unit sheet and cancels it. The end-time row must still open its picker,
        // which shows the earlier choices were kept.
        TestScreens.click(activity.findViewById(R.id.ll_freq));
        TestScreens.click(inLatestDialog(R.id.ll_cancel));
        TestScreens.click(activity.findViewById(R.id.ll_end_time));

        // No toast means the end-time tap was not refused for a missing unit or start date.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
