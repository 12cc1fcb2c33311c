/*
 * Robolectric tests that drive the new-class screen and its scheduling form against canned backend
 * replies. openNewClass signs in, stubs the course and class lists, builds the course and class
 * screen, and waits for its course count. It then taps the add row and builds the new-class screen
 * from the intent that tap started. Each child screen is built from the intent its parent just
 * started, and its result intent is handed back with receiveResult, so the parent's tap must come
 * before getNextStartedActivity. The wheel helpers draw a view onto a recording canvas to read its
 * rows, and replay slow touch drags to turn it.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleClassTimeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.SetCourseScheduleRepeatTypeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.SetCommonTextActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.add_edit_course_schedule.AddOrEditCourseScheduleActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.set_course.BindCourseActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.CourseClassActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateClassActivityTest {

    /**
     * The tests use answer to register a reply body for a named call before a screen loads, and
     * fieldsOf to read back the fields the app sent for that call.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    /** 新建班级, as the course and class screen's 新建班级 opens it. */
    private CreateClassActivity openNewClass() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindCurriculum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"startRow\":0,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"courseid\":\"c5\",\"cilname\":\"少儿美术\",\"type\":\"01\",\"classCnt\":2,\"teaCnt\":1,"
                + "\"courseInfo\":[{\"typesign\":\"00\",\"hour\":\"10\",\"money\":\"1000\"}]}]}");
        // An empty class list, so the class tab loads with no rows.
        backend.answer("appFindClassOrOVO", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[]}");

        // A plain intent with no extras, as the entry point launches it.
        CourseClassActivity courses = Robolectric.buildActivity(CourseClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseClassActivity.class)).setup().get();
        final TextView total = courses.findViewById(R.id.tv_course_num);
        // The reply is applied asynchronously; tapping add before the count shows would race the
        // load.
        AppBackend.waitFor(() -> "课程·1".equals(total.getText().toString()));
        TestScreens.click(courses.findViewById(R.id.ll_add_class));
        // getNextStartedActivity pops the intent the tap started, so the new-class screen gets
        // exactly the extras a real launch would.
        return Robolectric.buildActivity(CreateClassActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savesAClassWithThePerLessonCountAsShown() throws Exception {
        CreateClassActivity activity = openNewClass();
        // no course is bound yet: only the picker row shows, not the bound course's block
        assertEquals(View.GONE, activity.findViewById(R.id.rl_course_info).getVisibility());

        // Binds c5, the only course the stubbed list offers, which is why courseid is expected to
        // be c5 below.
        pickTheOnlyCourse(activity, activity.findViewById(R.id.rl_bind_course));

        TestScreens.click(activity.findViewById(R.id.rl_class_name));
        // The intent is kept because receiveResult uses it to find the request code the screen
        // started the text editor with.
        Intent name = shadowOf(activity).getNextStartedActivity();
        SetCommonTextActivity text = Robolectric.buildActivity(SetCommonTextActivity.class, name).setup().get();
        ((EditText) text.findViewById(R.id.et_content)).setText("周六美术班");
        TestScreens.click(text.findViewById(R.id.tv_save));
        // The editor's result intent carries the typed name back to the new-class screen as if the
        // editor had finished.
        shadowOf(activity).receiveResult(name, Activity.RESULT_OK, shadowOf(text).getResultIntent());

        // 每次扣减 left as shown.
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        Map<String, String> fields = backend.fieldsOf("appCreateClass");
        assertEquals("c5", fields.get("courseid"));
        assertEquals("周六美术班", fields.get("claname"));
        // expendcnt is sent as 1 because the per-lesson count was never changed.
        assertEquals("1", fields.get("expendcnt"));
    }

    /** Taps the row that opens 选择课程, picks its one course and hands the result back to the screen. */
    public static void pickTheOnlyCourse(Activity screen, View row) throws Exception {
        TestScreens.click(row);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        BindCourseActivity bind = Robolectric.buildActivity(BindCourseActivity.class, pick).setup().get();
        final RecyclerView list = bind.findViewById(R.id.recycler_view);
        // The course list fills asynchronously; this waits for the single stubbed course before
        // touching rows.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out so that row 0 exists as a child view to tap.
        AppBackend.layOut(list);
        TestScreens.click(AppBackend.row(list, 0));
        // The picker's result intent is whatever the row tap set, handed back to the screen that
        // started it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
    }

    /** 新建班级's 排课. */
    private AddOrEditCourseScheduleActivity openSchedule() throws Exception {
        CreateClassActivity created = openNewClass();
        TestScreens.click(created.findViewById(R.id.ll_course_scheduling));
        return Robolectric.buildActivity(AddOrEditCourseScheduleActivity.class,
                shadowOf(created).getNextStartedActivity()).setup().get();
    }

    /** 新建班级's 排课 with 上课时间 set to classTime ("<date> <start>-<end>"). */
    private AddOrEditCourseScheduleActivity openScheduleAt(String classTime) throws Exception {
        AddOrEditCourseScheduleActivity form = openSchedule();
        pickClassTime(form, classTime);
        return form;
    }

    /**
     * Skips the class-time screen entirely: the started intent is only used to match the request,
     * and a hand-made result carries class_time in the "<date> <start>-<end>" form.
     */
    private static void pickClassTime(AddOrEditCourseScheduleActivity form, String classTime) {
        TestScreens.click(form.findViewById(R.id.rl_set_class_time));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("class_time", classTime));
    }

    /** 排课's 重复: taps on the repeat screen as given, then 完成, and hands the result to 排课. */
    private static void pickRepeat(AddOrEditCourseScheduleActivity form,
                                   Consumer<SetCourseScheduleRepeatTypeActivity> taps) {
        // The repeat row starts the repeat screen; its intent is kept so the result can be matched
        // to that request.
        TestScreens.click(form.findViewById(R.id.rl_repeat_type));
        Intent toRepeat = shadowOf(form).getNextStartedActivity();
        SetCourseScheduleRepeatTypeActivity repeat = Robolectric.buildActivity(SetCourseScheduleRepeatTypeActivity.class,
                toRepeat).setup().get();
        // The caller's taps run on the built repeat screen before 完成 collects its result.
        taps.accept(repeat);
        TestScreens.click(repeat.findViewById(R.id.btn_top_bar_right));
        shadowOf(form).receiveResult(toRepeat, Activity.RESULT_OK, shadowOf(repeat).getResultIntent());
    }

    @Test
    public void aScheduleOpenedAgainShowsItsLessonCount() throws Exception {
        CreateClassActivity created = openNewClass();
        TestScreens.click(created.findViewById(R.id.ll_course_scheduling));
        Intent toAdd = shadowOf(created).getNextStartedActivity();
        AddOrEditCourseScheduleActivity form = Robolectric.buildActivity(AddOrEditCourseScheduleActivity.class, toAdd).setup().get();
        // 2027-01-05 10:00 to 11:00, a one-hour lesson.
        pickClassTime(form, "2027-01-05 10:00-11:00");
        TestScreens.click(form.findViewById(R.id.rl_teacher));
        // A teacher is supplied directly as the teacher picker's result extras, without building
        // that picker.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("teacher_name", "王老师").putExtra("teacher_id", "t1"));
        // One tap on the increase control. The reopened form must then show 1.5 in et_exp_num, so
        // the saved schedule has to carry that count.
        TestScreens.click(form.findViewById(R.id.ll_increase));
        TestScreens.click(form.findViewById(R.id.btn_top_bar_right));
        // Returns the saved schedule to the new-class screen, which lists it in
        // rv_course_scheduling.
        shadowOf(created).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        RecyclerView schedules = created.findViewById(R.id.rv_course_scheduling);
        AppBackend.layOut(schedules);
        // Tapping the listed schedule starts the edit form with that schedule's data.
        TestScreens.click(AppBackend.row(schedules, 0));
        AddOrEditCourseScheduleActivity edit = Robolectric.buildActivity(AddOrEditCourseScheduleActivity.class,
                shadowOf(created).getNextStartedActivity()).setup().get();
        assertEquals("1.5", ((EditText) edit.findViewById(R.id.et_exp_num)).getText().toString());
    }

    @Test
    public void aWeeklyMondayScheduleCountsItsMondays() throws Exception {
        // The lesson date is a Tuesday, so the first weekly Monday after it is 2027-01-11, not
        // 2027-01-04.
        AddOrEditCourseScheduleActivity form = openScheduleAt("2027-01-05 10:00-11:00");  // a Tuesday
        pickRepeat(form, repeat -> {
            // Order matters: weekly first, then the Monday check, then the end-type row, which
            // opens the drop dialog read below.
            for (int row : new int[]{R.id.ll_weekly, R.id.ll_monday, R.id.fl_repeat_end_type}) {
                TestScreens.click(repeat.findViewById(row));
            }
            // 重复截止 按日期: a year on, 2028-01-05, a Wednesday; the Mondays run from 2027-01-11 to 2028-01-03.
            TestScreens.click(AppBackend.listRow(ShadowDialog.getLatestDialog().findViewById(R.id.lv_dropdialog_content), 2));
        });

        // From 2027-01-11 to 2028-01-03 is 357 days, that is 51 weeks, so there are 51 + 1 = 52
        // Mondays.
        assertEquals("共52次课", ((TextView) form.findViewById(R.id.tv_repeat_statistic)).getText().toString());
    }

    @Test
    public void aScheduleSetBackToNoRepeatShowsNoCount() throws Exception {
        // 2027-01-06 is a Wednesday, one of the two weekdays picked next.
        AddOrEditCourseScheduleActivity form = openScheduleAt("2027-01-06 10:00-11:00");
        pickRepeat(form, repeat -> {
            for (int row : new int[]{R.id.ll_weekly, R.id.ll_wednesday, R.id.ll_friday}) {
                TestScreens.click(repeat.findViewById(row));
            }
        });
        // A second pass through the repeat screen chooses 无 in place of the weekly Wednesday and
        // Friday set.
        pickRepeat(form, repeat -> TestScreens.click(repeat.findViewById(R.id.ll_never)));
        // Moving the date after choosing 无 must not bring back a count from the earlier weekday
        // set.
        pickClassTime(form, "2027-01-07 10:00-11:00");  // a Thursday

        assertEquals("无", ((TextView) form.findViewById(R.id.tv_repeat_type)).getText().toString());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_repeat_statistic)).getText().toString());
    }

    @Test
    public void theClassDateWheelsTakeTheirFirstTurn() throws Exception {
        AddOrEditCourseScheduleActivity form = openSchedule();
        TestScreens.click(form.findViewById(R.id.rl_set_class_time));
        SetCourseScheduleClassTimeActivity time = Robolectric.buildActivity(SetCourseScheduleClassTimeActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // The three rows a wheel is expected to show within its height when it starts at its first
        // value.
        List<String> firstRows = Arrays.asList("01", "02", "03");

        // The earliest date is today: the year turned once to next year shows its January, from the 1st.
        TestScreens.click(time.findViewById(R.id.rl_set_class_date));
        Dialog picker = ShadowDialog.getLatestDialog();
        // One row forward on the year wheel moves it to next year. Its months and days must then
        // start from 01, not from today's month and day.
        turn(picker.findViewById(R.id.loop_year), 1);
        assertEquals(firstRows, rows(picker.findViewById(R.id.loop_month)));
        assertEquals(firstRows, rows(picker.findViewById(R.id.loop_day)));
        // 30 rows down from day 01 lands on day 31, so 完成 yields next year's January 31.
        turn(picker.findViewById(R.id.loop_day), 30);
        TestScreens.click(picker.findViewById(R.id.tx_finish));
        assertEquals((LocalDate.now().getYear() + 1) + "-01-31", ((TextView) time.findViewById(R.id.tv_class_date)).getText().toString());

        // Opened again on that date, the month turned to April shows April's days from the 1st.
        TestScreens.click(time.findViewById(R.id.rl_set_class_date));
        picker = ShadowDialog.getLatestDialog();
        // Three rows from month 01 is April. With January 31 as the current value, the day wheel
        // must still list from 01.
        turn(picker.findViewById(R.id.loop_month), 3);
        assertEquals(firstRows, rows(picker.findViewById(R.id.loop_day)));
    }

    /** The texts a wheel draws within its height, top to bottom. */
    private static List<String> rows(View wheel) {
        List<String> rows = new ArrayList<>();
        for (ShadowCanvas.TextHistoryEvent row : drawn(wheel)) {
            // Only texts whose baseline falls strictly inside the wheel's height count, so rows
            // drawn partly above or below the visible area are dropped.
            if (row.y > 0 && row.y < wheel.getHeight()) {
                rows.add(row.text);
            }
        }
        return rows;
    }

    private static List<ShadowCanvas.TextHistoryEvent> drawn(View wheel) {
        // Frames the whole window first so that the wheel's size and scroll state are current
        // before it draws.
        AppBackend.frame(wheel.getRootView());
        Canvas canvas = new Canvas();
        wheel.draw(canvas);
        // Robolectric's legacy canvas shadow records every drawText call in order. That record is
        // the only way to read what a custom-drawn wheel shows.
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<ShadowCanvas.TextHistoryEvent> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i));
        }
        return texts;
    }

    /** A finger's slow drag (no fling) up a wheel by this many of its rows, a row a second, through its window. */
    private static void turn(View wheel, int rows) {
        List<ShadowCanvas.TextHistoryEvent> texts = drawn(wheel);
        // The gap between the first two drawn baselines gives one row's pitch in pixels; the wheel
        // needs at least two drawn texts.
        float pitch = texts.get(1).y - texts.get(0).y;
        int[] at = new int[2];
        // The events go to the root view, so the wheel's centre is taken in window coordinates.
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Step 0 is DOWN at the centre, steps 1 to rows each MOVE one pitch higher, and step rows
        // + 1 is UP where the last move ended. For example, rows = 1 gives DOWN at y, MOVE at y -
        // pitch, and UP at y - pitch.
        for (int step = 0; step <= rows + 1; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step > rows ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Spacing events 1000 ms apart keeps the release velocity near zero, so the wheel
            // settles by the drag alone and does not fling.
            MotionEvent event = MotionEvent.obtain(down, down + step * 1000, action, x, y - Math.min(step, rows) * pitch, 0);
            wheel.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs whatever the wheel posted to the main looper after the release, such as settling
        // onto a row, before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
