/*
 * Robolectric tests for the course details screen, opened with a course_id extra against a canned
 * appFindCourseInfo reply. openCourse waits until the teacher list holds as many rows as teachers
 * were given, so layout checks only run on loaded rows. The layout tests compare each teacher's
 * head and name by their visible rectangles. The status test makes the stop request fail and then
 * checks that editing still opens.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.new_course.NewCourseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 课程详情, as 课程's course list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTeachersThreeCharacterNameReadsWholeInOneLine() throws Exception {
        RecyclerView teachers = openWithTeachers("{\"tid\":\"t1\",\"teaName\":\"蒋老师\"}", 1);
        TextView name = AppBackend.row(teachers, 0).findViewById(R.id.tv_teacher_name);
        assertEquals("蒋老师", name.getText().toString());
        assertEquals(1, name.getLineCount());
        int shown = name.getWidth();
        // Measuring with no constraint gives the width the text wants. Equal widths mean the shown
        // name was not narrowed; otherwise the assertion message is reported.
        name.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals("the name is cut to the head's width", name.getMeasuredWidth(), shown);
    }

    @Test
    public void threeTeachersHeadsAndNamesDontTouch() throws Exception {
        // Three names of differing lengths, including a four-character one, test the spacing
        // between neighbouring rows.
        RecyclerView teachers = openWithTeachers("{\"tid\":\"t1\",\"teaName\":\"汪老师\"},"
                + "{\"tid\":\"t2\",\"teaName\":\"欧阳晓晴\"},{\"tid\":\"t3\",\"teaName\":\"蒋老师\"}", 3);
        Rect before = null;
        Rect nameBefore = null;
        for (int i = 0; i < 3; i++) {
            View row = AppBackend.row(teachers, i);
            Rect head = shown(row.findViewById(R.id.iv_head));
            Rect name = shown(row.findViewById(R.id.tv_teacher_name));
            // Each name must start at or below its head's bottom and not left of the head's left
            // edge.
            assertTrue("teacher " + (i + 1) + "'s name is not under the head", name.top >= head.bottom && name.left >= head.left);
            // Heads and names are compared with the previous row's rectangles, so each row must
            // start right of where the one before ended.
            assertTrue("teacher " + (i + 1) + "'s head touches the one before", before == null || head.left > before.right);
            assertTrue("teacher " + (i + 1) + "'s name touches the one before", nameBefore == null || name.left > nameBefore.right);
            before = head;
            nameBefore = name;
        }
    }

    @Test
    public void aCourseStillOpensForEditingAfterStoppingItFails() throws Exception {
        CourseDetailsActivity details = openCourse("{\"tid\":\"t1\",\"teaName\":\"蒋老师\"}", 1);
        // The stop request fails with status 1, and its errmsg is what the toast is expected to
        // show.
        backend.answer("appSetCourseOpenOrClose", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"课程下有在读学员\"}");
        TestScreens.click(details.findViewById(R.id.ll_status));
        // The course was stubbed as enabled (status 00), so tapping the status row asks to set it
        // to 01.
        assertEquals("01", backend.fieldsOf("appSetCourseOpenOrClose").get("status"));
        AppBackend.waitFor(() -> "课程下有在读学员".equals(ShadowToast.getTextOfLatestToast()));

        // After the failed stop, 编辑课程 must still start the course editor.
        TestScreens.click(details.findViewById(R.id.tv_edit_course));
        Intent next = shadowOf(details).getNextStartedActivity();
        assertTrue("编辑课程 opens nothing", next != null);
        assertEquals(NewCourseActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Where a view shows on the screen; it must show whole. */
    private static Rect shown(View view) {
        Rect at = new Rect();
        // getGlobalVisibleRect returns false when the view shows nowhere; matching the view's full
        // size means no part of it is clipped.
        assertTrue(view.getGlobalVisibleRect(at) && at.width() == view.getWidth() && at.height() == view.getHeight());
        return at;
    }

    /** 课程详情 of a course with these teachers (JSON objects), as 课程's list opens it, once they are listed. */
    private RecyclerView openWithTeachers(String teachers, int count) throws Exception {
        return openCourse(teachers, count).findViewById(R.id.rv_teacher);
    }

    /** 课程详情 of an enabled course with these teachers (JSON objects), as 课程's list opens it, once they are listed. */
    private CourseDetailsActivity openCourse(String teachers, int count) throws Exception {
        TestScreens.signInOrgCreator();
        // teaCnt is set to the given count, and the teachers' JSON objects are spliced into
        // teaList as given.
        backend.answer("appFindCourseInfo", "{\"status\":\"0\",\"msg\":\"成功\",\"data\":{\"courseid\":\"c5\",\"cilname\":\"少儿美术\","
                + "\"type\":\"01\",\"status\":\"00\",\"teaCnt\":" + count + ",\"courseInfo\":[],\"teaList\":[" + teachers + "]}}");
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("course_id", "c5")).setup().get();
        RecyclerView list = details.findViewById(R.id.rv_teacher);
        // The teacher list fills asynchronously; callers get the screen only once it holds count
        // rows.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == count);
        return details;
    }
}
