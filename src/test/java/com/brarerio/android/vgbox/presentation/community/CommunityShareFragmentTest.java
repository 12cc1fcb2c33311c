/*
 * Drives the main page's community tab against replies registered on the AppBackend rule, then
 * reads the rows it draws. Each test registers the share-list reply before logging in, because the
 * list is fetched once the tab's fragment is up. It then opens the third tab, waits for the
 * adapter to fill, and lays out the window so the rows get real positions. Finally it finds the
 * row by its title text. The second test also counts the praise requests the server received, in
 * the order the helper collects them.
 */
package com.brarerio.android.vgbox.presentation.community;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.LoggedInUser;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main page's community tab, with one share that the server serves. */
@RunWith(RobolectricTestRunner.class)
public class CommunityShareFragmentTest {

    /**
     * Holds the server replies and the recorded requests that both tests and the praises helper
     * read.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void communityTabShowsTheServedShare() throws Exception {
        // One share with juli 0.5; the distance assertion further down expects it shown as 500m,
        // so 0.5 becomes 500.
        backend.answer("appfindSurroundingShareList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"sid\":\"s1\",\"uname\":\"王老师\",\"oname\":\"演示机构\",\"title\":\"周末写生\",\"juli\":\"0.5\","
                + "\"contentpicurl\":\"pic/share.jpg\",\"pracnt\":3}]}");
        // The returned Intent is what starts the main page as a signed-in user.
        Intent next = LoggedInUser.logIn(backend);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab3));

        ViewPager pager = main.findViewById(R.id.pager);
        // Index 2 is the third page, matching the rl_tab3 tab clicked above.
        CommunityShareFragment community = (CommunityShareFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        final RecyclerView list = community.getView().findViewById(R.id.rv);
        AppBackend.waitFor(() -> backend.server.lastRequest("appfindSurroundingShareList") != null
                && list.getAdapter().getItemCount() > 0);
        View decor = main.getWindow().getDecorView();
        // Layout creates and positions the row views that the title search and the on-screen check
        // below read.
        AppBackend.layOut(decor);

        TextView title = null;
        // Scans only the attached child views, so a row outside the laid-out area is not found; if
        // several rows match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && "周末写生".contentEquals(t.getText())) {
                title = t;
            }
        }
        // Name and distance are read through the title's parent, so they must sit in the same view
        // group as tv_title; if no row matched, title is null and this line throws.
        assertEquals("王老师", ((TextView) ((View) title.getParent()).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("500m", ((TextView) ((View) title.getParent()).findViewById(R.id.tv_distance)).getText().toString());
        // the row lies within the phone's screen
        int[] at = new int[2];
        title.getLocationInWindow(at);
        // Example: a 40 px row at y 300 in a 1920 px tall decor passes, since 300 + 40 = 340 is
        // within 1920.
        assertTrue(title.getHeight() > 0 && at[0] >= 0 && at[1] >= 0 && at[1] + title.getHeight() <= decor.getHeight());
    }

    @Test
    public void aSecondTapAfterPraisingAShareDoesNotPraiseItAgain() throws Exception {
        // This share is served with praiseflg 00, and the appUserPraise reply below refuses the
        // praise with status 1.
        backend.answer("appfindSurroundingShareList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"sid\":\"s1\",\"nid\":\"n1\",\"createuid\":\"t1\",\"uname\":\"王老师\",\"oname\":\"演示机构\","
                + "\"title\":\"周末写生\",\"juli\":\"0.5\",\"pracnt\":3,\"praiseflg\":\"00\"}]}");
        // The server does not take the praise.
        backend.answer("appUserPraise", "{\"status\":\"1\",\"msg\":\"失败\",\"errmsg\":\"点赞失败\"}");
        Intent next = LoggedInUser.logIn(backend);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
        TestScreens.click(main.findViewById(R.id.rl_tab3));

        ViewPager pager = main.findViewById(R.id.pager);
        CommunityShareFragment community = (CommunityShareFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        final RecyclerView list = community.getView().findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        AppBackend.layOut(main.getWindow().getDecorView());
        View praise = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && "周末写生".contentEquals(t.getText())) {
                praise = list.getChildAt(i).findViewById(R.id.tv_praise);
            }
        }

        // The first tap must send the praiseflg the share was served with, 00.
        TestScreens.click(praise);
        AppBackend.waitFor(() -> praises().size() == 1);
        assertEquals("00", praises().get(0).fields.get("praiseflg"));
        // After the refused first praise, the second tap must send 01 rather than repeat 00.
        TestScreens.click(praise);
        AppBackend.waitFor(() -> praises().size() == 2);
        assertEquals("01", praises().get(1).fields.get("praiseflg"));
    }

    /**
     * Rebuilt on each call so the waitFor conditions see requests that arrived since; get(0) and
     * get(1) take requests() to list them in arrival order.
     */
    private List<BackendStub.Request> praises() {
        List<BackendStub.Request> praises = new ArrayList<>();
        for (BackendStub.Request request : backend.server.requests()) {
            if ("appUserPraise".equals(request.path)) {
                praises.add(request);
            }
        }
        return praises;
    }
}
