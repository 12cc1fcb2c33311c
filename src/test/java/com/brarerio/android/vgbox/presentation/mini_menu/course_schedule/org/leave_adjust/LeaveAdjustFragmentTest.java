/*
 * Opens the appoint-and-adjust screen with canned counts and one leave-and-adjust record, then
 * checks the repeat wording bound into that record's row.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.AppointAndAdjustCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The org's leave and adjust records, the first page of "约课调课". */
@RunWith(RobolectricTestRunner.class)
public class LeaveAdjustFragmentTest {

    @Rule public AppBackend backend = new AppBackend();

    /** An adjustment to a weekly repeat that names no weekdays still shows its rule. */
    @Test
    public void showsAWeeklyAdjustmentWithoutWeekdays() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The counts request is answered with zero leaves so the screen's count fetch has a reply;
        // its values play no part in the checks.
        backend.answer("appQueryCntByOrgid", "{\"status\":\"0\",\"msg\":\"成功\",\"leaveCnt\":0,\"leaveRedCnt\":0}");
        backend.answer("appQueryLeaveAndAdjust", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"type\":\"01\",\"classtext\":\"少儿美术A班\",\"cycle\":\"01\",\"frequency\":2,\"rptype\":\"00\"}]}");
        AppointAndAdjustCourseActivity activity = Robolectric.buildActivity(AppointAndAdjustCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointAndAdjustCourseActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_leave_apply);
        // The adapter may be absent until the answer is bound, so it is checked for null before
        // its rows are counted.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("每周"), MiniMenuEntry.rowTexts(list, R.id.tv_repeat_type));
        // Frequency 2 with rptype 00 is expected to read as 2周, a count of weeks.
        assertEquals(Collections.singletonList("重复，直到2周后结束"), MiniMenuEntry.rowTexts(list, R.id.tv_repeat_period));
    }
}
