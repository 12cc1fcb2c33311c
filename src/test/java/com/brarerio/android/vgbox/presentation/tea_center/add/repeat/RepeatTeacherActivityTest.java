/*
 * Opens the repeat-teacher screen with a one-teacher list under REPEAT_STUDENT_LIST and type 01,
 * then checks that tapping rl_bottom_bar_2 finishes the activity.
 */
package com.brarerio.android.vgbox.presentation.tea_center.add.repeat;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherRepeatInfoResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertTrue;

/** The screen a new teacher's phone opens when that teacher is already in the org. */
@RunWith(RobolectricTestRunner.class)
public class RepeatTeacherActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void iKnowClosesTheScreenOfATeacherWhoIsAlreadyThere() {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The list goes into the intent as an ArrayList extra holding one parsed bean.
        ArrayList<TeacherRepeatInfoResponse.DataBean> teachers = new ArrayList<>();
        teachers.add(new Gson().fromJson("{\"uid\":\"t2\",\"name\":\"王芳\"}", TeacherRepeatInfoResponse.DataBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepeatTeacherActivity.class)
                .putExtra(RepeatTeacherActivity.REPEAT_STUDENT_LIST, teachers)
                .putExtra(RepeatTeacherActivity.REPEAT_TYPE, "01");
        RepeatTeacherActivity activity = Robolectric.buildActivity(RepeatTeacherActivity.class, intent).setup().get();

        // No backend answer is queued here; closing the screen is the only effect the test checks.
        TestScreens.click(activity.findViewById(R.id.rl_bottom_bar_2));

        // isFinishing is already true right after the click, with no wait, so the close happens
        // within the click itself.
        assertTrue(activity.isFinishing());
    }
}
