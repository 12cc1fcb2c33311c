/*
 * Robolectric tests for the screen that turns a copied link into a post. In @Before, a user with
 * an org is stored in UserRepository with auth id auth-1 and storage permissions are granted. A
 * link is then put on the clipboard and the screen is opened with no extras, so the link comes
 * only from the clipboard. The tests cover title checks, saving as a draft, how a link is pulled
 * out of the clip text, and publishing through the preview and the publisher's settings.
 */
package com.brarerio.android.vgbox.presentation.external_links;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.publisher_new.main_publisher.PublisherActivityTest;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExternalLinksActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private ExternalLinksActivity activity;

    /** A link copied elsewhere, then the publish panel's "转发链接" entry on the main page (no extras). */
    @Before
    public void open() {
        // The user JSON names org o1, which the draft request is later expected to send as orgid.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o1\",\"oname\":\"彩虹画室\",\"logosurl\":\"logo.png\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Storage permissions are granted up front so the screen does not stop on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        activity = copyAndOpen("看看这篇 https://news.example.org/a/1");
    }

    /**
     * The clipboard is set before the activity is built because the screen reads the link while
     * starting.
     */
    private static ExternalLinksActivity copyAndOpen(String clip) {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", clip));
        return Robolectric.buildActivity(ExternalLinksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalLinksActivity.class)).setup().get();
    }

    @Test
    public void refusesAnEmptyTitleThenSavesTheCopiedLinkAsADraft() throws Exception {
        // Only the URL is kept from the clip text. The leading words 看看这篇 are dropped.
        assertEquals("https://news.example.org/a/1", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
        EditText title = activity.findViewById(R.id.et_title);
        // A title of blank spaces counts as empty.
        title.setText("  ");
        TestScreens.click(activity.findViewById(R.id.tv_next));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The rejected tap must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The screen's buttons take one tap per main-loop turn.
        shadowOf(Looper.getMainLooper()).idle();
        // The surrounding spaces are expected to be trimmed, so the draft's title is sent as
        // 秋季开放日.
        title.setText(" 秋季开放日 ");
        TestScreens.click(activity.findViewById(R.id.rl_draft));

        Map<String, String> fields = backend.fieldsOf("appAddDraftsInfo");
        assertEquals("auth-1", fields.get("authId"));
        assertEquals("o1", fields.get("orgid"));
        // A draft saved from this screen is sent with activityflg 03.
        assertEquals("03", fields.get("activityflg"));
        assertEquals("秋季开放日", fields.get("title"));
        assertEquals("https://news.example.org/a/1", fields.get("linkurl"));
        // The draft is saved asynchronously, so the test waits for the screen to close before
        // reading the toast.
        AppBackend.waitFor(() -> activity.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** A secure link whose query carries a plain link is kept whole, not cut to the inner link. */
    @Test
    public void aSecureLinkCarryingAPlainLinkStaysWhole() {
        ExternalLinksActivity page = copyAndOpen("看看 https://news.example.org/go?to=http://other.example.org/x");
        assertEquals("https://news.example.org/go?to=http://other.example.org/x",
                ((TextView) page.findViewById(R.id.tv_link)).getText().toString());
    }

    /** 预览 → 下一步 → 设置信息 → 发布, with the 通知 cover, for two copied links in turn: each goes out with its title, and the preview closes. */
    @Test
    public void linksPublishedFromThePreviewGoOutWithTheirTitles() throws Exception {
        // Registers Picasso's content provider, which Robolectric does not start on its own, for
        // the screens this flow builds.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The second link uses plain http, so both schemes go through the publish flow.
        String[][] links = {{"秋季开放日", "https://news.example.org/a/1"}, {"冬令营报名", "http://news.example.org/b/2"}};
        for (String[] link : links) {
            // The reference check picks the first pair, whose URL is the one @Before already
            // copied. Later pairs copy a new clip and open a new screen.
            ExternalLinksActivity page = link == links[0] ? activity : copyAndOpen("报名看这里 " + link[1]);
            shadowOf(page).clearNextStartedActivities(); // the app-wide list still holds 设置信息's permission request
            ((EditText) page.findViewById(R.id.et_title)).setText(link[0]);
            TestScreens.click(page.findViewById(R.id.rl_review));
            LinksPreviewActivity preview = Robolectric.buildActivity(LinksPreviewActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup().get();
            // Saving in the preview leads on to the settings step.
            TestScreens.click(preview.findViewById(R.id.tv_save));
            Intent toSettings = shadowOf(preview).getNextStartedActivity();
            // Exactly one screen must have been started by the save.
            assertNull(shadowOf(preview).getNextStartedActivity());
            // The shared publisher helper completes the settings step with the notice cover and
            // publishes.
            PublisherActivityTest.publishAsNotice(preview, toSettings);

            AppBackend.waitFor(preview::isFinishing);
            // The fields are read from the last publish request, which in this loop is the current
            // link's.
            Map<String, String> fields = backend.server.lastRequest("appNewAddOrginNews").fields;
            assertEquals(link[0], fields.get("title"));
            assertEquals(link[1], fields.get("linkurl"));
        }
    }
}
