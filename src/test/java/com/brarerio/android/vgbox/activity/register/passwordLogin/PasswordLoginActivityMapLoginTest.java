/*
 * Checks the map-app login button on the password login screen in two package states. tapMapLogin
 * opens the screen through PasswordLoginActivity.start from a plain host activity, taps the button
 * and drains the main looper. One test leaves the package manager without the map package. The
 * other installs a PackageInfo carrying only that package name before tapping.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Login through the map app (com.brarerio.vgmap): asked for when it is missing, its login service started when it is there. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityMapLoginTest {

    @Rule public AppBackend backend = new AppBackend();

    private PasswordLoginActivity tapMapLogin() {
        // As the code login screen opens it.
        Activity codeLogin = Robolectric.buildActivity(Activity.class).setup().get();
        // start records an activity launch on the host with the phone and the 1. That recorded
        // intent is then used to build the real screen.
        PasswordLoginActivity.start(codeLogin, "13800000000", 1);
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class,
                shadowOf(codeLogin).getNextStartedActivity()).setup().get();
        TestScreens.click(login.findViewById(R.id.iv_authorize_login_map));
        // Idling the looper lets work posted by the click, such as the toast or the service start,
        // happen before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void withoutTheMapAppItAsksToInstallIt() {
        PasswordLoginActivity login = tapMapLogin();

        assertEquals("请先安装蔚来地图app", ShadowToast.getTextOfLatestToast());
        // With the package missing, the screen shows the install prompt and starts no service.
        assertNull(shadowOf(login).getNextStartedService());
    }

    @Test
    public void withTheMapAppItStartsTheMapLoginService() {
        PackageInfo map = new PackageInfo();
        map.packageName = "com.brarerio.vgmap";
        // A PackageInfo with just the package name is enough for Robolectric's package manager to
        // report the app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        PasswordLoginActivity login = tapMapLogin();

        Intent service = shadowOf(login).getNextStartedService();
        // The started service is addressed by explicit package and class name inside the map app.
        assertEquals("com.brarerio.vgmap", service.getComponent().getPackageName());
        assertEquals("com.brarerio.vgmap.activitys.login.we_together.WeTogetherService", service.getComponent().getClassName());
        // nothing binds the map app's login binder yet, so the user is asked to tap again
        assertEquals("蔚来地图进程意外关闭，请重试", ShadowToast.getTextOfLatestToast());
    }
}
