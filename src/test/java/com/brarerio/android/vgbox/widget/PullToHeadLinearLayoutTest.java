/*
 * Checks that a drag on a closed PullToHeadLinearLayout moves its top margin by the drag's
 * distance. The test builds the layout with a 300 px head as its first child and puts it in a
 * RelativeLayout so its params carry a top margin. It then lays it out, closes the head and feeds
 * it a down event and a move event directly.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A layout whose head of 300 px slides in above it as the user pulls it down. */
@RunWith(RobolectricTestRunner.class)
public class PullToHeadLinearLayoutTest {

    @Test
    public void aShortPullOnTheClosedHeadSlidesItPartway() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout head = new LinearLayout(screen);
        RelativeLayout dailyProgram = new RelativeLayout(screen);
        dailyProgram.setId(R.id.rl_daily_program);
        head.addView(dailyProgram);
        TextView newCount = new TextView(screen);
        newCount.setId(R.id.tv_new_count);
        head.addView(newCount);
        PullToHeadLinearLayout layout = new PullToHeadLinearLayout(screen);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        layout.setTopHeadLinearLayout(head);
        // A RelativeLayout parent gives the layout RelativeLayout.LayoutParams, which the
        // assertion casts to.
        RelativeLayout parent = new RelativeLayout(screen);
        parent.addView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.setContentView(parent);
        AppBackend.layOut(parent);

        layout.closeTopHead();
        // Runs for one second of clock whatever closeTopHead left posted on the main looper, so
        // the head is fully closed before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 150, 0));

        // A closed head sits at -300, its full height above the view. The drag from y=100 to y=150
        // is 50 px, so the margin is -300 + 50 = -250.
        assertEquals(-250, ((RelativeLayout.LayoutParams) layout.getLayoutParams()).topMargin);
    }
}
