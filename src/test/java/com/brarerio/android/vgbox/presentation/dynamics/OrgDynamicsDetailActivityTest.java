/*
 * Checks the org dynamic's comment screen against a BackendStub that the test starts itself,
 * instead of through the AppBackend rule. Before each test it starts the server and writes its
 * base address as app_ip into UserConfig and into the Demo shared preferences, and only then
 * initialises ComponentIniter. After each test it stops the server. The first test waits for the
 * served comments, then types and sends one and reads the fields the send request carried. The
 * second taps more and praise while the post detail has no reply, and polling goes through a local
 * waitFor that drives the main looper.
 */
package com.brarerio.android.vgbox.presentation.dynamics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgDynamicsDetailActivityTest {

    /**
     * Fresh for each test: created in the Before method and stopped in the After one.
     */
    private BackendStub server;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = new BackendStub();
        String base = server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance().init(app);
        UserConfig.getInstance().put("app_ip", base);
        // commit writes synchronously, so the address is stored before ComponentIniter runs.
        app.getSharedPreferences("Demo", Context.MODE_PRIVATE).edit().putString("app_ip", base).commit();
        // Called last, once app_ip is in both stores.
        new ComponentIniter().init(app, NetConfig.SERVER_URL);
    }

    @After
    public void stop() {
        // Stops the server this test started, so the next test gets a fresh one.
        server.stop();
    }

    @Test
    public void listsTheStoredCommentsAndSendsANewOne() throws Exception {
        server.answer("appFindCommentList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"lid\":1,\"uid\":\"u1\",\"uname\":\"王老师\",\"comment\":\"画得真好\",\"newid\":\"n42\"},"
                + "{\"lid\":2,\"uid\":\"u2\",\"uname\":\"李妈妈\",\"comment\":\"孩子很喜欢\",\"newid\":\"n42\"}]}");

        // As startCommentActivity opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgDynamicsDetailActivity.class)
                .putExtra("newid", "n42")
                .putExtra("newstype", "02")
                .putExtra("touid", "author7")
                .putExtra("orgid", "org9")
                .putExtra("select_position", 0);
        // The extras match what startCommentActivity puts in; newid, newstype, touid and orgid
        // come back in the send request checked below.
        final OrgDynamicsDetailActivity activity =
                Robolectric.buildActivity(OrgDynamicsDetailActivity.class, intent).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_comment);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The comment list is requested for the newid given in the Intent.
        assertEquals("n42", server.lastRequest("appFindCommentList").fields.get("newid"));

        assertEquals("王老师", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("画得真好", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("孩子很喜欢", ((TextView) AppBackend.row(list, 1).findViewById(R.id.tv_content)).getText().toString());

        // 写评论 opens the input and its 发送.
        TestScreens.click(activity.findViewById(R.id.fl_input));
        ((EditText) activity.findViewById(R.id.et_input)).setText("谢谢大家");
        // Sending is what fires appaddNewComment with the typed text.
        TestScreens.click(activity.findViewById(R.id.tv_send));
        waitFor(() -> server.lastRequest("appaddNewComment") != null);

        Map<String, String> fields = server.lastRequest("appaddNewComment").fields;
        assertEquals("谢谢大家", fields.get("comments"));
        assertEquals("n42", fields.get("newid"));
        assertEquals("02", fields.get("newstype"));
        assertEquals("author7", fields.get("touid"));
        // The orgid extra goes out under the name toorgid.
        assertEquals("org9", fields.get("toorgid"));
        // commenttype 00 is sent even though no extra sets it.
        assertEquals("00", fields.get("commenttype"));
    }

    /** 更多 and 点赞 tapped while the post's detail is still loading leave the screen open. */
    @Test
    public void moreAndPraiseDoNothingBeforeTheDetailHasLoaded() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrgDynamicsDetailActivity.class)
                .putExtra("newid", "n42")
                .putExtra("newstype", "02")
                .putExtra("touid", "author7")
                .putExtra("orgid", "org9")
                .putExtra("select_position", 0);
        // No reply is registered in this test, and both taps come right after setup, before the
        // detail has loaded.
        OrgDynamicsDetailActivity activity =
                Robolectric.buildActivity(OrgDynamicsDetailActivity.class, intent).setup().get();

        TestScreens.click(activity.findViewById(R.id.fl_more));
        TestScreens.click(activity.findViewById(R.id.fl_praise));
        // The screen must still be open after both taps.
        assertFalse(activity.isFinishing());
    }

    /**
     * Polls for up to 5000 ms of wall time; each pass advances the main looper by 100 ms and
     * sleeps 50 ms, so there are at most about 100 passes.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a condition met on the final pass still passes,
        // while a timeout fails with the message "timed out".
        assertTrue("timed out", condition.call());
    }
}
