/*
 * Tests the sign-up detail screen, which reads a SignUpUsersInfoBean.DataBean passed as
 * "student_info". Both tests first store an org manager and an auth id in UserRepository. The
 * first checks the shown fields and that opening the screen sends appClickRegistrationlist with
 * the row's arid and the auth id. The second answers appActivityRefund with status 1, confirms a
 * refund through the dialog, and checks that the bill id was sent, a failure toast appeared and
 * the result stays cancelled.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SignUpUsersInfoBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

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
import static org.robolectric.Shadows.shadowOf;

/** One sign-up of a campaign, opened as the survey's sign-up list opens a row. */
@RunWith(RobolectricTestRunner.class)
public class PayDetailsActivityTest {

    /**
     * Records the form fields of each request and answers appActivityRefund in the second test.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheSignUpAndMarksItRead() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Built from JSON with Gson; putExtra accepts it, so the bean is Serializable or
        // Parcelable.
        SignUpUsersInfoBean.DataBean row = new Gson().fromJson("{\"arid\":\"a7\",\"name\":\"李小明\",\"sex\":\"01\","
                + "\"age\":\"8\",\"phone\":\"13800001111\",\"paymethod\":\"01\",\"money\":120,\"cancelflg\":\"00\",\"oname\":\"彩虹画室\","
                + "\"title\":\"暑期美术体验课\",\"publisher\":\"王老师\",\"ctphone\":\"13900000000\"}",
                SignUpUsersInfoBean.DataBean.class);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailsActivity.class)
                .putExtra("student_info", row)
                .putExtra("arg_if_org_k12", "01");
        PayDetailsActivity activity = Robolectric.buildActivity(PayDetailsActivity.class, intent).setup().get();

        assertEquals("彩虹画室", text(activity, R.id.org_name_tv));
        assertEquals("暑期美术体验课", text(activity, R.id.activity_name_tv));
        // The publisher is shown with ctphone in parentheses after it.
        assertEquals("王老师(13900000000)", text(activity, R.id.promulgator_tv));
        assertEquals("13800001111", text(activity, R.id.student_phone_number_tv));
        // With paymethod 01, cancelflg 00 and money 120, this row reads as paid.
        assertEquals("成功支付", text(activity, R.id.tv_pay_success));

        // Marking the sign-up read is a request sent when the screen opens; no answer for it is
        // set up here.
        Map<String, String> fields = backend.fieldsOf("appClickRegistrationlist");
        assertEquals("a7", fields.get("arid"));
        assertEquals("auth-1", fields.get("authId"));
    }

    @Test
    public void aRefundTheServerRefusesIsNotReportedAsDone() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // A status other than "0" with an errmsg; the toast checked below shows a fixed failure
        // text, not this errmsg.
        backend.answer("appActivityRefund", "{\"status\":\"1\",\"errmsg\":\"余额不足\"}");
        // The refund request uses billid b9, not arid a7.
        SignUpUsersInfoBean.DataBean row = new Gson().fromJson("{\"arid\":\"a7\",\"billid\":\"b9\",\"name\":\"李小明\","
                + "\"paymethod\":\"01\",\"money\":120,\"cancelflg\":\"00\",\"title\":\"暑期美术体验课\"}",
                SignUpUsersInfoBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayDetailsActivity.class).putExtra("student_info", row);
        PayDetailsActivity activity = Robolectric.buildActivity(PayDetailsActivity.class, intent).setup().get();

        TestScreens.click(activity.findViewById(R.id.tv_refund));
        // ll_right is the confirm button of the dialog that the refund tap opened.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));
        assertEquals("b9", backend.fieldsOf("appActivityRefund").get("billid"));
        // The answer is handled asynchronously; waiting for any toast keeps the check below from
        // reading a stale null.
        AppBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("退款失败", ShadowToast.getTextOfLatestToast());
        // An Activity's result code stays RESULT_CANCELED unless setResult is called, so the
        // refused refund never reported success to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private static String text(PayDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
