/*
 * Tests the reply screen against a BackendStub server set up by hand in startServer rather than
 * through the AppBackend rule. Each test gets a new server before it runs and has it stopped
 * after. openReply opens the screen with the extras for a reply to a comment.
 * sendsAReplyToAComment checks the request the screen posts and that it finishes with RESULT_OK.
 * The second test checks that blank text is refused and over-long text is cut.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.message_dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteMessageActivityTest {

    private BackendStub server;

    @Before
    public void startServer() throws Exception {
        server = new BackendStub();
        // start yields the base address that the app's requests must use.
        String base = server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The address is stored both in UserConfig and in the Demo shared preferences under
        // app_ip, and only then are the app's network components initialised with
        // NetConfig.SERVER_URL.
        UserConfig.getInstance().init(app);
        UserConfig.getInstance().put("app_ip", base);
        app.getSharedPreferences("Demo", Context.MODE_PRIVATE).edit().putString("app_ip", base).commit();
        new ComponentIniter().init(app, NetConfig.SERVER_URL);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The extras the question details screen passes when a comment is tapped to reply to it. */
    private WriteMessageActivity openReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteMessageActivity.class);
        intent.putExtra("qbid", "88");
        intent.putExtra("flid", "5");
        intent.putExtra("to_uid", "u17");
        intent.putExtra("to_orgid", "o3");
        intent.putExtra("to_name", "张老师");
        return Robolectric.buildActivity(WriteMessageActivity.class, intent).setup().get();
    }

    @Test
    public void sendsAReplyToAComment() throws Exception {
        // Any comment request gets the default answer.
        server.answer("appQuestionBankComment", BackendStub.DEFAULT_ANSWER);
        WriteMessageActivity activity = openReply();
        EditText content = activity.findViewById(R.id.et_content);
        // The hint is 回复 followed by the to_name extra and a colon.
        assertEquals("回复张老师：", content.getHint().toString());

        // The padding must be trimmed before sending, as the comments field checked below shows.
        content.setText("  谢谢讲解  ");
        TestScreens.click(activity.findViewById(R.id.tv_commit));

        // Sending finishes off the main thread. Each round runs 100 ms of main-looper time and
        // sleeps 50 ms of real time while the server answers. The loop stops once the screen
        // finishes or after 100 rounds, about 5 s of sleep in all.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        BackendStub.Request request = server.lastRequest("appQuestionBankComment");
        // On failure the message lists every request the server saw.
        assertNotNull(String.valueOf(server.requests()), request);
        Map<String, String> fields = request.fields;
        assertEquals("88", fields.get("qbid"));
        assertEquals("5", fields.get("flid"));
        // to_uid and to_orgid go out as touid and toorgid, and a reply carries commenttype 01.
        assertEquals("u17", fields.get("touid"));
        assertEquals("o3", fields.get("toorgid"));
        assertEquals("01", fields.get("commenttype"));
        assertEquals("谢谢讲解", fields.get("comments"));
    }

    @Test
    public void blankTextCannotBeSentAndLongTextIsCut() {
        WriteMessageActivity activity = openReply();
        EditText content = activity.findViewById(R.id.et_content);
        TextView commit = activity.findViewById(R.id.tv_commit);

        // Spaces alone count as blank, so the commit button is disabled, and a click neither
        // finishes the screen nor reaches the server.
        content.setText("   ");
        assertFalse(commit.isEnabled());
        TestScreens.click(commit);
        assertFalse(activity.isFinishing());
        assertTrue(server.requests().isEmpty());

        // new char[201] holds 201 NUL characters, each replaced to give 201 字. The field keeps
        // only 200 and shows the limit toast.
        content.setText(new String(new char[201]).replace('\0', '字'));
        assertEquals(200, content.getText().length());
        assertEquals("不能超过200字", ShadowToast.getTextOfLatestToast());
    }
}
