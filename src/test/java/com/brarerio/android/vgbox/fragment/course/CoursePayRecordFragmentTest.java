/*
 * Opens CourseRecordActivity for one student, finds its CoursePayRecordFragment, and checks the
 * payments listed from appfindCostByStidAndClaname and the detail screen opened by a tap on a row.
 * A signed-in user and authId are stored first; the student comes in through the intent extras and
 * is sent as stid. Each row's title, pay method and agent are read after the list is laid out.
 */
package com.brarerio.android.vgbox.fragment.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.activity.course.course_record.CourseRecordActivity;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CoursePayListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.activity.course.paymentdetail.PaymentDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The course part's payment record page, opened as the income statistics' student list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CoursePayRecordFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheStudentsPaymentsAndOpensOne() throws Exception {
        // A user with roleid "05", ridchildren "09" and an org, as the income statistics' student
        // list is opened by.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Two payments: a pmethod "03" payment with an agent name, and a pmethod "01" refund.
        backend.answer("appfindCostByStidAndClaname", "{\"status\":\"0\",\"allPayMoney\":\"300\",\"allRefundMoney\":\"0\","
                + "\"data\":[{\"backupCode\":\"少儿素描·20课时\",\"name\":\"王老师\",\"pmethod\":\"03\",\"statusflg\":\"01\","
                + "\"actualmoney\":\"300\",\"createtime\":\"2026-01-05 10:00:00\"},"
                + "{\"backupCode\":\"退费\",\"pmethod\":\"01\",\"statusflg\":\"03\",\"actualmoney\":\"50\","
                + "\"createtime\":\"2026-01-06 10:00:00\"}]}");

        // The student's id, name and other details the record screen reads from its intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRecordActivity.class)
                .putExtra("stname", "李小明")
                .putExtra("stid", "s1")
                .putExtra("pos", 1)
                .putExtra("age", "8")
                .putExtra("sex", "01");
        intent.setFlags(2);
        CourseRecordActivity activity = Robolectric.buildActivity(CourseRecordActivity.class, intent).setup().get();

        // The payment page is found among the attached fragments; page stays null if none matches.
        CoursePayRecordFragment page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoursePayRecordFragment) {
                page = (CoursePayRecordFragment) fragment;
            }
        }
        final RecyclerView list = page.getView().findViewById(R.id.rv_pay_fragment);
        // Waits for both payment rows to reach the adapter.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The request sends the student id from the intent and page 1.
        Map<String, String> fields = backend.fieldsOf("appfindCostByStidAndClaname");
        assertEquals("s1", fields.get("stid"));
        assertEquals("1", fields.get("pageNo"));
        AppBackend.layOut(list);
        // With the list laid out, child 0 is the first payment.
        assertEquals("少儿素描·20课时", text(list.getChildAt(0), R.id.title));
        // pmethod "03" is shown as 微信 and "01" as 现金.
        assertEquals("微信", text(list.getChildAt(0), R.id.tv_paystyle));
        // The agent name is followed by a middle dot.
        assertEquals("王老师·", text(list.getChildAt(0), R.id.tv_agent));
        assertEquals("现金", text(list.getChildAt(1), R.id.tv_paystyle));

        // A tap on the first row opens its details.
        TestScreens.click(list.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row's bean is passed whole in arg_details_payment_data.
        assertEquals("少儿素描·20课时",
                ((CoursePayListBean.DataBean) next.getSerializableExtra("arg_details_payment_data")).getBackupCode());
    }

    /**
     * Reads the text of the TextView with that id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
