/*
 * Exercises the org side of course plans: the plans list reached from the 排课打卡 entry, the
 * add-schedule form and its pickers, the history time filter and the student name editor.
 * openPlans signs in and answers the date-count call, then openAddForm taps "+" and builds the
 * form from the started intent. Pickers are handled in two ways. choose never builds the picker
 * and feeds the test's own answer straight back. openRepeat, openClassrooms and the student picker
 * build the real screen and tap it, and confirm returns that screen's own result intent. Request
 * fields and JSON bodies are then read back from the recorded requests.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.CourseArrangeAndPunchInActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleRepeatTypeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.select_class.CourseScheduleSelectByClassActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleNormalConditionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.add_schedule.SetCourseScheduleWayByStuActivity;
import com.common.android.applib.components.util.TimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The org's course plans, and adding a schedule from them. */
@RunWith(RobolectricTestRunner.class)
public class CourseArrangePlanFragmentTest {

    /**
     * Each test gets its own backend; answers for the plan list are set before openPlans, since
     * the list request goes out during setup.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** As the mini menu's "排课打卡" entry opens it. */
    private CourseArrangeAndPunchInActivity openPlans() {
        MiniMenuEntry.signIn("05", "09");
        // An empty classTableNum gives the date-count call an answer with no days in it.
        backend.answer("appCountClassTableGroupByDate", "{\"status\":\"0\",\"msg\":\"成功\",\"classTableNum\":[]}");
        return Robolectric.buildActivity(CourseArrangeAndPunchInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseArrangeAndPunchInActivity.class)).setup().get();
    }

    /** The add form, as the course plans' "+" opens it. */
    private AddOrEditCourseScheduleActivity openAddForm() {
        CourseArrangeAndPunchInActivity plans = openPlans();
        MiniMenuEntry.tap(plans.findViewById(R.id.fl_add_course_schedule));
        Intent toAdd = shadowOf(plans).getNextStartedActivity();
        // Checked here so every form test fails at its start if "+" opens some other screen.
        assertEquals(AddOrEditCourseScheduleActivity.class.getName(), toAdd.getComponent().getClassName());
        return Robolectric.buildActivity(AddOrEditCourseScheduleActivity.class, toAdd).setup().get();
    }

    @Test
    public void aPlansTargetTappedBeforeItsDetailOpensNothing() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The detail is built straight from an intent carrying only the course id; no answer is
        // set for the detail call in this test.
        CourseScheduleDetailActivity detail = Robolectric.buildActivity(CourseScheduleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseScheduleDetailActivity.class)
                        .putExtra("arg_course_id", "ct1")).setup().get();
        MiniMenuEntry.tap(detail.findViewById(R.id.tv_course_target));
        // The detail request made by then carries the course id as ctid.
        assertEquals("ct1", backend.fieldsOf("appGetClassTableDetail").get("ctid"));
        // Target, delete and finish taps are made with no detail loaded; the screen must not
        // finish.
        MiniMenuEntry.tap(detail.findViewById(R.id.tv_course_target));
        MiniMenuEntry.tap(detail.findViewById(R.id.tv_delete_course));
        MiniMenuEntry.tap(detail.findViewById(R.id.tv_course_finish_confirm));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void listsTodaysAndLaterPlans() throws Exception {
        // The first plan is dated today from the device clock, so the test passes on any day and
        // the expected startdate can be compared.
        String today = TimeUtil.getDateWithFormater("yyyy-MM-dd");
        // nowClassTableList holds today's plan with a classtext, and classTableList holds a later
        // plan with only studentText; the assertions below read both from one list.
        backend.answer("appGetClassTableList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},"
                + "\"nowClassTableList\":[{\"ctid\":\"ct1\",\"classtext\":\"少儿美术A班\",\"exactdate\":\"" + today + "\","
                + "\"starttime\":\"09:00\",\"endtime\":\"10:00\",\"uText\":\"王老师\",\"classroom\":\"201教室\",\"status\":\"04\"}],"
                + "\"classTableList\":[{\"ctid\":\"ct2\",\"studentText\":\"小明,小红\",\"exactdate\":\"2099-01-05\","
                + "\"starttime\":\"14:00\",\"endtime\":\"15:00\",\"uText\":\"李老师\",\"status\":\"04\"}]}");
        CourseArrangeAndPunchInActivity activity = openPlans();

        final RecyclerView list = activity.findViewById(R.id.rv_course_arrange_plan);
        // On timeout the error is rethrown with every text in the list and all recorded requests,
        // so a failure shows what loaded and what was asked.
        try {
            AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.tv_class_name).size() == 2);
        } catch (AssertionError e) {
            throw new AssertionError(MiniMenuEntry.allTexts(list) + " " + backend.server.requests(), e);
        }
        // The later plan has no classtext, so its name row shows studentText with the comma
        // replaced by 、.
        assertEquals(Arrays.asList("少儿美术A班", "小明、小红"), MiniMenuEntry.rowTexts(list, R.id.tv_class_name));
        assertEquals(Arrays.asList("王老师", "李老师"), MiniMenuEntry.rowTexts(list, R.id.tv_tea_name));
        Map<String, String> fields = backend.fieldsOf("appGetClassTableList");
        assertEquals("o1", fields.get("orgid"));
        // The list is asked for from today onward, starting at page 1.
        assertEquals(today, fields.get("startdate"));
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void addsAScheduleForAClass() throws Exception {
        AddOrEditCourseScheduleActivity add = openAddForm();

        // Each row opens its picker, and the picker's answer comes back as its result.
        choose(add, R.id.rl_set_class_time, new Intent().putExtra("class_time", "2099-01-05 10:00-11:00"));
        // class_id is an ArrayList extra, and the body must send it as the claidList array.
        choose(add, R.id.rl_select_class, new Intent().putExtra("class_name", "少儿美术A班")
                .putExtra("class_id", new ArrayList<>(Collections.singletonList("c1"))));
        choose(add, R.id.rl_teacher, new Intent().putExtra("teacher_name", "王老师").putExtra("teacher_id", "t1"));
        // The top bar's right button submits the form.
        MiniMenuEntry.tap(add.findViewById(R.id.btn_top_bar_right));

        // The create call may run off the main thread, so the request is awaited before its body
        // is read.
        AppBackend.waitFor(() -> backend.server.lastRequest("appCreateClassTable") != null);
        String body = backend.server.lastRequest("appCreateClassTable").body;
        // The body is matched by JSON fragments rather than parsed, so field order and extra
        // fields do not matter; the single class_time extra must come out split into startDate,
        // startTime and endTime.
        for (String expected : new String[]{"\"startDate\":\"2099-01-05\"", "\"startTime\":\"10:00\"", "\"endTime\":\"11:00\"",
                "\"claidList\":[\"c1\"]", "\"classText\":\"少儿美术A班\"", "\"teacherId\":\"t1\"", "\"teacherText\":\"王老师\""}) {
            // The body itself is the failure message, to show what was actually sent.
            assertTrue(body, body.contains(expected));
        }
    }

    @Test
    public void aWeeklyRepeatEndsAfterTheStartingFiftyTwoWeeks() throws Exception {
        // The rule text names both days and the 52-week end that applies when no end type is
        // chosen.
        assertEquals("每周二、周四重复，直到52周后结束", tuesdayAndThursdayRule().getText().toString());
    }

    @Test
    public void theRepeatRuleReadsInGrey() throws Exception {
        // The parsed colour int is compared with the view's current text colour.
        assertEquals(Color.parseColor("#999999"), tuesdayAndThursdayRule().getCurrentTextColor());
    }

    /** 新增排课 from the plans' "+", with a time and a weekly repeat on Tuesday and Thursday: its 重复 rule. */
    private TextView tuesdayAndThursdayRule() throws Exception {
        // Each of the two rule tests opens a fresh form.
        AddOrEditCourseScheduleActivity add = openAddForm();
        choose(add, R.id.rl_set_class_time, new Intent().putExtra("class_time", "2099-01-05 10:00-11:00"));
        // Weekly is tapped before the days, so the day rows are picked in weekly mode.
        confirm(add, openRepeat(add, R.id.ll_weekly, R.id.ll_tuesday, R.id.ll_thursday));
        return add.findViewById(R.id.tv_repeat_type);
    }

    @Test
    public void aClassTimeAloneShowsNoCountAndAWeeklyRepeatShowsIt() throws Exception {
        AddOrEditCourseScheduleActivity add = openAddForm();
        choose(add, R.id.rl_set_class_time, new Intent().putExtra("class_time", "2099-01-05 10:00-11:00"));
        TextView count = add.findViewById(R.id.tv_repeat_statistic);
        // With a class time but no repeat, the count text stays empty.
        assertEquals("", count.getText().toString());
        confirm(add, openRepeat(add, R.id.ll_weekly, R.id.ll_tuesday, R.id.ll_thursday));
        // Two lessons a week over 52 weeks gives 52 × 2 = 104.
        assertEquals("共104次课", count.getText().toString());
    }

    @Test
    public void theByClassFilterShowsNoAdd() {
        CourseArrangeAndPunchInActivity plans = openPlans();
        MiniMenuEntry.tap(plans.findViewById(R.id.tv_select_options));
        // The filter choices sit in a pop-up; its by-class item starts the select-by-class screen,
        // which is built here from that intent.
        MiniMenuEntry.tap(TestScreens.shownPopUp().getContentView().findViewById(R.id.tv_by_class));
        CourseScheduleSelectByClassActivity byClass = Robolectric.buildActivity(CourseScheduleSelectByClassActivity.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();
        // isShown is false if the add button or any parent is hidden.
        assertFalse(byClass.findViewById(R.id.tv_add).isShown());
    }

    @Test
    public void anEveryOtherWeekRepeatCountsHalfTheWeeklyLessons() throws Exception {
        AddOrEditCourseScheduleActivity add = openAddForm();
        // A Tuesday: up to 2028-01-05 (按日期's date a year on) 52 Mondays follow, every other week from this one 26.
        choose(add, R.id.rl_set_class_time, new Intent().putExtra("class_time", "2027-01-05 10:00-11:00"));

        // fl_repeat_end_type is tapped last, opening the dropdown dialog used next.
        SetCourseScheduleRepeatTypeActivity repeat = openRepeat(add, R.id.ll_every_other_week, R.id.ll_monday,
                R.id.fl_repeat_end_type);
        // Row 1 of the dialog's list is the second end option.
        MiniMenuEntry.tap(AppBackend.listRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_dropdialog_content), 1));
        confirm(add, repeat);

        // 52 Mondays taken every other week gives 52 / 2 = 26 lessons.
        assertEquals("共26次课", ((TextView) add.findViewById(R.id.tv_repeat_statistic)).getText().toString());
    }

    @Test
    public void theChosenClassroomShowsInAnotherColourWhenReopened() throws Exception {
        // Two rooms, so openClassrooms' wait for two rows is met and the second can be picked.
        backend.answer("appFindClassroomByOrgid", "{\"status\":\"0\",\"msg\":\"成功\",\"list\":["
                + "{\"crid\":\"r1\",\"classroom\":\"201教室\"},{\"crid\":\"r2\",\"classroom\":\"202教室\"}]}");
        AddOrEditCourseScheduleActivity add = openAddForm();
        Activity rooms = openClassrooms(add);
        // Picking row 1 sets a result on the rooms screen; that result goes back to the form with
        // the rooms screen's own starting intent as the request.
        MiniMenuEntry.tap(AppBackend.row(rooms.<RecyclerView>findViewById(R.id.rv_list), 1));
        shadowOf(add).receiveResult(rooms.getIntent(), Activity.RESULT_OK, shadowOf(rooms).getResultIntent());

        // A second rooms screen is built from the form's next started intent, so any highlight
        // must come from what the form now passes or holds.
        RecyclerView list = openClassrooms(add).findViewById(R.id.rv_list);
        TextView other = AppBackend.row(list, 0).findViewById(R.id.tv_class_name);
        TextView chosen = AppBackend.row(list, 1).findViewById(R.id.tv_class_name);
        assertEquals("202教室", chosen.getText().toString());
        // Only a difference in colour is checked, not a particular shade.
        assertNotEquals(other.getCurrentTextColor(), chosen.getCurrentTextColor());
    }

    /** 历史排课's time range, cleared in its pop-up and then chosen again: the plans are asked for the chosen range. */
    @Test
    public void aTimeRangeChosenAfterAClearIsKept() throws Exception {
        backend.answer("appGetClassTableList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},"
                + "\"classTableList\":[{\"ctid\":\"ct2\",\"classtext\":\"少儿美术A班\",\"exactdate\":\"2099-01-05\","
                + "\"starttime\":\"14:00\",\"endtime\":\"15:00\",\"uText\":\"李老师\",\"status\":\"04\"}]}");
        CourseArrangeAndPunchInActivity plans = openPlans();
        RecyclerView list = plans.findViewById(R.id.rv_course_arrange_plan);
        // The first page must load before switching to history, so the later recorded request is
        // the filtered one.
        AppBackend.waitFor(() -> MiniMenuEntry.rowTexts(list, R.id.tv_class_name).size() == 1);
        MiniMenuEntry.tap(plans.findViewById(R.id.ll_history_course_schedule));
        View bar = plans.findViewById(R.id.fl_filter_bar);
        MiniMenuEntry.tap(bar.findViewById(R.id.fl_time));
        View times = TestScreens.shownPopUp().getContentView();
        // Clears both dates before they are picked again.
        MiniMenuEntry.tap(times.findViewById(R.id.tv_clear));
        for (int field : new int[]{R.id.rl_start_time, R.id.rl_end_time}) {
            // Each date row opens a picker dialog, and its finish button accepts whatever the
            // dialog shows.
            MiniMenuEntry.tap(times.findViewById(field));
            MiniMenuEntry.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish));
        }
        // The chosen dates are read back from the pop-up rather than computed, so the test does
        // not depend on the picker's starting date.
        String start = ((TextView) times.findViewById(R.id.tv_start_time)).getText().toString();
        String end = ((TextView) times.findViewById(R.id.tv_end_time)).getText().toString();
        MiniMenuEntry.tap(times.findViewById(R.id.tv_confirm));

        assertEquals(start + "至" + end, ((TextView) bar.findViewById(R.id.tv_time)).getText().toString());
        // The refreshed list request is awaited until its startdate matches; enddate is then
        // checked on the same fields.
        AppBackend.waitFor(() -> start.equals(backend.fieldsOf("appGetClassTableList").get("startdate")));
        assertEquals(end, backend.fieldsOf("appGetClassTableList").get("enddate"));
    }

    /** 选择学员 of an org with no students: of the names 甲, 乙 and 丙 typed in, 丙 is ticked and 乙 deleted; 丙 keeps its tick. */
    @Test
    public void aTickedNameKeepsItsTickWhenANameAboveItIsDeleted() throws Exception {
        AddOrEditCourseScheduleActivity add = openAddForm();
        // The by-student mode makes the class row open the student picker.
        MiniMenuEntry.tap(add.findViewById(R.id.ll_by_stu));
        MiniMenuEntry.tap(add.findViewById(R.id.rl_select_class));
        Activity pick = Robolectric.buildActivity(SetCourseScheduleWayByStuActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        RecyclerView names = pick.findViewById(R.id.rv_stu_custom);
        // An org without students shows only the custom-name list, with one empty row to type
        // into.
        AppBackend.waitFor(() -> names.isShown() && names.getAdapter().getItemCount() == 1);
        String[] typed = {"甲", "乙", "丙"};
        for (int i = 0; i < typed.length; i++) {
            if (i > 0) {
                // The icon on row 0 adds a row, and each new row is then typed at index i.
                MiniMenuEntry.tap(AppBackend.row(names, 0).findViewById(R.id.img_add_or_remove));
            }
            TestScreens.type(AppBackend.row(names, i).findViewById(R.id.et_tag_content), typed[i]);
        }
        // Ticks the third name, 丙, before anything is removed.
        MiniMenuEntry.tap(AppBackend.row(names, 2).findViewById(R.id.fl_ck));
        // On row 1 the same icon removes that row, deleting 乙, so 丙 moves up to index 1.
        MiniMenuEntry.tap(AppBackend.row(names, 1).findViewById(R.id.img_add_or_remove));

        // The tick must follow the name; it must not stay at index 2 or move to 甲 at index 0.
        assertEquals("丙", ((TextView) AppBackend.row(names, 1).findViewById(R.id.et_tag_content)).getText().toString());
        assertTrue(AppBackend.row(names, 1).findViewById(R.id.checkbox).isSelected());
        assertFalse(AppBackend.row(names, 0).findViewById(R.id.checkbox).isSelected());
    }

    /** 教室场地, opened from the form, with its rooms shown. */
    private static Activity openClassrooms(Activity add) throws Exception {
        // The classroom row starts the normal-condition screen, which is built from that intent.
        MiniMenuEntry.tap(add.findViewById(R.id.rl_class_address));
        Activity rooms = Robolectric.buildActivity(SetCourseScheduleNormalConditionActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        final RecyclerView list = rooms.findViewById(R.id.rv_list);
        // Waits for the two rooms the test answered before returning.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        return rooms;
    }

    /** 重复, opened from the form, with these rows tapped. */
    private static SetCourseScheduleRepeatTypeActivity openRepeat(Activity add, int... rows) {
        MiniMenuEntry.tap(add.findViewById(R.id.rl_repeat_type));
        SetCourseScheduleRepeatTypeActivity repeat = Robolectric.buildActivity(SetCourseScheduleRepeatTypeActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        // Ids are tapped in the given order, so a mode row must come before its day rows and the
        // end-type row last.
        for (int row : rows) {
            MiniMenuEntry.tap(repeat.findViewById(row));
        }
        return repeat;
    }

    /** 重复's 确定, its answer handed back to the form. */
    private static void confirm(Activity add, SetCourseScheduleRepeatTypeActivity repeat) {
        // The top bar's right button sets the repeat screen's result, which receiveResult then
        // delivers to the form against the repeat screen's own intent.
        MiniMenuEntry.tap(repeat.findViewById(R.id.btn_top_bar_right));
        shadowOf(add).receiveResult(repeat.getIntent(), Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
    }

    /**
     * Robolectric's receiveResult finds the request code by the intent the form started, so the
     * picker intent is fetched first; the picker itself is never built.
     */
    private static void choose(Activity form, int row, Intent answer) {
        MiniMenuEntry.tap(form.findViewById(row));
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, answer);
    }
}
