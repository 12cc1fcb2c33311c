/*
 * Robolectric tests for the visitors screen, each following one pattern. A user and auth id are
 * put into the UserRepository singleton, the JSON the backend rule returns for appfindVisitorList
 * is scripted, and the activity is built. The test then polls with AppBackend.waitFor until the
 * list adapter reaches the expected count before asserting anything. The first test checks the
 * header summary, row texts and request fields. The second loads a second page, takes the activity
 * through stop and restart, and expects the list to hold only the reloaded first page.
 */
package com.brarerio.android.vgbox.activity.mine.activityVisitors;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest {

    /**
     * As a JUnit rule, a fresh instance backs each test, so scripted answers and recorded requests
     * do not carry over between tests.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * has no view with that id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWhoVisitedTheSpace() throws Exception {
        // User and auth id must be in place before the activity is built, because its first
        // request carries the auth id checked below.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // In "(2人/7次)" the 2 matches both the two data rows and totalRows, and the 7 comes from
        // sumcount.
        backend.answer("appfindVisitorList", "{\"status\":\"0\",\"sumcount\":\"7\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"uname\":\"王老师\",\"vcount\":\"5\",\"createtime\":\"2026-12-01 10:00:00\",\"teacherflg\":\"教师\"},"
                + "{\"uname\":\"李妈妈\",\"vcount\":\"2\",\"createtime\":\"2026-12-02 10:00:00\",\"relationmap\":{\"sname\":\"小明妈妈\"}}]}");

        // As the Mine page's "访客" entry opens it.
        VisitorsActivity activity = Robolectric.buildActivity(VisitorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitorsActivity.class)).setup().get();
        // The visitor ListView sits under the id view_pager.
        ListView list = activity.findViewById(R.id.view_pager);
        // The adapter fills only after the response is handled, so an assertion made straight
        // after setup could see an empty list.
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 2);

        // The header is not part of any row, so it is looked up from the whole window.
        assertEquals("以下用户访问过您的空间(2人/7次)", text(activity.getWindow().getDecorView(), R.id.tv_people_count));
        // A null convertView makes the adapter inflate and bind a fresh row, independent of any
        // on-screen recycling.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("王老师", text(first, R.id.tv_nickname));
        assertEquals("累计次数：5", text(first, R.id.tv_count_number));
        assertEquals("教师", text(first, R.id.tv_lable));
        View second = list.getAdapter().getView(1, null, list);
        // This row has no teacherflg but has relationmap.sname, and the test expects sname in
        // tv_relation.
        assertEquals("小明妈妈", text(second, R.id.tv_relation));
        // The first load asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindVisitorList").get("pageNo"));
        assertEquals("auth-1", backend.fieldsOf("appfindVisitorList").get("authId"));
    }

    /** A page of visitors named prefix + n. */
    private static String page(String prefix, int rows) {
        // Each call gives rows entries named prefix1 to prefixN, so page("乙", 3) gives 乙1, 乙2 and
        // 乙3.
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            data.append(i > 1 ? "," : "").append("{\"uname\":\"").append(prefix).append(i)
                    .append("\",\"vcount\":\"1\",\"createtime\":\"2026-12-01 10:00:00\"}");
        }
        // totalPages 2 and totalRows 13 are fixed so that a first page of 10 plus a second of 3
        // adds up to what the pager announces.
        return "{\"status\":\"0\",\"sumcount\":\"13\",\"pager\":{\"currentPage\":1,\"pageSize\":10,"
                + "\"totalPages\":2,\"totalRows\":13},\"data\":[" + data + "]}";
    }

    @Test
    public void comingBackAfterLoadingMoreShowsNoVisitorTwice() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // First page: 10 visitors, 甲1 to 甲10.
        backend.answer("appfindVisitorList", page("甲", 10));
        ActivityController<VisitorsActivity> screen = Robolectric.buildActivity(VisitorsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitorsActivity.class)).setup();
        ListView list = screen.get().findViewById(R.id.view_pager);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 10);

        // The next answer is scripted before the pull, so the load-more request receives the three
        // 乙 rows.
        backend.answer("appfindVisitorList", page("乙", 3));
        // Scrolling to row 9, the last of the 10 loaded, puts the list at its end, where a pull-up
        // means load more.
        AppBackend.listRow(list, 9);
        View refresh = screen.get().findViewById(R.id.smart_refresh_layout);
        // A pull followed by a release is what starts loading; neither step alone is used here.
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 13);

        // The user leaves the screen for a moment and comes back.
        backend.answer("appfindVisitorList", page("甲", 10));
        // The request count is taken before the lifecycle change so the wait below can tell that a
        // new request went out.
        int asked = backend.server.requests().size();
        // This keeps the same activity instance through stop and restart, unlike recreate, so the
        // list and its adapter survive.
        screen.pause().stop().restart().start().resume();
        // The wait needs both a new request and a count other than 13, otherwise it could pass on
        // the stale list.
        AppBackend.waitFor(() -> backend.server.requests().size() > asked && list.getAdapter().getCount() != 13);
        // Exactly 10 means the reload replaced the list; appending it to the 13 already shown
        // would give 23.
        assertEquals(10, list.getAdapter().getCount());
    }
}
