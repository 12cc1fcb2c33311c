/*
 * Opens a student's course-change detail with one canned update record and checks the repeat
 * wording drawn for it.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** A course change's detail, opened as a student's notice list opens it. */
@RunWith(RobolectricTestRunner.class)
public class StuAdjustCourseDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsAPlanUpdateThatRepeatsOnNoWeekday() throws Exception {
        MiniMenuEntry.signIn("01", "");
        // The record has an empty rpweek, frequency 2 and rptype 02, so the wording must come out
        // with no weekdays to name.
        backend.answer("appCourseInfoDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{"
                + "\"className\":\"少儿美术A班\",\"oname\":\"演示机构\",\"stname\":\"小明\",\"starttime\":\"09:00\","
                + "\"endtime\":\"10:00\",\"classTableUpdateLogList\":[{\"id\":\"l1\",\"type\":\"02\","
                + "\"createname\":\"王老师\",\"classtext\":\"少儿美术A班\",\"cycle\":\"01\",\"rpweek\":\"\","
                + "\"frequency\":2,\"rptype\":\"02\",\"createtime\":\"2020-05-06 10:00:00\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StuAdjustCourseDetailActivity.class)
                .putExtra("student_id", "s1")
                .putExtra("leave_id", "n1")
                .putExtra("org_id", "o1");
        StuAdjustCourseDetailActivity detail = Robolectric.buildActivity(StuAdjustCourseDetailActivity.class, intent)
                .setup().get();

        final RecyclerView records = detail.findViewById(R.id.rv_adjust_record);
        // The adapter is counted only after the answer binds one record; the row's repeat text is
        // then read once.
        AppBackend.waitFor(() -> records.getAdapter().getItemCount() == 1);
        // With rptype 02 the count reads as 2次 and the text begins with a comma, with no 重复 before
        // it, unlike the leave-adjust list's 2周 for rptype 00.
        assertEquals(Collections.singletonList("，直到2次后结束"), MiniMenuEntry.rowTexts(records, R.id.tv_repeat_period));
    }
}
