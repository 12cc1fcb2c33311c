/*
 * Opens the SMS detail screen with a reply whose student names are longer than the row. Once
 * loading ends and frames stop, the receiver count must read 等8人.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center;

import android.content.Intent;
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
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** 短信中心 → a message → 短信详情. */
@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void namesTooLongForTheRowShowTheirCount() throws Exception {
        // Frames come at their time, as on a phone, instead of one after another at once.
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        // Names longer than the row (the tests' text is a pixel a character).
        String names = String.join(",", Collections.nCopies(8, "Maximilian Alexander Montgomery-Fitzgerald III"));
        // stname holds eight comma-joined copies of the long name; the count is derived from how
        // many names the comma-separated list holds.
        backend.answer("appQuerySmsDetails", "{\"status\":\"0\",\"data\":{\"stname\":\"" + names
                + "\",\"tophone\":\"13700000000\",\"smstype\":\"01\",\"status\":\"00\",\"content\":\"明天停课一天。\"}}");
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("msg_id", "m1")).setup().get();
        // ll_refresh going GONE marks the reply as shown.
        AppBackend.waitFor(() -> detail.findViewById(R.id.ll_refresh).getVisibility() == View.GONE);
        // Lets frames run until the receiver line settles, so the count is read from the final
        // layout.
        TestScreens.framesAtRest(detail.findViewById(R.id.tv_receiver));
        assertEquals("等8人", ((TextView) detail.findViewById(R.id.tv_receiver_num)).getText().toString());
    }
}
