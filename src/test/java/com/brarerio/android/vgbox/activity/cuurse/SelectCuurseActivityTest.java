/*
 * Checks that the course package picker, opened with the extra the purchase screen passes, asks
 * for page 2 of the course list once its list is scrolled to the end. It borrows the canned first
 * page, the scroll helper and the page-number reader from SelectCourseActivityTest, so both
 * screens are driven against the same server answers.
 */
package com.brarerio.android.vgbox.activity.cuurse;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.course.SelectCourseActivityTest;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Picking a course package for a purchase, from a list that loads page by page. */
@RunWith(RobolectricTestRunner.class)
public class SelectCuurseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void scrollingToTheEndAsksForTheSecondPage() throws Exception {
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appTeacherFindCourseList", SelectCourseActivityTest.firstOfTwoPages());
        // As the purchase screen opens it to pick a package.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCuurseActivity.class)
                .putExtra("BuyCuurseActivity", "01");
        SelectCuurseActivity activity = Robolectric.buildActivity(SelectCuurseActivity.class, intent).setup().get();

        SelectCourseActivityTest.scrollsToTheEnd(activity.findViewById(R.id.lv_select_cuures), backend.server);
        // Page 1 is asked as the screen starts and page 2 after the scroll, so a different order
        // or an extra request breaks the string match.
        assertEquals("[1, 2]", SelectCourseActivityTest.pagesAsked(backend.server).toString());
    }
}
