package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** 机构通知 → 预览. */
@RunWith(RobolectricTestRunner.class)
public class PreviewNotificationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void eightStudentsShowTheirCountAndThePageComesToRest() {
        // Frames come at their time, as on a phone, instead of one after another at once.
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        NotificationCommitBean notice = new NotificationCommitBean();
        notice.setNoticeType("03");
        notice.setReceiverFlag("01");
        // Names that fill more than 200 dp (the tests' text is a pixel a character).
        notice.setSendStNames(String.join(",", Collections.nCopies(8, "Alexander Montgomery-Fitzgerald")));
        // With the notice that 预览 passes.
        PreviewNotificationActivity preview = Robolectric.buildActivity(PreviewNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewNotificationActivity.class)
                        .putExtra("arg_org_notice_bean", notice)).setup().get();
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(preview.findViewById(R.id.tv_receiver)));
        assertEquals("等8人", ((TextView) preview.findViewById(R.id.tv_receiver_num)).getText().toString());
    }
}
