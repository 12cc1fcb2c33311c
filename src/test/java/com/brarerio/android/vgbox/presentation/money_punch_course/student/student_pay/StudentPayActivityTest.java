/*
 * A single flow test of buying a course with a fixed reduction. It signs in and registers replies
 * for the details lookup, the course list and the charging modes. It then opens the student
 * details screen, taps 买课 ("buy course"), and builds the pay screen from the started intent. After
 * picking the only course it types a reduction, confirms in the dialog, and checks the amounts
 * sent in appBuyCourseForStd.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_pay;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CreateClassActivityTest;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.StudentDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudentPayActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void paysACourseLessTheReductionTyped() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindStuDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"stuInfo\":{\"stname\":\"李小明\",\"phone\":\"13700000000\",\"relation\":\"妈妈\"},\"paylist\":[]}");
        // The curriculum page holds exactly one course, so pickTheOnlyCourse has a single choice
        // to make.
        backend.answer("appFindCurriculum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"startRow\":0,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"courseid\":\"c5\",\"cilname\":\"少儿美术\",\"type\":\"01\"}]}");
        // There is one charging mode: 10 hours for 2880. Being the only one, it sets the base
        // price the reduction is taken from.
        backend.answer("appFindCourseChargingMode", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":[{\"cilid\":\"cil1\",\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"2880\"}]}");

        // 学员详情 → 买课.
        StudentDetailsActivity details = Robolectric.buildActivity(StudentDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentDetailsActivity.class)
                        .putExtra("come_from", "00").putExtra("systid", "sys1").putExtra("stid", "st1")).setup().get();
        final TextView name = details.findViewById(R.id.tv_name);
        AppBackend.waitFor(() -> "李小明".equals(name.getText().toString()));
        TestScreens.click(details.findViewById(R.id.tv_buy_course));
        StudentPayActivity activity = Robolectric.buildActivity(StudentPayActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        CreateClassActivityTest.pickTheOnlyCourse(activity, activity.findViewById(R.id.tv_course));
        final TextView save = activity.findViewById(R.id.tv_save);
        // The test waits for the save button to become enabled, which it treats as the sign that
        // the course and its price have loaded.
        AppBackend.waitFor(save::isEnabled);

        // No reduction type is picked yet, so neither of its rows shows.
        assertFalse("减免金额 shows", activity.findViewById(R.id.rl_reduce_price).isShown());
        assertFalse("折扣（折） shows", activity.findViewById(R.id.rl_discount_price).isShown());
        // Tapping ll_reduce_price selects the fixed-amount reduction type, after which its input
        // can be typed into.
        TestScreens.click(activity.findViewById(R.id.ll_reduce_price));
        TestScreens.type(activity.findViewById(R.id.et_reduce_price), "120.45");
        TestScreens.click(save);
        // Saving opens a confirmation dialog. Its own tv_save is looked up on the dialog, not on
        // the activity, and that button is what sends the purchase.
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestScreens.click(confirm.findViewById(R.id.tv_save));

        Map<String, String> fields = backend.fieldsOf("appBuyCourseForStd");
        assertEquals("120.45", fields.get("reducemoney"));
        // actualmoney is the price less the reduction: 2880 − 120.45 = 2759.55. The reduction
        // itself is sent as it was typed.
        assertEquals("2759.55", fields.get("actualmoney"));
    }
}
