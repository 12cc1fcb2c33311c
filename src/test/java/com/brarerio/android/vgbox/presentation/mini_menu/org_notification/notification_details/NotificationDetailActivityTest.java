/*
 * Opens the notice detail screen with scripted replies and checks the receiver line and a failed
 * delete. The noticeTo helper gets the detail reply onto the screen after create and before the
 * first frame. With nine long names the names are cut and 等9人 shows whole after them; with two
 * short names the count is empty. A refused delete of a sent notice must show the screen's retry
 * message, dismiss the spinner and keep the screen open.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.notification_details;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 通知提醒 → a sent notice → 通知详情. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void anAnswerBeforeTheFirstFrameShowsTheCountAndThePageComesToRest() throws Exception {
        // Pausing the Choreographer makes frames arrive on their schedule, so framesAtRest can
        // count redraws after the page settles.
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        // Names longer than the row (the tests' text is a pixel a character).
        TextView names = noticeTo(String.join(",", Collections.nCopies(9, "Maximilian Alexander Montgomery-Fitzgerald III")));
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(names));
        TextView count = names.getRootView().findViewById(R.id.tv_receiver_num);
        Rect shown = new Rect();
        assertEquals("等9人", count.getText().toString());
        // measureText wider than the view proves the names are cut; the count must start at or
        // after the names' right edge and be visible at full width.
        assertTrue("the names are cut and the count shows whole after them",
                names.getPaint().measureText(names.getText().toString()) > names.getWidth() && count.getLeft() >= names.getRight()
                        && count.getGlobalVisibleRect(shown) && shown.width() == count.getWidth());
    }

    @Test
    public void twoShortNamesShowNoCount() throws Exception {
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        TextView names = noticeTo("柯一,莫二");
        TestScreens.framesAtRest(names);
        assertEquals("", ((TextView) names.getRootView().findViewById(R.id.tv_receiver_num)).getText().toString());
    }

    @Test
    public void aRefusedDeleteOfASentNoticeTakesTheSpinnerAway() throws Exception {
        TestScreens.signInOrgCreator();
        // sendstatus 02 marks the notice as sent, which is the case whose delete goes through
        // appUpdateSendingNoticeRecord.
        backend.answer("static/findNoticeDetails", "{\"status\":\"0\",\"data\":{\"id\":\"n1\",\"type\":\"03\","
                + "\"sendobject\":\"01\",\"sendstatus\":\"02\",\"delflg\":\"00\",\"updatetime\":\"2026-09-30 10:00:00\",\"sendstnames\":\"柯一\"}}");
        // The toast checked below is the screen's own retry text, not this errmsg.
        backend.answer("appUpdateSendingNoticeRecord", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"删除失败\"}");
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                        .putExtra("notice_id", "n1").putExtra("org_identity", true)).setup().get();
        // ll_refresh going GONE marks the detail as loaded, so the more button acts on a loaded
        // notice.
        AppBackend.waitFor(() -> detail.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        TestScreens.click(detail.findViewById(R.id.iv_more));
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // Item 0 of the more dialog's list is the delete choice that sends the request.
        choices.performItemClick(null, 0, 0);
        backend.fieldsOf("appUpdateSendingNoticeRecord");
        AppBackend.waitFor(() -> "删除失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner dialog shown while deleting is the latest dialog and must be dismissed after
        // the refusal.
        assertFalse("the deleting spinner is gone", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(detail.isFinishing());
    }

    /** 通知详情 as 已发送's row opens it, of a notice to the students named, its answer in before the first frame. */
    private TextView noticeTo(String studentNames) throws Exception {
        backend.answer("static/findNoticeDetails", "{\"status\":\"0\",\"data\":{\"id\":\"n1\",\"type\":\"03\","
                + "\"sendobject\":\"01\",\"delflg\":\"00\",\"updatetime\":\"2026-09-30 10:00:00\",\"sendstnames\":\""
                + studentNames + "\"}}");
        // Only create runs here, so the view exists but has not yet been started or drawn.
        ActivityController<NotificationDetailActivity> controller = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationDetailActivity.class)
                        .putExtra("notice_id", "n1").putExtra("org_identity", true)).create();
        TextView receiver = controller.get().findViewById(R.id.tv_receiver);
        // The reply fills the receiver text while the screen is only created; the remaining
        // lifecycle steps run after that, so the first frame already has the names.
        AppBackend.waitFor(() -> receiver.getText().length() > 0);
        controller.start().postCreate(null).resume().visible();
        return receiver;
    }
}
