/*
 * Checks NewCourseCheckAdapter's row reuse by binding one view holder to a leave record and then
 * to a charged record, as a RecyclerView does when it recycles a row. The charged record's amount
 * must then be shown, with its sign, even though the earlier bind was for a record of another
 * type.
 */
package com.brarerio.android.vgbox.activity.course.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseCheckListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The attendance records of a student's course, drawn as a timeline. */
@RunWith(RobolectricTestRunner.class)
public class NewCourseCheckAdapterTest {

    @Test
    public void aReusedRowOfAChargedRecordShowsItsAmount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        CourseCheckListBean.DataBean leave = gson.fromJson("{\"claname\":\"少儿素描\",\"attendtypesign\":\"02\",\"type\":\"02\"}",
                CourseCheckListBean.DataBean.class);
        CourseCheckListBean.DataBean charged = gson.fromJson("{\"claname\":\"少儿素描\",\"attendtypesign\":\"00\",\"type\":\"01\","
                + "\"expendcnt\":\"1\",\"cost\":\"50\"}", CourseCheckListBean.DataBean.class);

        NewCourseCheckAdapter adapter = new NewCourseCheckAdapter(Arrays.asList(leave, charged));
        // A FrameLayout serves only as the parent for inflating the row; view type 0 is the one
        // this test binds.
        NewCourseCheckAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding position 1 into the same holder leaves it with whatever state the leave record's
        // bind set, as a reused row would have.
        adapter.onBindViewHolder(holder, 1);

        TextView money = holder.itemView.findViewById(R.id.tv_course_money);
        assertEquals(View.VISIBLE, money.getVisibility());
        // A cost of 50 on a charged record shows as -50.
        assertEquals("-50", money.getText().toString());
    }
}
