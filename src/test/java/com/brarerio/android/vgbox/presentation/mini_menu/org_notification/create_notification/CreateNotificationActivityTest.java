/*
 * Opens the new-notice screen, picks a notice type from the type pop-up and checks the type strip.
 * The strip must scroll so that the chosen type is wholly visible: its full width and the strip's
 * full height.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 新建提醒, opened as 通知提醒's 新建通知 opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateNotificationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void aTypeChosenFromTheListShowsWholeInTheStrip() {
        TestScreens.signInOrgCreator();
        // The screen starts without extras, as the new-notice entry opens it.
        CreateNotificationActivity activity = Robolectric.buildActivity(CreateNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateNotificationActivity.class)).setup().get();
        TestScreens.click(activity.findViewById(R.id.iv_notification_type_arrow));
        // Option 3 of the pop-up is the 放假通知 type the loop looks for.
        TestScreens.click(TestScreens.shownPopUp().getContentView().findViewById(R.id.tv_options_3));
        // One second of main-looper time lets the strip finish scrolling to the chosen type.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView strip = activity.findViewById(R.id.rv_notice_type);
        AppBackend.layOut(strip);
        Rect shown = new Rect();
        // Only laid-out children are checked; the test passes as soon as one has the chosen text
        // and is clipped neither in width nor below the strip's height.
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView type = strip.getChildAt(i).findViewById(R.id.tv_notice_type);
            if ("放假通知".equals(type.getText().toString()) && type.getGlobalVisibleRect(shown)
                    && shown.width() == type.getWidth() && shown.height() == strip.getHeight()) {
                return;
            }
        }
        // On failure the message lists the strip's texts so the state can be seen.
        throw new AssertionError("放假通知 is not shown whole in the strip: " + TestScreens.texts(strip));
    }
}
