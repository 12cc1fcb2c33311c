/*
 * Checks how the publish-link screen reacts to the clipboard. openWithClipboard places plain text
 * on the system clipboard, only then builds the screen from an intent whose context is the
 * tutorials list activity, and drains the main looper. One test uses text with no link and expects
 * a hint plus a disabled save. The other uses text with an embedded link and expects only the link
 * to be shown. It then follows save to the cover screen, where saving without a cover must show a
 * toast, keep that screen open and send no release request.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_link;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.online_tutorials.OnlineTutorialsActivity;
import com.brarerio.android.vgbox.presentation.online_tutorials.tutorials_cover.TutorialsCoverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The link a tutorial is published from comes from the clipboard; its cover must be chosen. */
@RunWith(RobolectricTestRunner.class)
public class PublishLinkActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** Opens the screen as the tutorials list's "link" menu entry does, with the clipboard as given. */
    private PublishLinkActivity openWithClipboard(String clip) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", clip));
        // The list activity is built but never set up; it only serves as the context of the
        // intent.
        Activity list = Robolectric.buildActivity(OnlineTutorialsActivity.class).get();
        PublishLinkActivity activity = Robolectric.buildActivity(PublishLinkActivity.class,
                new Intent(list, PublishLinkActivity.class)).setup().get();
        // Runs the tasks posted to the main looper during setup, so whatever they change is in
        // place before the caller reads any view.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aClipboardWithoutALinkLeavesNothingToPublish() {
        PublishLinkActivity activity = openWithClipboard("今天天气很好");

        // A title is filled in below to show that a title alone does not turn save on while no
        // link was found.
        assertEquals("剪切板中未检测到有效连接", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_title)).setText("色彩入门");
        assertFalse(activity.findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void theCoverScreenRefusesToPublishWithoutACover() {
        PublishLinkActivity activity = openWithClipboard("看看这个 http://127.0.0.1/color");
        // Only the link part of the clipboard text is shown; the words in front of it are dropped.
        assertEquals("http://127.0.0.1/color", ((TextView) activity.findViewById(R.id.tv_link)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_title)).setText("色彩入门");
        assertTrue(activity.findViewById(R.id.tv_save).isEnabled());
        TestScreens.click(activity.findViewById(R.id.tv_save));
        // getNextStartedActivity removes the intent from the queue, so the cover screen is built
        // from this very intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialsCoverActivity.class.getName(), next.getComponent().getClassName());

        TutorialsCoverActivity cover = Robolectric.buildActivity(TutorialsCoverActivity.class, next).setup().get();
        TestScreens.click(cover.findViewById(R.id.tv_save));
        // Save on the cover screen with no cover chosen must stop at this toast.
        assertEquals("请选择封面~", ShadowToast.getTextOfLatestToast());
        assertFalse(cover.isFinishing());
        // A null here means no release request reached the stub at all.
        assertNull(backend.server.lastRequest("appReleaseGoodCourse"));
    }
}
