/*
 * Covers starts of ActivityLauncher when a user is already stored through LoggedInUser.logIn. Each
 * start uses the package's launch intent and runs five seconds of main-looper time so the splash
 * can finish. The first test expects the main page to open, the launcher to finish, and the stored
 * phone and auth id to be sent to static/apploginForUserInfo. The second starts twice, blanking
 * the org name in between, and expects the main page again.
 */
package com.brarerio.android.vgbox.activity.leadsplash;

import android.content.Intent;
import android.os.Looper;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityLauncherRestartTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void loggedInUserGoesStraightToTheMainPage() throws Exception {
        LoggedInUser.logIn(backend);

        // Building from the package's launch intent gives the activity the same intent a tap on
        // the app icon would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class, launch).setup().get();
        // the splash counts down 4 s, then opens the main page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // and logs the stored user in again on the way
        assertEquals(LoggedInUser.PHONE, backend.fieldsOf("static/apploginForUserInfo").get("loginphone"));
        assertEquals("auth-1", backend.fieldsOf("static/apploginForUserInfo").get("authId"));
    }

    @Test
    public void startsWhenTheRememberedOrgHasLostItsName() throws Exception {
        LoggedInUser.logIn(backend);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // the first start shows and remembers the org's name
        Robolectric.buildActivity(ActivityLauncher.class, launch).setup();
        // The first launch is also idled through its countdown, so its work is done before the
        // stored user is changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the stored user's only org now comes without a name
        User user = UserRepository.getInstance().getUserBean();
        user.getOrguserKey().get(0).setOname("");
        // Writing the user back through setUserBean makes the blank name the stored state the
        // second launch starts from.
        UserRepository.getInstance().setUserBean(user);

        ActivityLauncher launcher = Robolectric.buildActivity(ActivityLauncher.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Reaching the main page shows the blank org name did not stop the start.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
