/*
 * Exercises the refund screen built from the extras a course card passes: a
 * CourseListBean.DataBean under arg_refund_data and the student's name. The tests check the header
 * and balance, and that a commit without an agent is refused with nothing sent. They also check
 * that the refund-way sheet's row takes a tap, sets the chosen way and closes. Two more tests
 * check how the plus and minus controls step the deducted hours. Each test parses its own course
 * JSON, so which hours fields are present decides the stepping case under test.
 */
package com.brarerio.android.vgbox.activity.course.refund;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseListBean;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Refunding a course, with the extras the student's course list passes for the course card. */
@RunWith(RobolectricTestRunner.class)
public class CourseRefundActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheCourseAndRefusesARefundWithoutAnAgent() throws Exception {
        // Sets the user and auth id on the shared singleton before building, so the screen opens
        // signed in.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        CourseListBean.DataBean course = new Gson().fromJson("{\"paymentid\":\"p1\",\"stid\":\"s1\",\"name\":\"小明\","
                + "\"claname\":\"少儿美术\",\"typesign\":\"00\",\"nowlastmoney\":800,\"consumehours\":\"4\"}", CourseListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRefundActivity.class)
                .putExtra("arg_refund_data", course)
                .putExtra("arg_student_name", "小明");
        CourseRefundActivity activity = Robolectric.buildActivity(CourseRefundActivity.class, intent).setup().get();
        assertEquals("退费", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The course name is shown after a middle-dot prefix.
        assertEquals("·少儿美术", ((TextView) activity.findViewById(R.id.tv_classname)).getText().toString());
        // The expected balance comes from the bean's getAlllastmoney instead of a literal, so the
        // check follows however that getter derives it from the parsed fields.
        assertEquals("当前余额:" + course.getAlllastmoney() + "元",
                ((TextView) activity.findViewById(R.id.tv_current_balance)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_refund_money)).setText("200");
        TestScreens.click(activity.findViewById(R.id.tv_commit));

        // This toast is read right after the click with no looper idle, so the agent check runs at
        // once on the tap.
        assertEquals("请选择经办人", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No refund request was recorded, so the refusal happened before any server call.
        assertNull(backend.server.lastRequest("appNewRefundCostByStidAndClaname"));
    }

    @Test
    public void refundWayIsChosenInItsSheet() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        // This course is never committed, so the test sets no auth id.
        CourseListBean.DataBean course = new Gson().fromJson("{\"paymentid\":\"p1\",\"stid\":\"s1\",\"name\":\"小明\","
                + "\"claname\":\"少儿美术\",\"typesign\":\"00\",\"nowlastmoney\":800}", CourseListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRefundActivity.class)
                .putExtra("arg_refund_data", course).putExtra("arg_student_name", "小明");
        CourseRefundActivity activity = Robolectric.buildActivity(CourseRefundActivity.class, intent).setup().get();

        TestScreens.click(activity.findViewById(R.id.ll_refund_way));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View decor = sheet.getWindow().getDecorView();
        // The sheet's views must be laid out before their positions and heights mean anything.
        AppBackend.layOut(decor);
        TextView wechat = decor.findViewById(R.id.tv_position3);
        assertEquals("微信", wechat.getText().toString());
        // the row that takes the tap holds its label and lies within the screen
        View row = decor.findViewById(R.id.ll_semester);
        assertEquals(row, wechat.getParent());
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row needs a positive height and must lie fully inside the decor view vertically, so
        // a real tap on it could land.
        assertTrue(row.getHeight() > 0 && at[1] >= 0 && at[1] + row.getHeight() <= decor.getHeight());

        TestScreens.click(row);
        assertEquals("微信", ((TextView) activity.findViewById(R.id.tv_refund_way)).getText().toString());
        // Picking a way copies its label to the screen and closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void increasingTheDeductedHoursOfACourseWithNoRemainingCountStepsByHalf() throws Exception {
        // The JSON has neither alllasthour nor consumehours, which is the case with no remaining
        // count.
        CourseListBean.DataBean course = new Gson().fromJson("{\"paymentid\":\"p1\",\"stid\":\"s1\",\"name\":\"小明\","
                + "\"claname\":\"少儿美术\",\"typesign\":\"00\",\"nowlastmoney\":800}", CourseListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRefundActivity.class)
                .putExtra("arg_refund_data", course).putExtra("arg_student_name", "小明");
        CourseRefundActivity activity = Robolectric.buildActivity(CourseRefundActivity.class, intent).setup().get();

        TestScreens.click(activity.findViewById(R.id.ll_increase));

        // A single plus tap is expected to give 1.5, a step of a half.
        assertEquals("1.5", ((EditText) activity.findViewById(R.id.et_class_num)).getText().toString());
    }

    @Test
    public void reducingATypedFractionOfHoursKeepsTheFraction() throws Exception {
        // alllasthour 10 gives the course a remaining count, so the minus control has room to
        // work.
        CourseListBean.DataBean course = new Gson().fromJson("{\"paymentid\":\"p1\",\"stid\":\"s1\",\"name\":\"小明\","
                + "\"claname\":\"少儿美术\",\"typesign\":\"00\",\"nowlastmoney\":800,\"alllasthour\":\"10\"}", CourseListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseRefundActivity.class)
                .putExtra("arg_refund_data", course).putExtra("arg_student_name", "小明");
        CourseRefundActivity activity = Robolectric.buildActivity(CourseRefundActivity.class, intent).setup().get();
        EditText count = activity.findViewById(R.id.et_class_num);

        TestScreens.type(count, "2.3");
        TestScreens.click(activity.findViewById(R.id.ll_reduce));

        // 2.3 minus a half step gives 1.8, so the typed .3 fraction is kept and not snapped to a
        // multiple of a half.
        assertEquals("1.8", count.getText().toString());
    }
}
