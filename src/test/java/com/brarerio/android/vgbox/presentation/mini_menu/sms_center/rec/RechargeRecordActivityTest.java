/*
 * Checks the SMS recharge history screen, opened through the recharge screen's tv_save button. The
 * recharge screen is started with a resume_count of 120. The history screen asks
 * appQuerySmsRechargeRecord for page 1 with the signed-in auth id, shows the server's totalMoney,
 * and fills one row per record. Rows are read only after the RecyclerView is laid out, since
 * unlaid lists have no child views.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.rec;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.recharge_msg.RechargeMsgCountActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheRechargeRecords() throws Exception {
        TestScreens.signInOrgCreator();
        // The two records add up to 100.0 + 50.0 = 150.0, which matches totalMoney; rechargetype
        // "00" is expected to show as 成功支付 and "01" as 待支付.
        backend.answer("appQuerySmsRechargeRecord", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"totalMoney\":150.0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"uname\":\"王校长\",\"phone\":\"13800000000\",\"rechargetype\":\"00\",\"createtime\":\"2026-12-01 10:00:00\",\"money\":100.0},"
                + "{\"uname\":\"李老师\",\"phone\":\"13900000000\",\"rechargetype\":\"01\",\"createtime\":\"2026-12-02 10:00:00\",\"money\":50.0}]}");

        // From the recharge screen's 充值记录 button.
        RechargeMsgCountActivity recharge = Robolectric.buildActivity(RechargeMsgCountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RechargeMsgCountActivity.class).putExtra("resume_count", 120))
                .setup().get();
        // The history screen is built from the Intent the recharge screen started, just as a real
        // tap would open it.
        TestScreens.click(recharge.findViewById(R.id.tv_save));
        RechargeRecordActivity activity = Robolectric.buildActivity(RechargeRecordActivity.class,
                shadowOf(recharge).getNextStartedActivity()).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_recharge_record);
        // The list loads asynchronously, so the test waits until the adapter holds both records
        // before checking the request and the total.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1", backend.fieldsOf("appQuerySmsRechargeRecord").get("pageNo"));
        assertEquals("auth-1", backend.fieldsOf("appQuerySmsRechargeRecord").get("authId"));
        // The total shows as the number's plain text, so 150.0 keeps its ".0".
        assertEquals("150.0", ((TextView) activity.findViewById(R.id.tv_money_count)).getText().toString());

        // Until the list is laid out, getChildAt returns nothing, so the rows are measured and
        // placed here first.
        AppBackend.layOut(list);
        List<String> first = TestScreens.texts(list.getChildAt(0));
        // containsAll lets a row carry other texts as well; the failure message lists everything
        // the row shows, and money is shown as ¥ followed by the number.
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("王校长", "13800000000", "成功支付", "¥100.0")));
        List<String> second = TestScreens.texts(list.getChildAt(1));
        assertTrue(second.toString(), second.containsAll(java.util.Arrays.asList("李老师", "待支付", "¥50.0")));
    }
}
