/*
 * Tests the student's "my courses" list: payments grouped by organisation, opening a payment's
 * details, the placeholder after a failed load, and the owing label. The screen is started the way
 * another screen starts it, from a plain Activity whose next started intent is then built. Each
 * row holds a nested RecyclerView of that organisation's payments, and innerList digs it out.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.pay_details.PaymentDetailsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheStudentsCoursesByOrgAndOpensOne() throws Exception {
        TestScreens.signInStudent();
        // One org with one payment. Type "01" is expected to show as "班课", and surplus 15.0 as the
        // text "15.0".
        backend.answer("appQueryStudentStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[{\"oname\":\"星光培训中心\","
                + "\"payList\":[{\"paymentid\":\"pay7\",\"claname\":\"钢琴启蒙\",\"type\":\"01\",\"typesign\":\"00\",\"stname\":\"李小明\","
                + "\"actualmoney\":1200.0,\"allhour\":20.0,\"alllargess\":2.0,\"surplus\":15.0,\"endtime\":\"2027-06-30\",\"classList\":[]}]}]}");

        // From the student's mini menu entry 我的课程.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain Activity and taking its next started intent launches the screen
        // with the exact intent another screen would build.
        home.startActivity(new Intent(home, MyCourseActivity.class));
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously. Exactly one item means one organisation group.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        backend.fieldsOf("appQueryStudentStdpay");

        AppBackend.layOut(list);
        // texts gathers the strings shown in the first org row, nested payment rows included. It
        // is printed in each failure message.
        List<String> texts = TestScreens.texts(list.getChildAt(0));
        assertTrue(texts.toString(), texts.contains("星光培训中心"));
        assertTrue(texts.toString(), texts.contains("钢琴启蒙"));
        assertTrue(texts.toString(), texts.contains("班课"));
        assertTrue(texts.toString(), texts.contains("15.0"));
        // With data present, the empty-state view must not be visible.
        assertFalse(activity.findViewById(R.id.tv_empty_view).getVisibility() == View.VISIBLE);

        // The payment row lives in a RecyclerView nested inside the org row, so the first child of
        // that inner list is the "pay7" payment.
        RecyclerView courses = innerList((ViewGroup) list.getChildAt(0));
        TestScreens.click(courses.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentDetailsListActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a payment passes its paymentid as "payment_id" and its claname as "screen_type".
        assertEquals("pay7", next.getStringExtra("payment_id"));
        assertEquals("钢琴启蒙", next.getStringExtra("screen_type"));
    }

    @Test
    public void aFailedLoadTakesDownTheLoadingPlaceholder() throws Exception {
        TestScreens.signInStudent();
        // status "1" marks failure. The errmsg "查询失败" is the text expected in the toast.
        backend.answer("appQueryStudentStdpay", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"查询失败\",\"data\":null}");

        MyCourseActivity activity = open();
        AppBackend.waitFor(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the loading placeholder ll_refresh must be GONE, not left on
        // screen.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_refresh).getVisibility());
    }

    @Test
    public void anOwingCourseShowsTheOwingLabel() throws Exception {
        TestScreens.signInStudent();
        // surplus is -2.0, fewer than zero lessons left, with usestatus "02". Together they should
        // bring up the owing label.
        backend.answer("appQueryStudentStdpay", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[{\"oname\":\"星光培训中心\","
                + "\"payList\":[{\"paymentid\":\"pay8\",\"claname\":\"钢琴启蒙\",\"type\":\"01\",\"typesign\":\"00\",\"usestatus\":\"02\","
                + "\"actualmoney\":1200.0,\"allhour\":20.0,\"surplus\":-2.0,\"classList\":[]}]}]}");

        MyCourseActivity activity = open();
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppBackend.layOut(list);
        // The label is found in the first payment row of the nested list inside the first org row.
        ImageView label = innerList((ViewGroup) list.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_label);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertNotNull(label.getDrawable());
        // The drawable must come from R.mipmap.yiqianfei_lable, checked through Robolectric's
        // record of the resource it was created from.
        assertEquals(R.mipmap.yiqianfei_lable, shadowOf(label.getDrawable()).getCreatedFromResId());
    }

    /**
     * Uses the same launch path as the first test, through a plain home Activity.
     */
    private MyCourseActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, MyCourseActivity.class));
        return Robolectric.buildActivity(MyCourseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView innerList(ViewGroup group) {
        // Depth-first, in child order, it returns the first RecyclerView found below the group,
        // never the group itself. It returns null if there is none, and callers then fail on
        // dereference.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = innerList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
