/*
 * Tests LinkTutorialsDetailsActivity's share path. Setup opens the screen with glid, link and
 * title extras, then taps share until a NewsShareDialog fragment is attached, and the tests read
 * that sheet's views. Whether a matching package is installed in Robolectric's package manager
 * decides between an ACTION_SEND intent aimed at that package and a not-installed toast.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.link_tutorials;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.news.NewsShareDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A link tutorial is shared to WeChat through the share helper: the share client gets the tutorial's title and link. */
@RunWith(RobolectricTestRunner.class)
public class LinkTutorialsDetailsActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Set in setup and used by the helpers and tests.
     */
    private LinkTutorialsDetailsActivity details;

    @Before
    public void openTheTutorialAndItsShareSheet() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        backend.answer("appGetPostTypeCourse", "{\"status\":\"0\",\"postInfo\":{\"glid\":\"g1\",\"title\":\"色彩入门\","
                + "\"picjson\":\"[]\",\"orgid\":\"o1\"}}");
        // As the tutorials list opens a link tutorial.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkTutorialsDetailsActivity.class)
                .putExtra("glid", "g1")
                .putExtra(LinkTutorialsDetailsActivity.LINK_URL, "http://127.0.0.1/color")
                .putExtra(LinkTutorialsDetailsActivity.LINK_TITLE, "色彩入门");
        details = Robolectric.buildActivity(LinkTutorialsDetailsActivity.class, intent).setup().get();
        // The course request's fields are read and dropped before share is tapped.
        backend.fieldsOf("appGetPostTypeCourse");
        // The share tap is repeated on each poll, with the looper idled after it, until the
        // sheet's fragment is found, so setup does not depend on when the course reply is handled.
        AppBackend.waitFor(() -> {
            TestScreens.click(details.findViewById(R.id.rl_share));
            shadowOf(Looper.getMainLooper()).idle();
            return details.getSupportFragmentManager().findFragmentByTag("NewsShareDialog") != null;
        });
    }

    private View sheet() {
        // Finds the sheet by its fragment tag and returns its root view; setup's wait guarantees
        // the fragment is present.
        return ((NewsShareDialog) details.getSupportFragmentManager().findFragmentByTag("NewsShareDialog")).getView();
    }

    private void tapWeChat() {
        TestScreens.click(sheet().findViewById(R.id.wechat));
        // Idles the main looper so work posted by the tap has run before the test checks what was
        // started or toasted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSheetOffersNoTextMessage() {
        // isShown is false when the view or any ancestor is not visible, so the text-message entry
        // is absent from the sheet.
        assertFalse(sheet().findViewById(R.id.short_message).isShown());
    }

    @Test
    public void theWeChatClientGetsTheTitleAndLink() {
        // Registering a package with this name in the shadow package manager makes the share
        // helper treat the client as installed, as the next test shows by leaving it out.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tapWeChat();

        Intent sent = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("色彩入门", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is a fixed prompt, a newline, then the LINK_URL extra, while the subject is the
        // tutorial title.
        assertEquals("点击查看详情\nhttp://127.0.0.1/color", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTheWeChatAppItSaysSoAndSendsNothing() {
        tapWeChat();

        assertEquals("未安装此应用，请安装后重试", ShadowToast.getTextOfLatestToast());
        // No package is installed in this test, so the tap only toasts and starts no activity.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
