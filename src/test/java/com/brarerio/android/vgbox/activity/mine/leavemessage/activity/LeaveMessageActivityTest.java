/*
 * Tests for the message list. Each test scripts appfindMessageBoardList, builds the activity and
 * waits for the adapter count. It then checks how each message type is labelled, how anonymous
 * ratings are named, and how pulling up at the end loads the following pages. openWithFirstPage
 * and page build the shared starting state: page 1 of 3 with 10 messages. pullUpAtTheEnd scrolls
 * to the last row and pulls, which is what starts the next load.
 */
package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LeaveMessageActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMessagesLeftToOrgsAndTeachers() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Type "01" is expected to be labelled as a message to an org, with oname in tv_tname.
        // Type "03" is expected to be labelled as a message to a teacher, with toname.
        backend.answer("appfindMessageBoardList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"mid\":\"m1\",\"type\":\"01\",\"createname\":\"李妈妈\",\"oname\":\"演示机构\",\"content\":\"周末有课吗\",\"allcount\":0},"
                + "{\"mid\":\"m2\",\"type\":\"03\",\"createname\":\"张爸爸\",\"toname\":\"王老师\",\"content\":\"谢谢老师\",\"allcount\":0,\"newcount\":2}]}");

        // As the org page's "留言" entry opens it.
        LeaveMessageActivity activity = Robolectric.buildActivity(LeaveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveMessageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 2);

        // A null convertView makes the adapter inflate and bind a fresh row.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("李妈妈", text(first, R.id.tv_name));
        assertEquals("留言给机构:", text(first, R.id.tv_comment_type));
        assertEquals("演示机构", text(first, R.id.tv_tname));
        assertEquals("周末有课吗", text(first, R.id.tv_content));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("留言给教师:", text(second, R.id.tv_comment_type));
        assertEquals("王老师", text(second, R.id.tv_tname));
        // newcount 2 is expected as "2条新回复,", trailing comma included.
        assertEquals("2条新回复,", text(second, R.id.tv_new_reply));
        // The first load asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindMessageBoardList").get("pageNo"));
    }

    /** An anonymous rating of an org still names the org it rates. */
    @Test
    public void anAnonymousOrgRatingNamesTheOrg() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Type "02" with anonymousflg "01": a rating made without a name.
        backend.answer("appfindMessageBoardList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"mid\":\"m1\",\"type\":\"02\",\"anonymousflg\":\"01\",\"createname\":\"李妈妈\",\"oname\":\"演示机构\",\"content\":\"老师很好\",\"level\":\"5\",\"allcount\":0}]}");

        LeaveMessageActivity activity = Robolectric.buildActivity(LeaveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveMessageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        // The writer's createname is replaced by 匿名用户.
        assertEquals("匿名用户", text(row, R.id.tv_name));
        assertEquals("点评了机构:", text(row, R.id.tv_comment_type));
        assertEquals("演示机构", text(row, R.id.tv_tname));
    }

    /** A page that failed to load is asked for again when the user pulls up once more. */
    @Test
    public void aFailedPageIsLoadedAgainOnTheNextPullUp() throws Exception {
        LeaveMessageActivity activity = openWithFirstPage();
        ListView list = activity.findViewById(R.id.list_view);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);

        // An empty body stands for a failed load of page 2.
        backend.answer("appfindMessageBoardList", "");
        pullUpAtTheEnd(list, refresh);
        // The count stays at 10 after a failure, so the wait is on the refresh layout going back
        // to None instead.
        AppBackend.waitFor(() -> refresh.getState() == RefreshState.None);
        // The failed attempt did ask for page 2.
        assertEquals("2", backend.fieldsOf("appfindMessageBoardList").get("pageNo"));

        // Page 2 of 3, 10 messages, for the retry.
        backend.answer("appfindMessageBoardList", page(2, 3, 10));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 20);
        // The retry asks for page 2 again, so the failed load did not move the page number on.
        assertEquals("2", backend.fieldsOf("appfindMessageBoardList").get("pageNo"));
    }

    /** Pulling up at the end keeps loading the pages that follow, to the last one. */
    @Test
    public void everyFollowingPageLoadsOnPullUp() throws Exception {
        LeaveMessageActivity activity = openWithFirstPage();
        ListView list = activity.findViewById(R.id.list_view);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);

        // Page 2 brings the list from 10 to 20.
        backend.answer("appfindMessageBoardList", page(2, 3, 10));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 20);
        // Page 3 is the last of 3 and has 5 messages, giving 25.
        backend.answer("appfindMessageBoardList", page(3, 3, 5));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 25);
        // The last request asked for page 3.
        assertEquals("3", backend.fieldsOf("appfindMessageBoardList").get("pageNo"));
    }

    /** Signs in and opens 留言 at page 1 of 3 with 10 messages; waits for them. */
    private LeaveMessageActivity openWithFirstPage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Page 1 of 3 with 10 messages.
        backend.answer("appfindMessageBoardList", page(1, 3, 10));
        LeaveMessageActivity activity = Robolectric.buildActivity(LeaveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveMessageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // Waits until all 10 first-page rows are in the adapter.
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 10);
        return activity;
    }

    /** Page pageNo of totalPages of the message list, with rows messages. */
    private static String page(int pageNo, int totalPages, int rows) {
        // Builds rows messages, each with mid and content m<page>-<i> and 留言<page>-<i>, so rows
        // stay distinct across pages; page(2, 3, 10) gives m2-1 to m2-10.
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            data.append(i > 1 ? "," : "").append("{\"mid\":\"m").append(pageNo).append('-').append(i)
                    .append("\",\"type\":\"01\",\"createname\":\"李妈妈\",\"oname\":\"演示机构\",\"content\":\"留言")
                    .append(pageNo).append('-').append(i).append("\",\"createtime\":\"2026-12-02 10:00:00\",\"allcount\":0}");
        }
        // The pager has currentPage, pageSize and totalPages but no totalRows.
        return "{\"status\":\"0\",\"pager\":{\"currentPage\":" + pageNo + ",\"pageSize\":10,\"totalPages\":"
                + totalPages + "},\"data\":[" + data + "]}";
    }

    /** Scrolls the list to its last row and pulls up past it. */
    private static void pullUpAtTheEnd(ListView list, View refresh) {
        // The index is count minus 1, so 9 with 10 rows and 19 with 20; the list must be at its
        // end for a pull-up to mean load more.
        AppBackend.listRow(list, list.getAdapter().getCount() - 1);
        // A pull followed by a release is what starts the load.
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
    }
}
