/*
 * Tests the class punch-in record screen, opened with a class_id extra. Each test sets the
 * appGetPunchInPreDataByClaidDetails answer before open() builds the activity. Each row's lesdate
 * is split into year, month-day and time, and an empty teacher name is shown as 暂无. A record with
 * no lesdate leaves its month-day blank. An answer with status 1 shows its errmsg in a toast and
 * leaves the no-record view visible.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A class's punch-in records, as the whole-class punch-in screen's "today" tip opens them. */
@RunWith(RobolectricTestRunner.class)
public class ClassPunchInRecordActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Stores a user and authId, then fully sets up the activity with class_id c1. Each test sets
     * its answer before calling this, so the request made once the screen is up receives it.
     */
    private ClassPunchInRecordActivity open() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"03\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassPunchInRecordActivity.class)
                .putExtra("class_id", "c1");
        return Robolectric.buildActivity(ClassPunchInRecordActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheClassPunchIns() throws Exception {
        // The records sit under the key date. The second record has an empty name, which the 暂无
        // check uses.
        backend.answer("appGetPunchInPreDataByClaidDetails", "{\"status\":\"0\",\"date\":["
                + "{\"punchInNum\":12,\"name\":\"王老师\",\"lesdate\":\"2025-12-01 09:30\",\"punchInTime\":\"2025-12-01 11:00\"},"
                + "{\"punchInNum\":8,\"name\":\"\",\"lesdate\":\"2025-11-28 14:05\",\"punchInTime\":\"2025-11-28 16:00\"}]}");
        ClassPunchInRecordActivity activity = open();
        assertEquals("班级打卡记录", text(activity.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // claid must be the class_id extra from open().
        assertEquals("c1", backend.fieldsOf("appGetPunchInPreDataByClaidDetails").get("claid"));

        AppBackend.layOut(list);
        View first = list.getChildAt(0);
        // lesdate 2025-12-01 09:30 splits into 2025, 12-01 and 09:30; the time shown is the
        // lesson's, not punchInTime's 11:00.
        assertEquals("2025", text(first, R.id.tv_year));
        assertEquals("12-01", text(first, R.id.tv_mm_dd));
        assertEquals("出勤时间：09:30", text(first, R.id.tv_time));
        assertEquals("操作教师：王老师", text(first, R.id.tv_tea));
        assertEquals("打卡人数：12", text(first, R.id.tv_person_num));
        // The empty name of the second record is shown as 暂无.
        assertEquals("操作教师：暂无", text(list.getChildAt(1), R.id.tv_tea));
    }

    @Test
    public void aRecordWithoutALessonDateShowsNoDate() throws Exception {
        // The first record has no lesdate at all. The second has a full one, so the test also
        // shows that the missing date does not disturb the next row.
        backend.answer("appGetPunchInPreDataByClaidDetails", "{\"status\":\"0\",\"date\":["
                + "{\"punchInNum\":5,\"name\":\"王老师\",\"punchInTime\":\"2025-12-02 11:00\"},"
                + "{\"punchInNum\":8,\"name\":\"王老师\",\"lesdate\":\"2024-11-28 14:05\",\"punchInTime\":\"2024-11-28 16:00\"}]}");
        ClassPunchInRecordActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        AppBackend.layOut(list);
        // Without a lesdate the month-day text is empty.
        assertEquals("", text(list.getChildAt(0), R.id.tv_mm_dd));
        assertEquals("2024", text(list.getChildAt(1), R.id.tv_year));
        assertEquals("11-28", text(list.getChildAt(1), R.id.tv_mm_dd));
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        backend.answer("appGetPunchInPreDataByClaidDetails", "{\"status\":\"1\",\"errmsg\":\"该班级已解散\"}");
        ClassPunchInRecordActivity activity = open();
        AppBackend.waitFor(() -> "该班级已解散".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the no-record view is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_record).getVisibility());
    }
}
