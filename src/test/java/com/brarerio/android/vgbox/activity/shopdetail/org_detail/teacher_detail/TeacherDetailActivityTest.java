/*
 * Opens TeacherDetailActivity through its start method from a plain Activity while the teacher
 * request is answered with an error status, then taps the top bar's right image. It checks that
 * the request carried rteaid "7" and that the page is still not finishing after the tap.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail;

import android.app.Activity;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.TopBar;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's detail page, opened by the teacher's id as the org home page's teacher list opens it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void sharingATeacherThatDidNotLoadKeepsThePageOpen() throws Exception {
        // The user and authId are set before the page is built, since the page sends its request
        // during setup.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Status "1", so no teacher data arrives.
        backend.answer("code/appletGetTeacherByRteaid", "{\"status\":\"1\",\"errmsg\":\"查询失败\"}");
        Activity org = Robolectric.buildActivity(Activity.class).setup().get();
        // The id "7" and two false flags go through start; the Intent it starts is taken from the
        // shadow below.
        TeacherDetailActivity.start(org, "7", false, false);
        TeacherDetailActivity page = Robolectric.buildActivity(TeacherDetailActivity.class, shadowOf(org).getNextStartedActivity()).setup().get();
        // The id given to start reaches the request as the rteaid field.
        assertEquals("7", backend.fieldsOf("code/appletGetTeacherByRteaid").get("rteaid"));

        // The share action the test name refers to is the top bar's right-hand image.
        TestScreens.click(((TopBar) page.findViewById(R.id.topbar_teacherdetail)).getRightImage());
        assertFalse(page.isFinishing());
    }
}
