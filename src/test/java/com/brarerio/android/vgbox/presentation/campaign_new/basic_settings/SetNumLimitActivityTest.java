/*
 * Tests the seat-limit screen, which open() launches with the current limit as a String under
 * CAMPAIGN_NUM_LIMIT. The tests cover a trimmed value coming back with RESULT_OK under the same
 * key, a refusal toast for 0, an eleven-digit entry that still saves, and the delayed keyboard
 * timer firing without an uncaught exception on any thread.
 */
package com.brarerio.android.vgbox.presentation.campaign_new.basic_settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetNumLimitActivityTest {

    private SetNumLimitActivity open(String limit) {
        // The Intent names no component; buildActivity supplies the class itself.
        Intent intent = new Intent().putExtra(SetNumLimitActivity.CAMPAIGN_NUM_LIMIT, limit);
        return Robolectric.buildActivity(SetNumLimitActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheLimitForTheCampaign() {
        SetNumLimitActivity activity = open("5");
        EditText input = activity.findViewById(R.id.et_num_limit);
        assertEquals("名额限制", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5", input.getText().toString());

        // With spaces on both sides; the result holds "12", so the value is trimmed before it is
        // handed back.
        input.setText(" 12 ");
        TestScreens.click(activity.findViewById(R.id.tv_save));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The caller reads the result with the same constant it used to pass the limit in.
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra(SetNumLimitActivity.CAMPAIGN_NUM_LIMIT));
    }

    @Test
    public void refusesALimitBelowOne() {
        // 0 is refused: the screen stays open and only a toast explains why.
        SetNumLimitActivity activity = open("0");
        TestScreens.click(activity.findViewById(R.id.tv_save));

        assertFalse(activity.isFinishing());
        assertEquals("名额限制须大于0！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLongPastedNumberDoesNotBreakTheSave() {
        // Opened with an empty limit, as for a campaign that has none yet.
        SetNumLimitActivity activity = open("");
        EditText input = activity.findViewById(R.id.et_num_limit);
        // 12345678901 is larger than Integer.MAX_VALUE (2147483647), yet the save must still
        // finish with RESULT_OK.
        input.setText("12345678901");
        TestScreens.click(activity.findViewById(R.id.tv_save));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theKeyboardComesUpOnTheFieldWithNoErrorOnAnyThread() throws Exception {
        // Copy-on-write, since the handler can run on a timer thread while the test thread reads
        // the list.
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Catches what any thread throws, so a crash on the timer thread is recorded instead of
        // ending the run unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            SetNumLimitActivity activity = open("5");
            // the screen shows the keyboard from a timer 300 ms after it opens
            Thread.sleep(1000);
            // Runs whatever the timer posted to the main thread, including the focus request.
            shadowOf(Looper.getMainLooper()).idle();
            // Compared as a string so a failure prints every caught throwable.
            assertEquals("[]", thrown.toString());
            assertTrue(activity.findViewById(R.id.et_num_limit).isFocused());
        } finally {
            // Restored in finally so later tests keep the default handler even when an assertion
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
