/*
 * Checks that the new-course screen will not save until it has both a course name and at least one
 * fee standard. The test signs in a user through the UserRepository singleton, builds the
 * activity, and taps the top bar's right button twice. It idles the main looper after each tap so
 * that tap's toast is the latest one. The AppBackend rule keeps a record of requests, so the test
 * can also show that no create call was sent.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A new course, as the course list's "新建" opens it: name and fee standard are required. */
@RunWith(RobolectricTestRunner.class)
public class NewCourseActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aCourseNeedsANameAndAFeeStandard() throws Exception {
        // UserRepository is a shared singleton, so each test sets the signed-in user and auth id
        // itself before the activity is built.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        NewCourseActivity activity = Robolectric.buildActivity(NewCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewCourseActivity.class)).setup().get();

        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        // Runs the work posted by the tap, so the toast read next is the one from this click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_class_name)).setText("少儿美术");
        TestScreens.click(activity.findViewById(R.id.btn_top_bar_right));
        shadowOf(Looper.getMainLooper()).idle();
        // With a name filled in, the refusal moves on to the fee standard, so the name is checked
        // first.
        assertEquals("请至少选择一个收费标准", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No request to the create endpoint shows that both refusals stopped before anything
        // reached the server.
        assertNull(backend.server.lastRequest("appNewBuildCurriculum"));
    }
}
