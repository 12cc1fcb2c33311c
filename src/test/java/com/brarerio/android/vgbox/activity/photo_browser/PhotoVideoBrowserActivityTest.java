package com.brarerio.android.vgbox.activity.photo_browser;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The photo browser shows the tapped picture on the phone screen, its place in the set and its caption. */
@RunWith(RobolectricTestRunner.class)
public class PhotoVideoBrowserActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsThePlaceAndCaptionOfTheTappedPicture() {
        String base = backend.server.baseUrl();
        // As a campaign page's picture tap opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoBrowserActivity.class)
                .putExtra("position", 1)
                .putExtra("describe", "第一张,第二张,第三张")
                .putExtra("orgName", "彩虹美术")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(base + "a.png", base + "b.png", base + "c.png")));
        PhotoVideoBrowserActivity browser = Robolectric.buildActivity(PhotoVideoBrowserActivity.class, intent).setup().get();

        View screen = browser.getWindow().getDecorView();
        ViewPager pager = browser.findViewById(R.id.viewpager);
        AppBackend.layOut(pager);
        assertEquals(1, pager.getCurrentItem());
        // The tapped picture's page takes the phone screen.
        View page = currentPage(pager);
        Rect shown = new Rect();
        assertTrue("the picture is not on the screen", page.getGlobalVisibleRect(shown));
        assertTrue("the picture shows " + shown.height() + " px of " + screen.getHeight(),
                shown.height() >= screen.getHeight() * 2 / 3);

        assertEquals("2/3", onScreen(browser.findViewById(R.id.tv_position), screen));
        assertEquals("第二张", onScreen(browser.findViewById(R.id.tv_des), screen));
        assertEquals("彩虹美术", onScreen(browser.findViewById(R.id.tv_org_name), screen));
    }

    @Test
    public void theLoadingBoxClosesWhenThePictureCannotBeLoaded() throws Exception {
        // No server answers at this address, as when the phone is offline.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoBrowserActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Collections.singletonList("http://127.0.0.1:1/a.png")));
        Robolectric.buildActivity(PhotoVideoBrowserActivity.class, intent).setup().get();

        AppBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The pager's page at its current item (the page its scroll shows). */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        throw new AssertionError("no page at item " + pager.getCurrentItem());
    }

    /** The text of a view that lies within the phone screen. */
    static String onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight());
        return ((TextView) view).getText().toString();
    }
}
