/*
 * Opens a stored student that has no follower from its follow-up record, taps the follower row and
 * checks that the follow-person screen's confirm button is not clickable before a follower is
 * chosen.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_follow_person;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.follow_up_record.FollowUpRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetFollowPersonActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aStudentWithoutFollowerCannotBeSubmittedBeforeOneIsChosen() throws Exception {
        TestScreens.signInOrgCreator();
        // The reply has no followuid or followname, so no follower is preset.
        backend.answer("appEnrolStudentsManage/getEnrolStudentByPrimaryKey", "{\"status\":\"0\",\"enrolStudent\":{\"id\":\"e1\","
                + "\"ename\":\"小明\",\"age\":\"6\",\"studentstatus\":\"02\",\"phone\":\"13900000001\"}}");
        // The student's record → its follower row.
        FollowUpRecordActivity record = Robolectric.buildActivity(FollowUpRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpRecordActivity.class)
                        .putExtra(FollowUpRecordActivity.ID, "e1")).setup().get();
        // Waits for the record's loading view to hide so the follower row is bound before the tap.
        AppBackend.waitFor(() -> record.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        TestScreens.click(record.findViewById(R.id.ll_operator));
        SetFollowPersonActivity follower = Robolectric.buildActivity(SetFollowPersonActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();

        // Checked straight after setup, before any follower is picked.
        assertFalse(follower.findViewById(R.id.btn_top_bar_right).isClickable());
    }
}
