/*
 * Opens the teacher picker against a reply that has a success status but no teacher list. The list
 * hint must end up hidden and the screen must stay open rather than close on the missing list.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.course_teachers;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/** 新建提醒 → 授课老师. */
@RunWith(RobolectricTestRunner.class)
public class SetTeachersActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void anOrgWithNoTeachersShowsAnEmptyList() throws Exception {
        // The reply is a success with no data field at all, which the screen must handle as an
        // empty result.
        TestScreens.signInOrgCreator();
        // A reply without a teacher list.
        backend.answer("appfindOrgTecherList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\"}");
        SetTeachersActivity activity = Robolectric.buildActivity(SetTeachersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetTeachersActivity.class)).setup().get();
        backend.fieldsOf("appfindOrgTecherList");
        // Waits for the load to finish, marked by the hint going GONE.
        AppBackend.waitFor(() -> activity.findViewById(R.id.tv_list_hint).getVisibility() == View.GONE);
        assertFalse(activity.isFinishing());
    }
}
