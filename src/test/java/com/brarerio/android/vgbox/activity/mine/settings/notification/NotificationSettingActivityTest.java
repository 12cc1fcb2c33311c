/*
 * Opens the notification settings from the settings screen, turns push off, and checks that the
 * switch, the stored preference and a freshly built page all agree. Both pages are built from the
 * same started intent, so the second page can learn the choice only from the stored preference.
 */
package com.brarerio.android.vgbox.activity.mine.settings.notification;

import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications are turned off through the push client from the settings, and the screen keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    /**
     * The rule is in place for the screens' requests even though this test reads none.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void turningPushOffIsKeptWhenThePageOpensAgain() {
        // The settings screen is given a signed-in parent before it is built.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13812345678\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        // rl_notification is the settings row that opens the page; on that page the same id
        // toggles push.
        TestScreens.click(settings.findViewById(R.id.rl_notification));
        // Running the posted work lets the click start the next activity before its intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), open.getComponent().getClassName());

        NotificationSettingActivity page = Robolectric.buildActivity(NotificationSettingActivity.class, open).setup().get();
        // With nothing stored, push starts switched on.
        assertTrue(page.findViewById(R.id.iv_switch_push).isSelected());
        TestScreens.click(page.findViewById(R.id.rl_notification));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.findViewById(R.id.iv_switch_push).isSelected());
        // With a default of true, this read returns false only if the click wrote the key.
        assertEquals(false, PreferenceUtil.get("KEY_NOTIFICATION_SETTING_SWITCH_PUSH", true));

        // A new page built from the same intent shows the stored choice.
        NotificationSettingActivity again = Robolectric.buildActivity(NotificationSettingActivity.class, open).setup().get();
        assertFalse(again.findViewById(R.id.iv_switch_push).isSelected());
        // The recommendation switch keeps its on state when push is turned off.
        assertTrue(again.findViewById(R.id.iv_switch_recommendation).isSelected());
    }
}
