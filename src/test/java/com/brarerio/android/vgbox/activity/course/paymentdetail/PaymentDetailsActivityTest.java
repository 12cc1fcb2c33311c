/*
 * Builds the payment details screen straight from the intent extras a payment record list sends,
 * and checks each shown field. The record is parsed with Gson into a CoursePayListBean.DataBean
 * and passed as an extra, along with separate class-name and student-info strings. The test stubs
 * no server answers, so every asserted text is expected from the extras and the signed-in user set
 * on UserRepository.
 */
package com.brarerio.android.vgbox.activity.course.paymentdetail;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** One payment record's details, with the extras the payment record list passes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsActivityTest {

    /**
     * Reads a TextView's text as a plain String so it can be compared with assertEquals.
     */
    private static String text(PaymentDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePaymentOfTheRecord() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        // Each field the screen shows is set in this record; typesign and allhour are parsed but
        // not asserted.
        CoursePayListBean.DataBean record = new Gson().fromJson("{\"actualmoney\":\"1280.5\",\"claname\":\"少儿美术\","
                + "\"className\":\"美术一班\",\"pmethod\":\"01\",\"paytime\":\"2026-09-01\",\"name\":\"王老师\","
                + "\"oname\":\"演示机构\",\"typesign\":\"00\",\"allhour\":\"20\"}", CoursePayListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivity.class)
                .putExtra("arg_details_payment_data", record)
                .putExtra("arg_details_payment_class_name", "美术一班")
                .putExtra("arg_details_payment_stu_info", "小明 7岁");
        PaymentDetailsActivity activity = Robolectric.buildActivity(PaymentDetailsActivity.class, intent).setup().get();

        assertEquals("缴费详情", text(activity, R.id.title));
        // The amount gets a leading plus sign and keeps 1280.5 as given, with no added decimals.
        assertEquals("+1280.5", text(activity, R.id.tv_money));
        assertEquals("小明 7岁", text(activity, R.id.stu_infor_tv));
        // The record and the separate class-name extra both hold 美术一班, so this check does not tell
        // which of the two the screen uses.
        assertEquals("美术一班", text(activity, R.id.class_name_tv));
        assertEquals("少儿美术", text(activity, R.id.course_name_tv));
        // The record's pmethod 01 is expected to be shown as the label 现金.
        assertEquals("现金", text(activity, R.id.pay_method_tv));
        assertEquals("2026-09-01", text(activity, R.id.pay_time_tv));
        assertEquals("王老师", text(activity, R.id.agent_tv));
    }
}
