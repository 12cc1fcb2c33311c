/*
 * Binds one course package, parsed from JSON with Gson, through SelectRefundCoursePkgAdapter with
 * no activity. It checks that the row shows allhour as the total time and actualmoney, prefixed
 * with ¥, as the price: 20 and 1800 become "20" and "¥1800".
 */
package com.brarerio.android.vgbox.activity.manage.payment_package;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCoursePkgResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The course packages a refund can be made from, one row each. */
@RunWith(RobolectricTestRunner.class)
public class SelectRefundCoursePkgAdapterTest {

    @Test
    public void aRowShowsThePackagesTotalHours() {
        StuCoursePkgResponse.CoursePkgBean pkg = new Gson().fromJson(
                "{\"cilname\":\"美术课\",\"ctype\":\"01\",\"typesign\":\"00\",\"allhour\":\"20\",\"actualmoney\":\"1800\"}",
                StuCoursePkgResponse.CoursePkgBean.class);
        SelectRefundCoursePkgAdapter adapter = new SelectRefundCoursePkgAdapter(RuntimeEnvironment.getApplication(),
                Collections.singletonList(pkg));
        // The RecyclerView, given a LinearLayoutManager, is only the parent handed to
        // onCreateViewHolder; the adapter is never set on it.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        // Creating and binding the holder by hand runs the adapter's own code without any layout
        // pass.
        adapter.onBindViewHolder(row, 0);

        assertEquals("20", ((TextView) row.itemView.findViewById(R.id.tv_total_time)).getText().toString());
        assertEquals("¥1800", ((TextView) row.itemView.findViewById(R.id.tv_course_price)).getText().toString());
    }
}
