/*
 * Drives sign-up and Alipay payment for a group course. openSignUp sets a signed-in user and opens
 * the sign-up screen with a course priced 99.5 and initiator 00. The tests then fill in the
 * student's details, pick Alipay and confirm. In the first test the backend answers the sign-up
 * and then the fee order, whose bill id and number must reach the order query after Alipay reports
 * the payment cancelled; the confirm button stays usable and no screen starts. In the second test
 * a seven-digit phone number is refused with a toast before any sign-up request is sent.
 */
package com.brarerio.android.vgbox.pay;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.normal.StartOrAttendCollageCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a group course by Alipay: the server makes the order, the Alipay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Sets the user and auth id in UserRepository before the activity is built, so anything it
     * reads during setup already finds them. The course and initiator then go in as extras.
     */
    private StartOrAttendCollageCourseActivity openSignUp() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"02\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        InformationBean.DataBean course = new Gson().fromJson(
                "{\"nid\":\"n1\",\"orgid\":\"o1\",\"money\":99.5}", InformationBean.DataBean.class);
        // As the course detail screen's "开团" opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartOrAttendCollageCourseActivity.class);
        intent.putExtra("collage_course_data", course);
        intent.putExtra("arg_initiator", "00");
        return Robolectric.buildActivity(StartOrAttendCollageCourseActivity.class, intent).setup().get();
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderIsCheckedWithTheServer() throws Exception {
        // The arid ar1 in this sign-up answer is the value the fee order request must carry
        // afterwards.
        backend.answer("appActivityGroupBooking", "{\"status\":\"0\",\"activityregistration\":"
                + "{\"arid\":\"ar1\",\"nid\":\"n1\",\"name\":\"小明\",\"phone\":\"13900000001\",\"gid\":\"g1\"}}");
        // Both answers are set before the screen opens, because one confirm click leads to the
        // sign-up and then the fee order. The billid b1 and billno no1 given here are what the
        // later order query must send.
        backend.answer("exempt/appGroupBookingFee", "{\"status\":\"0\",\"billid\":\"b1\",\"billno\":\"no1\","
                + "\"orderInfo\":\"app_id=1&biz_content=x\"}");
        StartOrAttendCollageCourseActivity activity = openSignUp();

        ((EditText) activity.findViewById(R.id.et_student_name)).setText("小明");
        ((TextView) activity.findViewById(R.id.tv_student_age)).setText("7");
        ((TextView) activity.findViewById(R.id.tv_student_gender)).setText("男");
        ((EditText) activity.findViewById(R.id.et_student_phone)).setText("13900000001");
        // Alipay is chosen before confirming, which makes the fee order go out with paymenttype
        // appAliPay.
        TestScreens.click(activity.findViewById(R.id.rl_pay_confirm_zfb));
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife take the next click
        TestScreens.click(activity.findViewById(R.id.tv_pay_confirm));

        Map<String, String> signUp = backend.fieldsOf("appActivityGroupBooking");
        assertEquals("小明", signUp.get("name"));
        assertEquals("13900000001", signUp.get("phone"));
        // The course's money of 99.5 is sent with two decimals, as 99.50.
        assertEquals("99.50", signUp.get("money"));
        assertEquals("00", signUp.get("initiator"));
        Map<String, String> order = backend.fieldsOf("exempt/appGroupBookingFee");
        assertEquals("ar1", order.get("arid"));
        assertEquals("appAliPay", order.get("paymenttype"));

        // Alipay (stand-in) answers cancelled; the app then asks the server whether the order is paid
        Map<String, String> query = backend.fieldsOf("exempt/appPayOrderQuery");
        // The query carries the bill id and number from the fee order answer, which shows they
        // were passed on after Alipay returned.
        assertEquals("b1", query.get("billid"));
        assertEquals("no1", query.get("billno"));
        // showedToast matches any toast shown so far, so this passes even if the cancel message
        // has since been replaced.
        assertTrue(ShadowToast.showedToast("支付失败！支付已取消"));
        // The last toast comes only after the order query is answered, so the test waits for it.
        AppBackend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm button is enabled again after the failure, so the payment can be tried once
        // more.
        assertTrue(activity.findViewById(R.id.tv_pay_confirm).isEnabled());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aShortPhoneNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        // The details match the first test except for a phone number of only seven digits.
        StartOrAttendCollageCourseActivity activity = openSignUp();
        ((EditText) activity.findViewById(R.id.et_student_name)).setText("小明");
        ((TextView) activity.findViewById(R.id.tv_student_age)).setText("7");
        ((TextView) activity.findViewById(R.id.tv_student_gender)).setText("男");
        ((EditText) activity.findViewById(R.id.et_student_phone)).setText("1390000");
        TestScreens.click(activity.findViewById(R.id.rl_pay_confirm_zfb));
        shadowOf(Looper.getMainLooper()).idle(); // lets butterknife take the next click
        TestScreens.click(activity.findViewById(R.id.tv_pay_confirm));

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A null last request means no sign-up request was sent at all.
        assertNull(backend.server.lastRequest("appActivityGroupBooking"));
    }
}
