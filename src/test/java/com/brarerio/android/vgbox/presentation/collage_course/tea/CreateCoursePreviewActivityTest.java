/*
 * Opens the preview screen directly with a CollageCourseCommitBean holding only a title and no
 * class address, passed under "arg_normal_news_data_bean", and checks that setup completes and the
 * title shows.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The teacher's preview of a group course, as the course form's 预览 opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateCoursePreviewActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** A course previewed before any class address was entered. */
    @Test
    public void opensWithoutAClassAddress() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Only the title is set, so every other field keeps the bean's default, the class address
        // included.
        CollageCourseCommitBean course = new CollageCourseCommitBean();
        course.setTitle("寒假素描拼团课");
        CreateCoursePreviewActivity preview = Robolectric.buildActivity(CreateCoursePreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateCoursePreviewActivity.class)
                        .putExtra("arg_normal_news_data_bean", course)).setup().get();

        // Getting here means setup() ran through with no address; the title check confirms the
        // bean was read.
        assertEquals("寒假素描拼团课", ((TextView) preview.findViewById(R.id.tv_course_title)).getText().toString());
    }
}
