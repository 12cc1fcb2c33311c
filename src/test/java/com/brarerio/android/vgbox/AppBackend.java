package com.brarerio.android.vgbox;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.util.RxApiManager;
import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        // A request that an earlier test left on its way never ends (its reply went to a main looper
        // that is gone), so its tag would hold back the same request of this test.
        RxApiManager.get().cancelAll();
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
        // The app's last toast (an upload or request that failed, say) tells why the wait was in vain.
        assertTrue("timed out, last toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /**
     * Lays out and draws the whole window that the view is in (the decor view, as the start command
     * does) at the screen's size, so that a list makes the rows that show. A shown list given here
     * with items must show rows, and one at least must lie within the screen.
     */
    public static void layOut(View view) {
        View root = view.getRootView();
        frame(root);
        int items = view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                ? ((RecyclerView) view).getAdapter().getItemCount()
                : view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null
                ? ((AdapterView<?>) view).getAdapter().getCount() : 0;
        if (items > 0 && view.isShown()) {
            ViewGroup list = (ViewGroup) view;
            if (!shown(list) && list.getChildCount() > 0) {
                // A list below the fold of a scrolling screen: scrolled to, as a user does.
                View first = list.getChildAt(0);
                first.requestRectangleOnScreen(new Rect(0, 0, first.getWidth(), first.getHeight()), true);
                frame(root);
            }
            // A page still turning to the list: the screen settles within a second.
            for (int i = 0; i < 10 && !shown(list); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                frame(root);
            }
            assertTrue("the list shows no rows of its " + items, list.getChildCount() > 0);
            assertTrue("no row of the list lies within the screen", shown(list));
        }
    }

    /**
     * One frame of a window at its size: its attributes' width and height, where a window that fills
     * its width or height (an activity's) takes the screen's and one that wraps its content (a
     * dialog, a pop-up) at most the screen's. Drawing runs the views' pending scrolls, as a pager
     * turning.
     */
    public static void frame(View root) {
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams window = root.getLayoutParams();
        root.measure(spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.width, width),
                spec(window == null ? ViewGroup.LayoutParams.MATCH_PARENT : window.height, height));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(new Canvas());
    }

    private static int spec(int size, int screen) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    private static boolean shown(ViewGroup list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The row at this adapter position, brought onto the screen as a user scrolls to it (the list,
     * and a scrolling view around it), with the window laid out; it must lie within the screen.
     */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " is not shown", holder != null);
        View row = holder.itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        layOut(list);
        // A row of no height (a refresh header before the rows) shows nothing wherever it is.
        assertTrue("row " + position + " lies outside the screen",
                row.getHeight() == 0 || row.getGlobalVisibleRect(new Rect()));
        return row;
    }

    /**
     * The row of a ListView at this position of the screen's own adapter (after the list's headers),
     * brought onto the screen as a user scrolls to it, with the window laid out; it must lie within
     * the screen.
     */
    public static View listRow(ListView list, int position) {
        int at = list.getHeaderViewsCount() + position;
        list.setSelection(at);
        layOut(list);
        View row = list.getChildAt(at - list.getFirstVisiblePosition());
        assertTrue("row " + position + " is not shown", row != null);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        layOut(list);
        row = list.getChildAt(at - list.getFirstVisiblePosition());
        assertTrue("row " + position + " lies outside the screen", row != null && row.getGlobalVisibleRect(new Rect()));
        return row;
    }
}
