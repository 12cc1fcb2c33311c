/*
 * A Robolectric test that opens the course and class screen as an org creator against two canned
 * replies: one course and one class. It waits for the course count to show and checks the fields
 * sent in the course-list request. It then reads the texts of the first course row and the first
 * class row from the class fragment's list. Finally it taps the course and checks the details
 * screen it starts.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.course_details.CourseDetailsActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments.ClassFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseClassActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void listsTheCoursesAndClassesAndOpensACourse() throws Exception {
        TestScreens.signInOrgCreator();
        // One course, c5, of type 01 with totalRows 1, so the count text becomes 课程·1.
        backend.answer("appFindCurriculum", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"courseid\":\"c5\",\"cilname\":\"少儿美术\",\"type\":\"01\",\"classCnt\":2,\"teaCnt\":1}]}");
        // One class with stdCnt 8, teaCnt 2 and classtableCnt 0, the numbers the class row's texts
        // are checked against below.
        backend.answer("appFindClassOrOVO", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"startRow\":0,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"claid\":\"cla1\",\"className\":\"周六美术班\",\"cilname\":\"少儿美术\",\"stdCnt\":8,\"teaCnt\":2,\"classtableCnt\":0}]}");

        // As the home page's course entry opens it for org users (no extras).
        CourseClassActivity activity = Robolectric.buildActivity(CourseClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseClassActivity.class)).setup().get();
        final TextView total = activity.findViewById(R.id.tv_course_num);
        // The reply is applied asynchronously, so nothing is read until the count shows the single
        // course.
        AppBackend.waitFor(() -> "课程·1".equals(total.getText().toString()));
        Map<String, String> fields = backend.fieldsOf("appFindCurriculum");
        // The course list is requested with status 00 and flg 03 for this entry point.
        assertEquals("00", fields.get("status"));
        assertEquals("03", fields.get("flg"));

        RecyclerView courses = activity.findViewById(R.id.rv_course);
        AppBackend.layOut(courses);
        List<String> texts = TestScreens.texts(courses.getChildAt(0));
        assertTrue(texts.toString(), texts.contains("少儿美术"));
        // The course's type 01 is expected to show as 班课.
        assertTrue(texts.toString(), texts.contains("班课"));

        RecyclerView classes = null;
        // The class list lives in a fragment, so it is found through the fragment manager; if
        // several ClassFragments were attached, the last one would win.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                classes = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        final RecyclerView classList = classes;
        // The class list loads on its own request, so it is waited on separately from the course
        // count.
        AppBackend.waitFor(() -> classList.getAdapter().getItemCount() == 1);
        AppBackend.layOut(classList);
        List<String> classTexts = TestScreens.texts(classList.getChildAt(0));
        assertTrue(classTexts.toString(), classTexts.contains("周六美术班"));
        // Students and teachers show as stdCnt/teaCnt: 8 and 2 give 8人/2人.
        assertTrue(classTexts.toString(), classTexts.contains("8人/2人"));
        // A classtableCnt of 0 shows 暂无排课.
        assertTrue(classTexts.toString(), classTexts.contains("暂无排课"));

        TestScreens.click(courses.getChildAt(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The started details screen receives the tapped course's courseid as course_id.
        assertEquals("c5", next.getStringExtra("course_id"));
    }
}
