/*
 * Walks the org's leave requests under Robolectric with canned answers. The counts make the 请假申请
 * bar show on the appoint-and-adjust screen, and tapping it starts the application list. A row tap
 * there starts the handling screen, where approving sends the approval request. Each next screen
 * is built from the intent its predecessor started, so extras pass along as in the app. The other
 * tests open the list, the handling screen and the adjust screen directly with hand-built intents.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.AppointAndAdjustCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The org's leave requests: the list of applications and approving one. */
@RunWith(RobolectricTestRunner.class)
public class LeaveApplyListActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheApplicationsAndApprovesOne() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The list row carries stid s1, lid l1 and ctid ct1; the approval request is later
        // expected to send all three.
        backend.answer("appLeaveListByOrgid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"lid\":\"l1\",\"stid\":\"s1\",\"ctid\":\"ct1\",\"stname\":\"小明\",\"className\":\"少儿美术A班\","
                + "\"phone\":\"13900000001\",\"status\":\"00\",\"createtime\":\"2026-12-14 08:00:00\"}]}");
        // The detail answer has no lid or ctid field, yet the approval request is expected to send
        // l1 and ct1 from the list row.
        backend.answer("appLeaveInfoDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stid\":\"s1\",\"systid\":\"y1\","
                + "\"stname\":\"小明\",\"classtext\":\"少儿美术A班\",\"exactdate\":\"2026-12-20\",\"starttime\":\"10:00\","
                + "\"endtime\":\"11:00\",\"typesign\":\"01\",\"uText\":\"王老师\",\"classroom\":\"201教室\"}}");

        // The "请假申请" bar shows while applications wait.
        backend.answer("appQueryCntByOrgid", "{\"status\":\"0\",\"msg\":\"成功\",\"leaveCnt\":3,\"leaveRedCnt\":1}");
        // The "约课调课" entry of the mini menu, then its "请假申请" bar.
        ActivityController<AppointAndAdjustCourseActivity> screen = Robolectric.buildActivity(AppointAndAdjustCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointAndAdjustCourseActivity.class)).setup();
        AppointAndAdjustCourseActivity adjust = screen.get();
        // The counts are fetched again each time the screen comes back, once its pages stand.
        AppBackend.layOut(adjust.getWindow().getDecorView());
        screen.pause().resume();
        // The bar is polled until shown, because the counts are answered after the resume.
        AppBackend.waitFor(() -> adjust.findViewById(R.id.ll_leave_apply).isShown());
        MiniMenuEntry.tap(adjust.findViewById(R.id.ll_leave_apply));
        // Robolectric records the started intent instead of opening a screen, so the list is built
        // from that intent by hand.
        Intent toList = shadowOf(adjust).getNextStartedActivity();
        LeaveApplyListActivity applications = Robolectric.buildActivity(LeaveApplyListActivity.class, toList).setup().get();

        final RecyclerView list = applications.findViewById(R.id.rv_leave_apply);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("小明"), MiniMenuEntry.rowTexts(list, R.id.tv_name));
        assertEquals(Collections.singletonList("少儿美术A班"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
        // flg is 00 in the list query sent by a list opened from the bar.
        assertEquals("00", backend.fieldsOf("appLeaveListByOrgid").get("flg"));

        TestScreens.click(list.getChildAt(0));
        HandleLeaveApplyActivity handle = Robolectric.buildActivity(HandleLeaveApplyActivity.class,
                shadowOf(applications).getNextStartedActivity()).setup().get();
        final TextView name = handle.findViewById(R.id.tv_name);
        // The name is polled until the detail answer is bound; its request is expected to carry
        // the list row's lid.
        AppBackend.waitFor(() -> "小明".equals(name.getText().toString()));
        assertEquals("l1", backend.fieldsOf("appLeaveInfoDetails").get("lid"));

        // For typesign 01 the screen offers the two class-hour options: approve without deducting hours.
        MiniMenuEntry.tap(handle.findViewById(R.id.tv_approve_no_reduce_class_hour));
        // The dialog's tv_right confirms; the approval fields are read only after this click.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        Map<String, String> fields = backend.fieldsOf("appApprovalLeave");
        assertEquals("s1", fields.get("stid"));
        assertEquals("l1", fields.get("lid"));
        assertEquals("ct1", fields.get("ctid"));
        // expendcnt 0 follows from the no-deduction option tapped above.
        assertEquals("0", fields.get("expendcnt"));
        assertEquals("01", fields.get("typesign"));
        // Its day matches the detail's exactdate and its time the 08:00 of the list row's
        // createtime, not the lesson's 10:00 start.
        assertEquals("2026-12-20 08:00", fields.get("date"));
        AppBackend.waitFor(handle::isFinishing);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
    }

    /** A request that names its class only in classtext shows that class. */
    @Test
    public void showsTheClassTextOfARequest() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        backend.answer("appLeaveListByOrgid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"lid\":\"l1\",\"stid\":\"s1\",\"stname\":\"小明\",\"classtext\":\"少儿美术A班\",\"status\":\"00\"}]}");
        LeaveApplyListActivity applications = Robolectric.buildActivity(LeaveApplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveApplyListActivity.class)).setup().get();

        final RecyclerView list = applications.findViewById(R.id.rv_leave_apply);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("少儿美术A班"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
    }

    @Test
    public void showsARemarkWrittenAsPlainText() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The remark arrives as plain text in content, and the check only needs it contained in
        // tv_content, so extra wording around it is allowed.
        backend.answer("appLeaveInfoDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stid\":\"s1\","
                + "\"stname\":\"小明\",\"classtext\":\"少儿美术A班\",\"typesign\":\"01\",\"content\":\"明天家里有事\"}}");
        HandleLeaveApplyActivity handle = Robolectric.buildActivity(HandleLeaveApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HandleLeaveApplyActivity.class)
                        .putExtra("student_id", "s1").putExtra("leave_id", "l1").putExtra("arg_course_id", "ct1")).setup().get();
        final TextView remark = handle.findViewById(R.id.tv_content);
        AppBackend.waitFor(() -> remark.getText().toString().contains("明天家里有事"));
    }

    @Test
    public void aRefreshDropsTheChosenCourse() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Template for one page of courses: %d fills totalRows and %s the comma-joined course
        // objects.
        String page = "{\"status\":\"0\",\"msg\":\"成功\",\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":%d},\"data\":[%s]}";
        String ct2 = "{\"ctid\":\"ct2\",\"classtext\":\"少儿美术A班\",\"exactdate\":\"2099-01-05\",\"starttime\":\"14:00\",\"endtime\":\"15:00\"}";
        String ct3 = "{\"ctid\":\"ct3\",\"classtext\":\"少儿美术B班\",\"exactdate\":\"2099-01-06\",\"starttime\":\"14:00\",\"endtime\":\"15:00\"}";
        backend.answer("appQueryAllClassTable", String.format(page, 2, ct2 + "," + ct3));
        DoAdjustActivity adjust = Robolectric.buildActivity(DoAdjustActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoAdjustActivity.class)
                        .putExtra("ctid", "ct1").putExtra("arg_stid", "s1")).setup().get();
        final RecyclerView list = adjust.findViewById(R.id.rv_adjust_list);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Tapping row 0 chooses ct2, the first course of the first answer.
        TestScreens.click(AppBackend.row(list, 0));

        // Pulled to refresh, the list now holds only the other course, and nothing is chosen.
        backend.answer("appQueryAllClassTable", String.format(page, 1, ct3));
        // refreshData is called directly in place of the pull gesture; the new answer leaves only
        // ct3, so ct2 disappears.
        adjust.refreshData();
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // With ct3 still listed but unchosen, tapping the top-bar button must give the 请选择要调整的课程
        // toast, which shows the earlier choice was cleared.
        MiniMenuEntry.tap(adjust.findViewById(R.id.btn_top_bar_right));
        assertEquals("请选择要调整的课程", ShadowToast.getTextOfLatestToast());
    }
}
