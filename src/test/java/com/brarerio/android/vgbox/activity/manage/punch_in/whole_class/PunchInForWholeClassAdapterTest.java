/*
 * Binds two students' rows into one ViewHolder of PunchInForWholeClassAdapter, as RecyclerView
 * does when it reuses a row. The test checks that values shown for the first student are not left
 * on the second. The first student has a chosen punch-in package with attendType 03 and a
 * deduction of 1.5. The second has none, so its row must show no deduction and the
 * label_attendance status image.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.whole_class;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The students' rows of the whole-class punch-in. */
@RunWith(RobolectricTestRunner.class)
public class PunchInForWholeClassAdapterTest {

    @Test
    public void aReusedRowOfAStudentWithNoChosenPackageDropsTheLastRowsAbsenceAndDeduction() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"teacher\":{\"name\":\"王老师\"}}", User.class));
        // A plain Activity serves as the adapter's context; no punch-in screen is started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PunchInRequestBean absent = new PunchInRequestBean();
        absent.setStdid("d1");
        absent.setAttendType("03");
        absent.setTypesign("00");
        // With these values the first row shows 课时扣减:1.5.
        absent.setExpendcnt(1.5);
        PunchInDataResponse.StuListBean first = new PunchInDataResponse.StuListBean();
        first.setStname("小明");
        first.setPkgSize(1);
        first.setPunchInPkg(absent);
        PunchInDataResponse.StuListBean second = new PunchInDataResponse.StuListBean();
        second.setStname("小红");
        // The second student has pkgSize 2 but no punch-in package.
        second.setPkgSize(2);

        PunchInForWholeClassAdapter adapter = new PunchInForWholeClassAdapter(Arrays.asList(first, second), activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("课时扣减:1.5", ((TextView) holder.itemView.findViewById(R.id.tv_consume_status)).getText().toString());

        // Binding position 1 into the holder already bound to position 0 is what reusing the row
        // during a scroll does.
        adapter.onBindViewHolder(holder, 1);

        // The deduction text has to be cleared rather than kept from the first student.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tv_consume_status)).getText().toString());
        ImageView label = holder.itemView.findViewById(R.id.iv_attend_status);
        // The status image is identified by the resource it was created from, which must be
        // label_attendance.
        assertEquals(R.mipmap.label_attendance, shadowOf(label.getDrawable()).getCreatedFromResId());
    }
}
