/*
 * Checks that TeacherInformationActivity sets the user's cookies before its web view loads the
 * teacher's page. A Robolectric shadow of WebView, registered through @Config, reads
 * CookieManager's cookies for each URL at loadUrl time. It stores them in a static field that the
 * test inspects after setup.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.teachersManage;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertTrue;

/** A teacher's home page, shown in a web view that the portal knows the user in by cookies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TeacherInformationActivityTest.CookiesAtLoad.class)
public class TeacherInformationActivityTest {

    /**
     * Provides the fake server for the test.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** A web view that keeps the cookies its page is loaded with. */
    @Implements(WebView.class)
    public static class CookiesAtLoad extends ShadowWebView {
        /**
         * A static field, because the shadow instance belongs to the web view while the test reads
         * the value; each load overwrites it.
         */
        static String cookies;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // Read before calling super, so the value is whatever was set before this load began.
            cookies = CookieManager.getInstance().getCookie(url);
            super.loadUrl(url);
        }
    }

    @Test
    public void thePageLoadsWithTheUsersCookies() {
        UserRepository.getInstance().setAuthId("auth-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherInformationActivity.class)
                .putExtra(TeacherInformationActivity.UID, "t1").putExtra(TeacherInformationActivity.ORGID, "o1");
        // The page load has already happened once setup returns, since the assertion runs right
        // after it.
        Robolectric.buildActivity(TeacherInformationActivity.class, intent).setup();

        // Both the signed-in user's authId and the viewed teacher's uid t1 must be in the cookies
        // present at load.
        assertTrue("loaded with cookies " + CookiesAtLoad.cookies, CookiesAtLoad.cookies != null
                && CookiesAtLoad.cookies.contains("authId=auth-1") && CookiesAtLoad.cookies.contains("uid=t1"));
    }
}
