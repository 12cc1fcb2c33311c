package com.brarerio.android.vgbox;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brarerio.android.vgbox.constant.NetConfig;
import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test rule: starts the backend stand-in and points the app's "app_ip" setting at it, as the start
 * command does; stops it after the test. {@code @Rule public AppBackend backend = new AppBackend();}
 */
public class AppBackend extends ExternalResource {

    public final BackendStub server = new BackendStub();

    @Override
    protected void before() throws Throwable {
        String base = server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance().init(app);
        UserConfig.getInstance().put("app_ip", base);
        app.getSharedPreferences("Demo", Context.MODE_PRIVATE).edit().putString("app_ip", base).commit();
        new ComponentIniter().init(app, NetConfig.SERVER_URL);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Stores the JSON that the stand-in answers for a path (without the leading '/'). */
    public void answer(String path, String json) {
        server.answer(path, json);
    }

    /** The form and query fields of the last request to a path, waiting for it to arrive. */
    public java.util.Map<String, String> fieldsOf(final String path) throws Exception {
        waitFor(() -> server.lastRequest(path) != null);
        return server.lastRequest(path).fields;
    }

    /** Runs the main looper (replies are posted to it from OkHttp's threads) until the condition holds, 20 s at most (the shared machine can be slow). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.call());
    }

    /** Measures and lays out a view at phone size, so that a RecyclerView makes its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
