/*
 * Checks the course schedule forms' refusals: one form-side check that blocks sending, and two
 * server replies with status "1" whose errmsg must reach a toast while the screen stays open. Each
 * test signs in, registers the server answers, then builds the form directly with the extras its
 * caller would pass and taps through it with MiniMenuEntry.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuCourseArrangeListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.HandleLeaveApplyActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.stu.StuAskForLeaveActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** The checks and the server's refusals that the course schedule's forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class CourseScheduleRulesTest {

    /**
     * Each test gets its own backend; the refusal replies are registered before each form is set
     * up.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aScheduleWithATimeButNoClassIsNotSent() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // As the course plans' "+" opens it.
        AddOrEditCourseScheduleActivity add = Robolectric.buildActivity(AddOrEditCourseScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddOrEditCourseScheduleActivity.class)).setup().get();
        // The time picker is never built; receiveResult hands its answer straight back for the
        // intent the tap started, and the class stays unset.
        MiniMenuEntry.tap(add.findViewById(R.id.rl_set_class_time));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("class_time", "2099-01-05 10:00-11:00"));
        MiniMenuEntry.tap(add.findViewById(R.id.btn_top_bar_right));

        // The toast, the unfinished activity and the absent create request together show the
        // missing class is caught before any call is made.
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(backend.server.lastRequest("appCreateClassTable"));
    }

    @Test
    public void aRefusedLeaveRequestShowsTheServersMessageAndStays() throws Exception {
        MiniMenuEntry.signIn("01", "");
        // Both server tests use this refusal shape: status "1", a generic msg, and an errmsg whose
        // text the toast is expected to carry.
        backend.answer("appCoursePlanStuLeave", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"该课程已请假\"}");
        // With the lesson that the student's schedule hands over.
        StuCourseArrangeListBean.DataBean lesson = new Gson().fromJson("{\"id\":\"p1\",\"ctid\":\"ct1\",\"claid\":\"c1\","
                + "\"stid\":\"s1\",\"orgid\":\"o1\",\"className\":\"少儿美术A班\",\"exactdate\":\"2099-01-05\","
                + "\"starttime\":\"10:00\",\"endtime\":\"11:00\",\"leaveflg\":\"00\",\"isPunch\":\"00\"}",
                StuCourseArrangeListBean.DataBean.class);
        StuAskForLeaveActivity form = Robolectric.buildActivity(StuAskForLeaveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StuAskForLeaveActivity.class)
                        .putExtra("course_arrange_bean", lesson)).setup().get();
        // Confirms the bean passed under course_arrange_bean reached the form before it is
        // committed.
        assertEquals("少儿美术A班", ((TextView) form.findViewById(R.id.tv_class_name)).getText().toString());
        MiniMenuEntry.tap(form.findViewById(R.id.tv_commit));

        // The leave form shows errmsg alone, while the approval screen below puts a fixed label in
        // front of it.
        AppBackend.waitFor(() -> "该课程已请假".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the form open rather than finishing it.
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRefusedApprovalShowsTheServersMessageAndStays() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The details reply sets typesign 01, which decides the options the next tap relies on.
        backend.answer("appLeaveInfoDetails", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"stid\":\"s1\",\"stname\":\"小明\","
                + "\"exactdate\":\"2099-01-05\",\"starttime\":\"10:00\",\"endtime\":\"11:00\",\"typesign\":\"01\"}}");
        backend.answer("appApprovalLeave", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"课程已开始\"}");
        // With the extras the leave-application list passes.
        HandleLeaveApplyActivity handle = Robolectric.buildActivity(HandleLeaveApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HandleLeaveApplyActivity.class)
                        .putExtra("student_id", "s1").putExtra("leave_id", "l1").putExtra("arg_course_id", "ct1")
                        .putExtra("arg_common_flag", "00")).setup().get();
        final TextView name = handle.findViewById(R.id.tv_name);
        // Tapping before the details load would act on an empty screen, so the loaded student name
        // is the signal to go on.
        AppBackend.waitFor(() -> "小明".equals(name.getText().toString()));
        // For typesign 01 the screen offers the two class-hour options: approve without deducting hours.
        MiniMenuEntry.tap(handle.findViewById(R.id.tv_approve_no_reduce_class_hour));
        // The option opens a confirm dialog; its right-hand button sends the approval.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));

        AppBackend.waitFor(() -> "处理失败：课程已开始".equals(ShadowToast.getTextOfLatestToast()));
        // The handle screen stays open after the refusal.
        assertFalse(handle.isFinishing());
    }
}
