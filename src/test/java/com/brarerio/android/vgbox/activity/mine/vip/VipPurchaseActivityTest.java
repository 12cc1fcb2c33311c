/*
 * One test for buying org membership. The backend answers with two plans and with an order of type
 * "01", and the test picks the ll_alipay option and pays. It then checks that the order request
 * names plan ps1, that a cancel toast appears, that no order query follows, that the page stays
 * open and that the stored ispay stays "00".
 */
package com.brarerio.android.vgbox.activity.mine.vip;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying the org membership: the order is made by the server, the Alipay stand-in answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseActivityTest {

    /**
     * The rule answers the plan and order endpoints and records the fields of the order request.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void alipayAnswersUnpaidAndTheMembershipStaysUnbought() throws Exception {
        // ispay "00" is the unbought state that the last check expects to remain.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"ispay\":\"00\",\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two plans; the first one listed fills the views ending in _1 and the second fills those
        // ending in _2.
        backend.answer("code/appFindOrgPaySetmeal", "{\"status\":\"0\",\"timestamp\":1765700000000,\"paySetmealList\":["
                + "{\"psid\":\"ps1\",\"year\":\"一年\",\"pricestr\":\"¥998\",\"averageprice\":\"每天2.7元\",\"expirationdate\":12},"
                + "{\"psid\":\"ps2\",\"year\":\"两年\",\"pricestr\":\"¥1698\",\"averageprice\":\"每天2.3元\",\"expirationdate\":24}]}");
        // The order answer carries type "01", a respBody, and billno and billid identifying the
        // bill.
        backend.answer("appOrgPayRecharge", "{\"status\":\"0\",\"type\":\"01\",\"respBody\":\"app_id=1&biz_content=x\","
                + "\"billno\":\"no1\",\"billid\":\"b1\"}");

        // As the org's Mine page "会员" entry opens it.
        VipPurchaseActivity activity = Robolectric.buildActivity(VipPurchaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipPurchaseActivity.class)).setup().get();
        // Lays out the window on each poll and treats a missing view as not ready, until the first
        // plan name reads 一年.
        AppBackend.waitFor(() -> {
            AppBackend.layOut(activity.getWindow().getDecorView());
            TextView name = activity.findViewById(R.id.tv_product_name_1);
            return name != null && "一年".equals(name.getText().toString());
        });
        assertEquals("两年", ((TextView) activity.findViewById(R.id.tv_product_name_2)).getText().toString());
        assertEquals("¥998", ((TextView) activity.findViewById(R.id.tv_product_price_1)).getText().toString());

        // Choosing the payment option first, so the pay request carries its type.
        TestScreens.click(activity.findViewById(R.id.ll_alipay));
        // The bound clicks ignore a second click until the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        // Pay is clicked only after the idle, so the click is not ignored.
        TestScreens.click(activity.findViewById(R.id.tv_pay));

        Map<String, String> order = backend.fieldsOf("appOrgPayRecharge");
        // No plan was clicked, so the first plan, ps1, is the one ordered.
        assertEquals("ps1", order.get("setmealid"));
        // The type sent matches the chosen payment option, "01".
        assertEquals("01", order.get("type"));
        // The toast comes after the payment answers, so the test polls for 支付已取消.
        AppBackend.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer sends no order query.
        assertNull(backend.server.lastRequest("exempt/appPayOrderQuery"));
        // The page stays open after a cancelled payment.
        assertFalse(activity.isFinishing());
        // The stored user still reads as not paid.
        assertEquals("00", UserRepository.getInstance().getUserBean().getIspay());
    }
}
