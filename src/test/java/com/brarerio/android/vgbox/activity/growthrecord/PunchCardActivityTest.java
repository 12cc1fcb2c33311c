/*
 * Opens the multi-student punch screen with two student ids and one student bean. It taps the
 * course row and checks that this starts the course picker. The picker is then built from that
 * intent, its first row is tapped, and its result code and intent are handed back to the punch
 * screen. After that, the course name shows on the punch screen. The controller is destroyed after
 * the test, so the screen leaves the EventBus.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Punching in several students at once, whose course is still to be picked. */
@RunWith(RobolectricTestRunner.class)
public class PunchCardActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private ActivityController<PunchCardActivity> screen;

    /** The app's EventBus outlives a test: the screen leaves it, as it does when closed. */
    @After
    public void close() {
        screen.destroy();
    }

    @Test
    public void theCourseRowPicksTheCourse() {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"t1\",\"roleid\":\"03\",\"orgid\":\"o1\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The bean's one course, 少儿素描, is the name expected on the punch screen once a course is
        // picked.
        ManageStudentBean.DataBean student = new Gson().fromJson("{\"stid\":\"s1\",\"stname\":\"小明\",\"listpay\":[{"
                + "\"claname\":\"少儿素描\",\"alllasthour\":8.0,\"stdpay\":{\"stdpay\":{\"stdid\":\"sd1\",\"cilid\":\"cl1\","
                + "\"typesign\":\"01\",\"claname\":\"少儿素描\"}}}]}", ManageStudentBean.DataBean.class);
        screen = Robolectric.buildActivity(PunchCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), PunchCardActivity.class)
                .putExtra("stids", "s1,s2").putExtra("claid", "c1").putExtra("stdbean", student)
                .putExtra("typesign", "01,01").putExtra("stdid", "sd1").putExtra("classname", "[\"少儿素描\"]")).setup();
        PunchCardActivity activity = screen.get();

        TestScreens.click(activity.findViewById(R.id.rl_class_name));
        // The started intent is only queued, so the picker is built from it by hand. Its component
        // shows which screen the row opens.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CuuresSelecctActivity.class.getName(), pick.getComponent().getClassName());
        CuuresSelecctActivity courses = Robolectric.buildActivity(CuuresSelecctActivity.class, pick).setup().get();
        ListView list = courses.findViewById(R.id.lv_select_class);
        // The ListView needs a layout pass before getChildAt(0) returns a row.
        AppBackend.layOut(list);
        TestScreens.click(list.getChildAt(0).findViewById(R.id.rl_group_class_item));
        // receiveResult delivers the picker's result code and intent to the punch screen as a
        // result for the same intent it started.
        shadowOf(activity).receiveResult(pick, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());
        assertEquals("少儿素描", ((TextView) activity.findViewById(R.id.tv_name_id)).getText().toString());
    }
}
