/*
 * Covers the campaign sign-up form and its pay screen, with requests answered by the backend rule.
 * signUp opens SignUpCampaignActivity for result from a plain Activity with a campaign bean as an
 * extra. It checks the price and the phone prefilled from the logged-in user, fills in the name,
 * accepts the sex and age dialogs as they open, and taps sign-only. The tests then check the
 * fields of appAddRegistration, the confirm-and-resend path on status "2", the phone prefilled
 * when paying again, and that DoPayActivity still finishes with OK after a cancelled first
 * payment. find locates dialog views by their text; signUpsSent counts the recorded sign-up
 * requests.
 */
package com.brarerio.android.vgbox.activity.sign_up_campaign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.SignUpInfoBean;
import com.brarerio.android.vgbox.bean.SignedCampaignInfo;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up job: signing a child up for a campaign sends the form's fields. */
@RunWith(RobolectricTestRunner.class)
public class SignUpCampaignActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsParent() {
        // The phone set here is the one the form is expected to prefill.
        User user = new Gson().fromJson("{\"loginname\":\"13800000000\",\"user\":{\"uid\":\"p1\",\"roleid\":\"01\","
                + "\"uname\":\"小明妈妈\",\"phone\":\"13800000000\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    /** Opens the form as the campaign detail page does, fills it in and taps "sign up only". */
    private SignUpCampaignActivity signUp() {
        // money 30 is expected to show as "30.00" and to be sent as "30.0".
        InformationBean.DataBean campaign = new Gson().fromJson(
                "{\"nid\":\"n5\",\"money\":30,\"orgid\":\"o2\",\"paymethod\":\"02\"}", InformationBean.DataBean.class);
        // As the campaign detail page opens it from its sign-up button.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // Started for result so the form's result code is recorded; the request code's value
        // itself is never checked.
        detail.startActivityForResult(new Intent(detail, SignUpCampaignActivity.class).putExtra("sign_up_data", campaign), 17004);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SignUpCampaignActivity form = Robolectric.buildActivity(SignUpCampaignActivity.class, intent).setup().get();
        assertEquals("30.00", ((TextView) form.findViewById(R.id.tv_signup_money)).getText().toString());
        assertEquals("13800000000", ((EditText) form.findViewById(R.id.et_signup_phone)).getText().toString());

        ((EditText) form.findViewById(R.id.et_signup_name)).setText("小明");
        click(form.findViewById(R.id.rl_sign_up_sex));
        // The dialog is confirmed without changing anything, so its preset values are what the sex
        // "01" and age "17" assertions below check.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(form.findViewById(R.id.rl_sign_up_age));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // This tap signs up without paying and sends appAddRegistration while signUp is still
        // running.
        click(form.findViewById(R.id.tv_sign_only));
        return form;
    }

    @Test
    public void signsUpWithoutPaying() throws Exception {
        // The answer is queued before signUp because the request is sent inside it.
        backend.answer("appAddRegistration", "{\"status\":\"0\",\"msg\":\"成功\",\"activity\":{\"nid\":\"n5\"}}");
        SignUpCampaignActivity form = signUp();

        Map<String, String> fields = backend.fieldsOf("appAddRegistration");
        assertEquals("n5", fields.get("nid"));
        assertEquals("小明", fields.get("name"));
        assertEquals("01", fields.get("sex"));
        assertEquals("17", fields.get("age"));
        assertEquals("13800000000", fields.get("phone"));
        // The bean's money 30 goes out as "30.0", a double's text form, unlike the two-decimal
        // "30.00" on screen.
        assertEquals("30.0", fields.get("money"));
        assertEquals("02", fields.get("paymethod"));
        assertEquals("o2", fields.get("orgid"));
        assertEquals("08", fields.get("groupstatus"));
        // The form closes with RESULT_OK only after the success answer is handled.
        AppBackend.waitFor(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void aRepeatedSignUpAsksBeforeSendingAgain() throws Exception {
        backend.answer("appAddRegistration", "{\"status\":\"2\",\"errmsg\":\"已报名\"}");
        SignUpCampaignActivity form = signUp();
        // Reads the first request before waiting for the dialog; the returned fields are not used
        // here.
        backend.fieldsOf("appAddRegistration");
        AppBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), "您已报名该活动，确定要继续报名吗？") != null);
        // Exactly one request so far: the dialog asks before anything is sent again.
        assertEquals(1, signUpsSent());

        // The success answer is queued before the continue tap so the resent request succeeds.
        backend.answer("appAddRegistration", "{\"status\":\"0\",\"msg\":\"成功\",\"activity\":{\"nid\":\"n5\"}}");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续报名"));
        // ll_right is the dialog's button showing 继续报名, found just above.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));
        AppBackend.waitFor(form::isFinishing);
        // Two requests in all: the first one and the one resent after confirming.
        assertEquals(2, signUpsSent());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void payingAgainKeepsTheBookingsPhone() throws Exception {
        SignedCampaignInfo.DataBean booking = new Gson().fromJson("{\"nid\":\"n5\",\"arid\":\"a3\",\"orgid\":\"o2\","
                + "\"money\":\"30\",\"paymethod\":\"01\",\"stname\":\"小明\",\"sex\":\"01\",\"age\":\"8\","
                + "\"phone\":\"13911112222\"}", SignedCampaignInfo.DataBean.class);
        // As the booking's detail page opens it from its pay-again button.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The pay-again mode travels in the Intent's type, while the booking travels as an extra.
        detail.startActivityForResult(new Intent(detail, SignUpCampaignActivity.class).setType("arg_pay_again")
                .putExtra("arg_signed_campaign_detail_bean", booking), 17004);
        SignUpCampaignActivity form = Robolectric.buildActivity(SignUpCampaignActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The booking's phone is expected here, not the logged-in user's phone.
        assertEquals("13911112222", ((EditText) form.findViewById(R.id.et_signup_phone)).getText().toString());
    }

    @Test
    public void aBillPaidAfterACancelledPaymentClosesThePayScreen() throws Exception {
        SignUpInfoBean signer = new Gson().fromJson("{\"newsId\":\"n5\",\"signerName\":\"小明\",\"signerGender\":\"01\","
                + "\"signerAge\":\"8\",\"signerPhone\":\"13800000000\",\"signUpFee\":30,\"signType\":\"01\","
                + "\"signChannel\":\"00\",\"campaignOrgId\":\"o2\"}", SignUpInfoBean.class);
        backend.answer("appAddRegistration", "{\"status\":\"0\",\"msg\":\"成功\",\"activity\":{\"nid\":\"n5\"}}");
        // Gives the pay screen an order and bill b1 to pay.
        backend.answer("exempt/appRegistrationFee", "{\"status\":\"0\",\"orderInfo\":\"order-1\",\"billno\":\"b1\",\"billid\":\"1\"}");
        // As the form opens it from its sign-up-and-pay button.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        form.startActivityForResult(new Intent(form, DoPayActivity.class).putExtra("arg_signed_info_bean", signer), 17004);
        DoPayActivity pay = Robolectric.buildActivity(DoPayActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        View confirm = pay.findViewById(R.id.ll_pay_confrim);
        // Picks the zfb payment row before confirming.
        click(pay.findViewById(R.id.rl_pay_confirm_zfb));
        // The confirm view is expected to turn enabled again once the cancelled payment has been
        // handled, which the wait below relies on.
        click(confirm);
        // The Alipay stand-in answers that the payment was cancelled.
        AppBackend.waitFor(confirm::isEnabled);

        // This time the answer carries billInfo with paystatus "01" for bill b1, after which the
        // pay screen is expected to finish with OK.
        backend.answer("appAddRegistration", "{\"status\":\"0\",\"msg\":\"成功\",\"activity\":{\"nid\":\"n5\"},"
                + "\"billInfo\":{\"billno\":\"b1\",\"paystatus\":\"01\"}}");
        click(pay.findViewById(R.id.rl_pay_confirm_zfb));
        click(confirm);
        AppBackend.waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    private long signUpsSent() {
        // Counts every recorded request whose path is exactly appAddRegistration over the whole
        // test.
        return backend.server.requests().stream().filter(r -> r.path.equals("appAddRegistration")).count();
    }

    private static void click(View view) {
        TestScreens.click(view);
    }

    /** The view under root that shows the text. */
    private static View find(View root, String text) {
        // Matches the exact text, not a substring; the first match in depth-first order wins, and
        // null means none was found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
