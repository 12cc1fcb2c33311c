/*
 * Drives the video tutorial detail screen under Robolectric against a stubbed backend. Canned JSON
 * for the detail call and the introduction call is registered first, and then the activity is
 * built with a glid extra. The test waits for the views to fill, checks they lie inside the
 * window, switches to the introduction tab and then the comments tab, and sends a comment through
 * the comment dialog. settle advances the main looper in steps and lays the pager out after each
 * one, so animated changes are measured once they end. assertOnScreen is the visibility check
 * behind each placement assertion.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.video_tutorials;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video tutorial shows, below its player, its title, author and org, and its introduction and comments tabs. */
@RunWith(RobolectricTestRunner.class)
public class VideoTutorialsDetailsActivityTest {

    /**
     * Each test gets a fresh stub backend: answer registers a reply for a request path, and
     * fieldsOf reads back the form fields sent on that path.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void signIn() {
        TestScreens.signInOrgCreator();
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsTheTutorialBelowThePlayerAndItsTabs() throws Exception {
        backend.answer("appGetVideoTypeCourse", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"map\":{\"glid\":\"g1\","
                + "\"title\":\"水彩入门第一课\",\"createuname\":\"王老师\",\"label\":\"水彩\",\"orgid\":\"o1\",\"orgName\":\"演示机构\","
                + "\"rbiaddress\":\"人民路1号\",\"videoUrl\":\"http://video.example/g1.mp4\",\"duration\":300,"
                + "\"viewsCount\":30,\"likecnt\":5,\"comcnt\":2}}");
        backend.answer("appGoodLessonIntroAndRecommend", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"introduce\":\"从调色开始学水彩\",\"list\":[]}");
        // The glid put here must come back as the glid field of the detail request, which is
        // checked once the title shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTutorialsDetailsActivity.class);
        intent.putExtra("glid", "g1");
        VideoTutorialsDetailsActivity screen = Robolectric.buildActivity(VideoTutorialsDetailsActivity.class, intent)
                .setup().get();

        // The reply does not land at once, so the test polls on the title text rather than
        // asserting right away.
        AppBackend.waitFor(() -> text(screen, R.id.tv_title).equals("水彩入门第一课"));
        assertEquals("g1", backend.fieldsOf("appGetVideoTypeCourse").get("glid"));
        // Layout must run before the on-screen checks, because getGlobalVisibleRect and getHeight
        // read sizes that stay zero until a view is laid out.
        AppBackend.layOut(screen.findViewById(R.id.tv_title));
        assertOnScreen(screen.findViewById(R.id.tv_title));
        assertOnScreen(screen.findViewById(R.id.tv_org_name));
        assertEquals("演示机构", text(screen, R.id.tv_org_name));

        // The introduction text comes from the second canned reply, so it can arrive later than
        // the title.
        AppBackend.waitFor(() -> text(screen, R.id.tv_introduction).equals("从调色开始学水彩"));
        TestScreens.click(screen.findViewById(R.id.tv_introduction_tab));
        settle(screen);
        assertOnScreen(screen.findViewById(R.id.tv_introduction));

        // The comments tab turns the pager and folds the header away, so the page takes most of the screen.
        TestScreens.click(screen.findViewById(R.id.tv_comment_tab));
        settle(screen);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Page index 1 is the comments page; the introduction page sits at index 0.
        assertEquals(1, pager.getCurrentItem());
        Rect shown = new Rect();
        assertTrue(pager.getGlobalVisibleRect(shown));
        int screenHeight = screen.getResources().getDisplayMetrics().heightPixels;
        // Worked example: if heightPixels were 1920, the visible part of the pager would have to
        // exceed 960 px; on failure the message prints both heights.
        assertTrue("the comments page shows " + shown.height() + " of " + screenHeight + " px",
                shown.height() > screenHeight / 2);

        // 发送 takes a comment only once something is typed: an empty one is not sent.
        TestScreens.click(pager.findViewById(R.id.tv_comment));
        // getLatestDialog returns the dialog that the comment entry just opened, and both taps on
        // send go to this same dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This first send happens while the input is empty, so it must add no request; the count
        // further down proves it.
        TestScreens.click(dialog.findViewById(R.id.tv_send));
        ((EditText) dialog.findViewById(R.id.et_input)).setText("画得真好");
        TestScreens.click(dialog.findViewById(R.id.tv_send));
        assertEquals("画得真好", backend.fieldsOf("appSaveGoodLessonComment").get("content"));
        // Counts every request the stub received on the comment path; exactly one means the empty
        // send went nowhere and the typed one went out once.
        int sent = 0;
        for (BackendStub.Request request : backend.server.requests()) {
            sent += request.path.equals("appSaveGoodLessonComment") ? 1 : 0;
        }
        assertEquals(1, sent);
    }

    /**
     * Assumes the id names a TextView: another view type fails with ClassCastException, and an id
     * missing from the layout fails with NullPointerException.
     */
    private static String text(VideoTutorialsDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The header's fold and the pager's turn run their animations; the window is laid out after them. */
    private static void settle(VideoTutorialsDetailsActivity screen) {
        // Ten steps of 100 ms give one simulated second in total; laying out after each step keeps
        // the pager's visible rectangle up to date as the animations run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppBackend.layOut(screen.findViewById(R.id.view_pager));
        }
    }

    /**
     * Example: a 40 px tall view passes only if it and its ancestors are shown and at least 20 px
     * of it lies inside the window.
     */
    private static void assertOnScreen(View view) {
        Rect shown = new Rect();
        // The failure message names the view by its resource entry name, so a failing check says
        // which view was off the screen.
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is not on the screen",
                view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() >= view.getHeight() / 2);
    }
}
