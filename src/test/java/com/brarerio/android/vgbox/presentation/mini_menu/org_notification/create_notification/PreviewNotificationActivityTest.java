/*
 * Opens the notice preview for students picked by name and checks the receiver count. With eight
 * names longer than the row, the count 等8人 must sit whole to the right of the names, on the same
 * line, and the page must stop drawing frames. With two short names, the count must be empty.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.content.Intent;
import android.graphics.Rect;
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
import static org.junit.Assert.assertTrue;

/** 机构通知 → 预览. */
@RunWith(RobolectricTestRunner.class)
public class PreviewNotificationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void eightStudentsShowTheirCountBesideTheNamesAndThePageComesToRest() {
        // Frames come at their time, as on a phone, instead of one after another at once.
        ShadowChoreographer.setPaused(true);
        // The signed-in org user comes before the preview is built.
        TestScreens.signInOrgCreator();
        // Names longer than the row (the tests' text is a pixel a character).
        PreviewNotificationActivity preview = preview(String.join(",", Collections.nCopies(8, "Maximilian Alexander Montgomery-Fitzgerald III")));
        // framesAtRest also lets the page settle, so the geometry below is read from the final
        // layout.
        assertEquals("frames drawn at rest", 0, TestScreens.framesAtRest(preview.findViewById(R.id.tv_receiver)));
        TextView names = preview.findViewById(R.id.tv_receiver);
        TextView count = preview.findViewById(R.id.tv_receiver_num);
        assertEquals("等8人", count.getText().toString());
        Rect shown = new Rect();
        int[] namesAt = new int[2];
        int[] countAt = new int[2];
        names.getLocationInWindow(namesAt);
        count.getLocationInWindow(countAt);
        // The count is on screen at full size, starts at or after the names' right edge, and its
        // vertical span overlaps the names', which puts it on the same line. The message gives
        // both views' sizes and positions to show where it landed.
        assertTrue("等8人 is " + count.getWidth() + "x" + count.getHeight() + " px at (" + countAt[0] + ", " + countAt[1]
                        + "), the names " + names.getWidth() + "x" + names.getHeight() + " px at (" + namesAt[0] + ", " + namesAt[1] + ")",
                count.getWidth() > 0 && count.getGlobalVisibleRect(shown) && shown.width() == count.getWidth()
                        && shown.height() == count.getHeight() && countAt[0] >= namesAt[0] + names.getWidth()
                        && countAt[1] < namesAt[1] + names.getHeight() && namesAt[1] < countAt[1] + count.getHeight());

        // A second preview with two short names: they fit in the row, so the count text is empty.
        preview = preview("李小明,赵小红");
        TestScreens.framesAtRest(preview.findViewById(R.id.tv_receiver));
        assertEquals("", ((TextView) preview.findViewById(R.id.tv_receiver_num)).getText().toString());
    }

    /** Opened with the notice that 预览 passes: students chosen by name. */
    private static PreviewNotificationActivity preview(String studentNames) {
        // Type 03 with receiver flag 01 means students chosen by name, whose names go in as one
        // comma-joined string.
        NotificationCommitBean notice = new NotificationCommitBean();
        notice.setNoticeType("03");
        notice.setReceiverFlag("01");
        notice.setSendStNames(studentNames);
        // The notice travels as the arg_org_notice_bean extra, as 预览 passes it.
        return Robolectric.buildActivity(PreviewNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewNotificationActivity.class)
                        .putExtra("arg_org_notice_bean", notice)).setup().get();
    }
}
