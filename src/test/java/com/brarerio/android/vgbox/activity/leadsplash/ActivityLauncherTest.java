/*
 * Checks a first start without a backend rule or login step. After one second of main-looper time,
 * ActivityLauncher opens SelectLoginRoleActivity and finishes. Choosing the org role there opens
 * LoginVerificationCodeActivity with view_type set to TYPE_ORG.
 */
package com.brarerio.android.vgbox.activity.leadsplash;

import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherTest {

    @Test
    public void firstStartLeadsToRoleSelectionThenCodeLogin() {
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class).setup().get();
        // Only one second of looper time runs here, so the role screen must be opened within that
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectLoginRoleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        SelectLoginRoleActivity roles = Robolectric.buildActivity(SelectLoginRoleActivity.class, next).setup().get();
        TestScreens.click(roles.findViewById(R.id.tv_org));

        Intent login = shadowOf(roles).getNextStartedActivity();
        assertEquals(LoginVerificationCodeActivity.class.getName(), login.getComponent().getClassName());
        // -1 is returned when the extra is absent, so a missing view_type fails the check rather
        // than matching.
        assertEquals(SelectLoginRoleActivity.TYPE_ORG, login.getIntExtra("view_type", -1));
    }
}
