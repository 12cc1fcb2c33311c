/*
 * Walks the SMS recharge flow from the SMS centre to an order. The remaining-message count the
 * centre shows (120) is carried to RechargeMsgCountActivity, which also shows the organisation's
 * name. Picking package three and confirming posts appPayRechargeOrgmsgcnt with the subject, pay
 * type, package constant and auth id. The payment outcome then comes back asynchronously as a
 * cancellation, which the screen reports with a toast while staying open.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.SmsCenterActivity;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeMsgCountActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void ordersAPackageAndThePaymentAnswersUnpaid() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appPayRechargeOrgmsgcnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"respBody\":\"app_id=1&biz_content=order42\",\"rechargeid\":\"r42\"}");

        // From the SMS centre's 充值 button, which passes the messages left.
        SmsCenterActivity centre = Robolectric.buildActivity(SmsCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsCenterActivity.class)).setup().get();
        // The same 120 is expected on the recharge screen below, so the count travels in the
        // Intent the 充值 tap starts.
        assertEquals("120", ((TextView) centre.findViewById(R.id.tv_resume_size)).getText().toString());
        TestScreens.click(centre.findViewById(R.id.tv_recharge));
        Intent intent = shadowOf(centre).getNextStartedActivity();
        RechargeMsgCountActivity activity = Robolectric.buildActivity(RechargeMsgCountActivity.class, intent).setup().get();
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_resume_count)).getText().toString());
        assertEquals("演示机构", ((TextView) activity.findViewById(R.id.tv_org_name)).getText().toString());

        // The package must be picked before confirming, because the order's setmeal field is taken
        // from the package that is selected.
        TestScreens.click(activity.findViewById(R.id.rl_package_three));
        TestScreens.click(activity.findViewById(R.id.tv_confirm_pay));

        Map<String, String> fields = backend.fieldsOf("appPayRechargeOrgmsgcnt");
        assertEquals("短信充值", fields.get("subject"));
        // The test compares against the screen's own constants, not literals, so these assertions
        // still hold if those constant values change.
        assertEquals(RechargeMsgCountActivity.PAYTYPE_ALI, fields.get("type"));
        assertEquals(RechargeMsgCountActivity.PACKAGE_THREE, fields.get("setmeal"));
        assertEquals("auth-1", fields.get("authId"));

        // The Alipay stand-in answers unpaid (cancelled): the screen says so and stays open.
        AppBackend.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
