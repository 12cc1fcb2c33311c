package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** 通知提醒 → a sent notice → 通知详情. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void anAnswerBeforeTheFirstFrameShowsTheCountAndThePageComesToRest() throws Exception {
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        backend.answer("static/findNoticeDetails", "{\"status\":\"0\",\"data\":{\"id\":\"n1\",\"type\":\"03\","
                + "\"sendobject\":\"01\",\"delflg\":\"00\",\"updatetime\":\"2026-09-30 10:00:00\",\"sendstnames\":\""
                + String.join(",", Collections.nCopies(7, "欧阳明月·少儿素描提高班周末晚间组学员甲")) + "\"}}");
        // As 已发送's row opens it.
        ActivityController<NotificationDetailActivity> controller = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                        .putExtra("notice_id", "n1").putExtra("org_identity", true)).create();
        TextView receiver = controller.get().findViewById(R.id.tv_receiver);
        AppBackend.waitFor(() -> receiver.getText().length() > 0);
        controller.start().postCreate(null).resume().visible();
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(receiver));
        assertEquals("等7人", ((TextView) controller.get().findViewById(R.id.tv_receiver_num)).getText().toString());
    }
}
