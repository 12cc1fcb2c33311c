/*
 * Tests the payment-records list of a student's course: each value sits beside its caption,
 * records are spaced apart, and the remaining money is rounded. open() signs in, serves the given
 * records with a matching pager, opens the screen with the course page's extras, and waits until
 * the adapter holds the expected number of rows.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.course_pay_records;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 缴费明细 of a student's course, opened from the course's 有效期至. */
@RunWith(RobolectricTestRunner.class)
public class CoursePayRecordsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void eachValueStandsBesideItsWordAndRecordsAreApart() throws Exception {
        // A type "00" purchase of 20 hours with 2 given and 100 off, valid until the stated end
        // date.
        String record = "{\"type\":\"00\",\"paytime\":\"2026-03-28\",\"typesign\":\"00\",\"allhour\":20,\"lasthour\":20,"
                + "\"alllargess\":2,\"discountType\":\"00\",\"reducemoney\":100,\"actualmoney\":2100,\"endtime\":\"2027-03-28\"}";
        // The same record twice, so a second row exists to measure the gap against.
        RecyclerView list = open(record + "," + record, 2);
        View first = AppBackend.row(list, 0);
        assertBeside(first, R.id.tv_buy_hour, "购买课时");
        assertBeside(first, R.id.tv_give_hour, "赠送课时");
        assertBeside(first, R.id.tv_discount, "优惠");
        assertBeside(first, R.id.tv_valid_time, "有效期至");
        View second = AppBackend.row(list, 1);
        Rect end = new Rect();
        Rect next = new Rect();
        first.findViewById(R.id.tv_valid_time).getGlobalVisibleRect(end);
        second.findViewById(R.id.tv_type_time).getGlobalVisibleRect(next);
        // The gap between the first record's last line and the second's first must be at least
        // 8dp. At density 2 that is 16 pixels.
        assertTrue("the second record runs on from the first", next.top - end.bottom >= 8 * first.getResources().getDisplayMetrics().density);
    }

    @Test
    public void twoAndAHalfHoursLeftAtTwelveTwentyFiveRoundUpTo3063() throws Exception {
        // Worked out: 2.5 hours left at 12.25 each is 30.625, which must show rounded up to
        // "30.63".
        RecyclerView list = open("{\"type\":\"00\",\"typesign\":\"00\",\"allhour\":10,\"lasthour\":2.5,\"everycost\":12.25,"
                + "\"endtime\":\"2027-03-28\"}", 1);
        assertEquals("￥30.63", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_remain_money)).getText().toString());
    }

    /** Signs in and opens 缴费明细 serving these records, as the student's course page does; waits for its rows. */
    private RecyclerView open(String records, int rows) throws Exception {
        TestScreens.signInOrgCreator();
        // rows sets totalRows, and the caller must pass that many records in the string, or the
        // wait below never succeeds.
        backend.answer("appStdpay/getStdpayList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":" + rows + "},\"data\":[" + records + "]}");
        // With the extras the student's course page passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePayRecordsActivity.class)
                .putExtra("type", "01").putExtra("student_name", "李小明").putExtra("course_name", "少儿素描")
                .putExtra("systid", "t1").putExtra("stid", "s1").putExtra("payment_id", "p1");
        CoursePayRecordsActivity activity = Robolectric.buildActivity(CoursePayRecordsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills asynchronously. Waiting for exactly rows items ensures every record has
        // been bound.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static void assertBeside(View row, int id, String word) {
        TextView value = row.findViewById(id);
        // The caption is taken as the first child of the value's parent, so each value must share
        // a parent with its caption placed first.
        TextView label = (TextView) ((ViewGroup) value.getParent()).getChildAt(0);
        assertEquals(word, label.getText().toString());
        Rect at = new Rect();
        Rect valueAt = new Rect();
        assertTrue(word + " is not shown", label.getGlobalVisibleRect(at) && value.getGlobalVisibleRect(valueAt));
        // The caption must end at or before the value's left edge, and its vertical centre must
        // fall strictly within the value's top and bottom.
        assertTrue(word + " is not beside its value", at.right <= valueAt.left
                && at.centerY() > valueAt.top && at.centerY() < valueAt.bottom);
    }
}
