/*
 * Tests the campaign poster screen. The first test launches it with orgid and nid and checks that
 * the pager has ten pages, that the position label follows the page, and that each
 * CampaignPosterFragment's web view loaded a URL built from orgid, a two-digit img number and nid.
 * The second reaches the screen from a group course's more menu, checks that the five share labels
 * sit in one row, then plays the page's part through its "android" JavaScript interface:
 * editSuccess marks the page loaded, and after the share tap, getImgUrl hands back an image, which
 * ends in an ACTION_SEND intent aimed at com.tencent.mm.
 */
package com.brarerio.android.vgbox.presentation.campaign_poster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.collage_course.CollageCourseDetailActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A campaign's poster styles, opened as the campaign's detail page ("活动二维码") opens them. */
@RunWith(RobolectricTestRunner.class)
public class CampaignPosterActivityTest {

    /**
     * Answers the course details request in the second test.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void offersTenPosterStylesForTheCampaign() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignPosterActivity.class)
                .putExtra("orgid", "o1")
                .putExtra("nid", "n42");
        CampaignPosterActivity activity = Robolectric.buildActivity(CampaignPosterActivity.class, intent).setup().get();
        // Draining the main looper lets the pager attach its fragments and their web views start
        // loading.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(10, pager.getAdapter().getCount());
        TextView position = activity.findViewById(R.id.tv_position);
        // The label is the page index plus one over the page count: page 0 reads "1/10".
        assertEquals("1/10", position.getText().toString());

        List<String> urls = new ArrayList<>();
        // Ten poster fragments are found, so all ten pages are attached at once, not only those
        // near the current page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CampaignPosterFragment) {
                urls.add(((CampaignPosterFragment) fragment).mWebView.getUrl());
            }
        }
        assertEquals(10, urls.size());
        // The img parameter runs from 01 to 10 with a leading zero; type is 01 in both URLs
        // checked.
        assertTrue(urls.toString(), urls.contains("https://www.campaign.example/jsp/webh5/sportsPoster.html?orgid=o1&type=01&img=01&nid=n42"));
        assertTrue(urls.toString(), urls.contains("https://www.campaign.example/jsp/webh5/sportsPoster.html?orgid=o1&type=01&img=10&nid=n42"));

        pager.setCurrentItem(2);
        // Index 2 is the third page, so the label reads "3/10".
        assertEquals("3/10", position.getText().toString());
    }

    @Test
    public void aGroupCoursesPosterSharesToWeChatFromItsWordedRow() throws Exception {
        TestScreens.signInStudent();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installs a package under this name so the share target counts as present on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Storage read and write are granted up front; this test answers no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A course detail with activityflg 02 and an end date far ahead.
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n7\",\"title\":\"暑期素描\","
                + "\"orgid\":\"o2\",\"activityflg\":\"02\",\"endtime\":\"2099-12-31\",\"newsOutline\":{}}}");
        // As the home list opens a 拼团课.
        Intent course = new Intent(RuntimeEnvironment.getApplication(), CollageCourseDetailActivity.class).putExtra("arg_nid", "n7");
        CollageCourseDetailActivity detail = Robolectric.buildActivity(CollageCourseDetailActivity.class, course).setup().get();
        // The more button becomes clickable only once the details have loaded.
        AppBackend.waitFor(() -> detail.findViewById(R.id.iv_more).isClickable());
        TestScreens.click(detail.findViewById(R.id.iv_more));
        // The more menu is a DialogFragment added under the tag "MoreFuncDialog".
        DialogFragment more = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("MoreFuncDialog");
        TestScreens.click(more.getDialog().findViewById(R.id.rl_qr_code));
        // Robolectric does not start the next activity itself, so the intent the detail fired is
        // used to build the poster screen.
        CampaignPosterActivity poster = Robolectric.buildActivity(CampaignPosterActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // A full measure, layout and draw pass, so getLocationOnScreen gives real positions.
        AppBackend.frame(poster.getWindow().getDecorView());
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "微博"), TestScreens.texts(poster.findViewById(R.id.ll_share)));
        int[] at = new int[2];
        poster.findViewById(R.id.img_weixin).getLocationOnScreen(at);
        for (int id : new int[] {R.id.img_pyq, R.id.img_qq, R.id.img_qzon, R.id.img_weibo}) {
            int[] other = new int[2];
            poster.findViewById(id).getLocationOnScreen(other);
            // Each other icon shares the first icon's top edge and lies to its right, so all five
            // sit in one row.
            assertTrue("one row", other[1] == at[1] && other[0] > at[0]);
        }
        CampaignPosterFragment page = (CampaignPosterFragment) poster.getSupportFragmentManager().getFragments().get(0);
        // mWebView is a container whose first child is the WebView that holds the JavaScript
        // interface.
        WebView web = (WebView) ((ViewGroup) page.mWebView).getChildAt(0);
        Object script = shadowOf(web).getJavascriptInterface("android");
        // Called by reflection, as page script would call it; afterwards loadComplete must turn
        // true before the share tap.
        script.getClass().getMethod("editSuccess").invoke(script);
        AppBackend.waitFor(page::loadComplete);
        TestScreens.click(poster.findViewById(R.id.img_weixin));
        // The tap alone sends nothing; the screen waits for the page to hand back this string
        // through getImgUrl.
        script.getClass().getMethod("getImgUrl", String.class).invoke(script, "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // The send intent is fired asynchronously, so the test waits for it before reading it.
        AppBackend.waitFor(() -> shadowOf(poster).peekNextStartedActivity() != null);
        Intent sent = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
    }
}
