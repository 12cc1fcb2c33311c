/*
 * Test of editing an existing renewal record. It loads the record on the payment details screen,
 * opens the more menu, takes its first item, and builds the renewal-from-class screen from the
 * started intent. It then checks that the stored discount is shown and sent back on save. The
 * replies cover the record itself, the course info and the charging modes that the edit screen
 * needs before it enables saving.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_renewal;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.payment_details.PaymentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentRenewalFromClassActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void editingARenewalKeepsItsDiscount() throws Exception {
        TestScreens.signInOrgCreator();
        // A renewal of 1000 at 8.5折; the server keeps the discount as 85.
        backend.answer("appStdpay/getStdpayByPrimaryKey", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":{"
                + "\"stdid\":\"std9\",\"paymentid\":\"pay7\",\"stid\":\"st1\",\"stname\":\"李小明\",\"courseid\":\"c5\",\"claname\":\"少儿美术\","
                + "\"type\":\"01\",\"usestatus\":\"00\",\"istransfer\":\"00\",\"typesign\":\"00\",\"price\":\"1000\",\"hour\":\"10\","
                + "\"cilid\":\"cil1\",\"purchasenum\":1,\"discount\":85,\"actualmoney\":850,\"pmethod\":\"01\","
                + "\"ttname\":\"王校长\",\"ttnameid\":\"u1\",\"handletime\":\"2026-09-01\"}}");
        backend.answer("appFindStuCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"payInfo\":{\"paymentid\":\"pay7\",\"courseid\":\"c5\",\"stid\":\"st1\",\"stids\":\"st1\",\"claname\":\"少儿美术\","
                + "\"type\":\"01\",\"typesign\":\"00\",\"paytime\":\"2026-09-01\",\"endtime\":\"2027-06-30\",\"allhour\":20.0,\"allmoney\":2000.0,"
                + "\"alllargess\":0,\"surplus\":12.0,\"surplusmoney\":1200.0,\"amount\":0},\"data\":[]}");
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil1\",\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"1000\"}]}");
        backend.answer("appUpdateStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");

        // A renewal record from the student's payment list, then its "more" menu's 编辑.
        PaymentDetailsActivity details = Robolectric.buildActivity(PaymentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivity.class)
                        .putExtra("std_id", "std9").putExtra("arg_course_id", "c5").putExtra("systid", "sys1")
                        .putExtra("payment_type", "01").putExtra("transferrecord", "00")).setup().get();
        // iv_more is shown only once the record has loaded, so the test waits for it before
        // tapping.
        AppBackend.waitFor(() -> details.findViewById(R.id.iv_more).isShown());
        TestScreens.click(details.findViewById(R.id.iv_more));
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The first menu item is clicked directly on the ListView; the null view and the zero id
        // are just placeholders for performItemClick.
        menu.performItemClick(null, 0, 0);
        StudentRenewalFromClassActivity activity = Robolectric.buildActivity(StudentRenewalFromClassActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        final TextView save = activity.findViewById(R.id.tv_save);
        AppBackend.waitFor(save::isEnabled);
        // The stored discount 85 is shown as 85 / 10 = "8.5".
        assertEquals("8.5", ((TextView) activity.findViewById(R.id.tv_discount_price)).getText().toString());
        TestScreens.click(save);

        Map<String, String> fields = backend.fieldsOf("appUpdateStdpay");
        assertEquals("pay7", fields.get("paymentid"));
        // On save the discount goes back in the server's scale as a float string: 85 becomes
        // "85.0". paymentid comes from the record.
        assertEquals("85.0", fields.get("discount"));
    }
}
