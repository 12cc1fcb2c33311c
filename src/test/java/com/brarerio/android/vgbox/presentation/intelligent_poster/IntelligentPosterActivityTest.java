/*
 * Drives the poster page through its JavaScript bridge, the object registered as "android" on the
 * WebView that sits as child 0 inside R.id.webView. Each test builds the activity from an Intent
 * with a "url" extra and calls bridge methods by reflection, as the page's script would.
 * loadfinish comes first; then getImgUrlAndType or getImgUrl hands over the picture as a data URI.
 * The tests check the share Intent that results, that the bridge is dropped on another site and
 * restored on return, and that the loader and the download label recover from a picture that can't
 * be read.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A poster page: its share row under the poster. */
@RunWith(RobolectricTestRunner.class)
public class IntelligentPosterActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** A 1x1 PNG, as the page hands the poster's picture over. */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void sharesThePosterToWeChat() throws Exception {
        // Roleid 05 with child role 09 is stored before the activity is built, so the user is
        // already in UserRepository when the page starts.
        MiniMenuEntry.signIn("05", "09");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager, so a lookup
        // for it on the device finds it; both storage permissions are granted up front as well.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the poster list opens a poster.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), IntelligentPosterActivity.class)
                .putExtra("url", "https://www.map8.com/jsp/webh5/poster.jsp?id=7")
                .putExtra("title", "国庆海报");
        final IntelligentPosterActivity poster = Robolectric.buildActivity(IntelligentPosterActivity.class, page).setup().get();
        // The X5 view stand-in hands the page to the system web view it holds; the page's script calls the app.
        WebView web = (WebView) ((ViewGroup) poster.findViewById(R.id.webView)).getChildAt(0);
        // The bridge's type is not referenced in this test, so its methods are looked up by
        // reflection on its runtime class.
        Object script = shadowOf(web).getJavascriptInterface("android");
        // Called as the page's script does once the page has loaded, before the share row is
        // tapped.
        script.getClass().getMethod("loadfinish").invoke(script);

        TestScreens.click(poster.findViewById(R.id.img_weixin));

        // The tap does not share at once: the activity asks the page for its picture by loading
        // javascript:shareImage(2), and the same 2 comes back with the picture below.
        assertEquals("javascript:shareImage(2)", shadowOf(web).getLastLoadedUrl());
        // The script's answer, a PNG data URI with type 2. The activity then builds the share
        // Intent, possibly off the main thread, which is why the next step polls.
        script.getClass().getMethod("getImgUrlAndType", String.class, int.class).invoke(script, POSTER, 2);
        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity below can
        // still take it.
        AppBackend.waitFor(() -> shadowOf(poster).peekNextStartedActivity() != null);
        Intent sent = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("image/*", sent.getType());
    }

    /** A link the poster follows to another site opens without the app's script bridge; going back or a link to a poster gets it back. */
    @Test
    @SuppressWarnings("deprecation")
    public void aLinkToAnotherSiteOpensWithoutTheScriptBridge() throws Exception {
        // Only the url extra is needed for the navigation checks; no title is passed.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), IntelligentPosterActivity.class)
                .putExtra("url", "https://www.map8.com/jsp/webh5/poster.jsp?id=7");
        IntelligentPosterActivity poster = Robolectric.buildActivity(IntelligentPosterActivity.class, page).setup().get();
        WebView web = (WebView) ((ViewGroup) poster.findViewById(R.id.webView)).getChildAt(0);

        // Calls the page's WebViewClient directly, as the web view does when a link points to
        // another host; the activity loads the link itself and removes the "android" bridge.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/a/1");
        assertEquals("https://news.example.org/a/1", shadowOf(web).getLastLoadedUrl());
        assertNull(shadowOf(web).getJavascriptInterface("android"));

        // The history a web view holds after the two pages (the stand-in's view keeps none of its own).
        shadowOf(web).pushEntryToHistory("https://www.map8.com/jsp/webh5/poster.jsp?id=7");
        shadowOf(web).pushEntryToHistory("https://news.example.org/a/1");
        // With two history entries the back press goes back inside the web view instead of
        // finishing the activity, and returning to the poster page brings the bridge back.
        poster.onBackPressed();
        assertFalse(poster.isFinishing());
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));

        // A link to another poster page, which differs only in its id, keeps the bridge
        // registered.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.map8.com/jsp/webh5/poster.jsp?id=8");
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
    }

    /** A picture the page hands over that cannot be read ends the share's loader and lets 下载 be tapped again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadablePictureEndsTheShareLoaderAndTheDownloadWait() throws Exception {
        // Native graphics mode is set on this test so that decoding the handed-over picture runs
        // through real bitmap code. The sign-in and the installed package are the same as in the
        // share test.
        MiniMenuEntry.signIn("05", "09");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Intent page = new Intent(RuntimeEnvironment.getApplication(), IntelligentPosterActivity.class)
                .putExtra("url", "https://www.map8.com/jsp/webh5/poster.jsp?id=7");
        final IntelligentPosterActivity poster = Robolectric.buildActivity(IntelligentPosterActivity.class, page).setup().get();
        WebView web = (WebView) ((ViewGroup) poster.findViewById(R.id.webView)).getChildAt(0);
        Object script = shadowOf(web).getJavascriptInterface("android");
        script.getClass().getMethod("loadfinish").invoke(script);

        TestScreens.click(poster.findViewById(R.id.img_weixin));
        // hud is the activity's loader, and it shows as soon as the share row is tapped, before
        // any picture arrives.
        assertTrue(poster.hud.isShowing());
        // The data URI carries a payload that is not a readable PNG. The loader must still close,
        // and the test polls for that because the failure may be handled off the main thread.
        script.getClass().getMethod("getImgUrlAndType", String.class, int.class).invoke(script, "data:image/png;base64,AAAA", 2);
        AppBackend.waitFor(() -> !poster.hud.isShowing());

        // The download label turns unclickable while it waits for the picture, so another tap is
        // ignored until the picture is handled.
        TestScreens.click(poster.findViewById(R.id.tv_download));
        assertFalse(poster.mTvDownload.isClickable());
        // getImgUrl is the download path's counterpart to getImgUrlAndType; after the same bad
        // picture the label must become clickable again.
        script.getClass().getMethod("getImgUrl", String.class).invoke(script, "data:image/png;base64,AAAA");
        AppBackend.waitFor(() -> poster.mTvDownload.isClickable());
    }
}
