/*
 * Covers the member screen of a failed group: refunding a member picked in the list, and paging
 * more members in by pulling up. Each test signs in as the org creator, registers
 * appOneGroupDetails answers and builds the activity with the extras for a group with status 03.
 * page builds a member-page answer with matching pager totals, and pullUpAtTheEnd scrolls to the
 * last row and pulls the refresh layout up and lets go. The paging tests set a new answer before
 * each pull, so the request that pull triggers is served that page.
 */
package com.brarerio.android.vgbox.presentation.collage_course.tea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.common.android.applib.components.util.PicassoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** 拼团详情 of a failed (未成团) group, as 活动统计's group list opens it. */
@RunWith(RobolectricTestRunner.class)
public class FailedGroupMemberListActivityTest {

    /**
     * A new AppBackend for each test, since JUnit makes a fresh instance for each test method.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void refundsThePaidMemberPickedByTouch() throws Exception {
        TestScreens.signInOrgCreator();
        // The shared tail of each member object: status 03, paid, money 99, closing the object's
        // brace.
        String paid = ",\"groupstatus\":\"03\",\"cancelflg\":\"00\",\"givegroupprice\":\"00\",\"paytype\":\"01\",\"money\":99}";
        // Two paid members, a1 with bill b1 and a2 with bill b2, in that order.
        backend.answer("appOneGroupDetails", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},"
                + "\"data\":[{\"arid\":\"a1\",\"billid\":\"b1\",\"name\":\"小明\"" + paid + ","
                + "{\"arid\":\"a2\",\"billid\":\"b2\",\"name\":\"小红\"" + paid + "]}");
        // The screens before it (the course's detail page, 活动统计's group list) have shown pictures through
        // PicassoUtil, which makes its one Picasso then; this list's adapter passes it no context of its own.
        PicassoUtil.showImageWithDefault(RuntimeEnvironment.getApplication(), "",
                new ImageView(RuntimeEnvironment.getApplication()), R.mipmap.default_avatar);
        // With the extras the group list passes for a group that failed (status 03).
        FailedGroupMemberListActivity activity = Robolectric.buildActivity(FailedGroupMemberListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FailedGroupMemberListActivity.class)
                        .putExtra("arg_collage_course_group_id", "g1").putExtra("arg_collage_course_group_status", "03")
                        .putExtra("arg_collage_course_group_update_time", "2026-03-01 09:00:00")
                        .putExtra("arg_org_id", "o1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_group_members);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 1 is the second member, with bill b2; only its checkbox area is touched.
        TestScreens.click(AppBackend.row(list, 1).findViewById(R.id.fl_ck));
        TestScreens.click(activity.findViewById(R.id.tv_refund));
        // Confirms the refund in the dialog the refund button opened.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_right));

        Map<String, String> fields = backend.fieldsOf("appGroupRefund");
        // Only b2 is sent, so the refund follows the touched row and not the first one.
        assertEquals("b2", fields.get("billid"));
        assertEquals("03", fields.get("groupstatus"));
    }

    /** A page of members that failed to load is asked for again when the teacher pulls up once more. */
    @Test
    public void aFailedPageIsLoadedAgainOnTheNextPullUp() throws Exception {
        TestScreens.signInOrgCreator();
        // A full first page, 10 rows of 2 pages, so a pull-up has a further page to ask for.
        backend.answer("appOneGroupDetails", page(1, 2, 10));
        FailedGroupMemberListActivity activity = Robolectric.buildActivity(FailedGroupMemberListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FailedGroupMemberListActivity.class)
                        .putExtra("arg_collage_course_group_id", "g1").putExtra("arg_collage_course_group_status", "03")
                        .putExtra("arg_collage_course_group_update_time", "2026-03-01 09:00:00")
                        .putExtra("arg_org_id", "o1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_group_members);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // From now on the answer is empty, so the page-2 request fails.
        backend.answer("appOneGroupDetails", "");
        pullUpAtTheEnd(list, refresh);
        // The failed pull still asked for page 2.
        AppBackend.waitFor(() -> "2".equals(backend.fieldsOf("appOneGroupDetails").get("pageNo")));
        // The refresh layout must return to None, its idle state, before another pull can start
        // loading.
        AppBackend.waitFor(() -> refresh.getState() == RefreshState.None);

        backend.answer("appOneGroupDetails", page(2, 2, 3));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 10);
        // After the failure the next pull asks for page 2 again rather than moving on to page 3.
        assertEquals("2", backend.fieldsOf("appOneGroupDetails").get("pageNo"));
    }

    /** The second page of members is added once below the first, without the first page again. */
    @Test
    public void theSecondPageListsEachMemberOnce() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appOneGroupDetails", page(1, 2, 10));
        FailedGroupMemberListActivity activity = Robolectric.buildActivity(FailedGroupMemberListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FailedGroupMemberListActivity.class)
                        .putExtra("arg_collage_course_group_id", "g1").putExtra("arg_collage_course_group_status", "03")
                        .putExtra("arg_collage_course_group_update_time", "2026-03-01 09:00:00")
                        .putExtra("arg_org_id", "o1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_group_members);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);

        backend.answer("appOneGroupDetails", page(2, 2, 3));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() > 10);
        // 10 first-page rows plus 3 second-page rows make 13; a repeated first page would give 23.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    private static void pullUpAtTheEnd(RecyclerView list, View refresh) {
        // row brings the last position onto the screen, so the list is at its end when the pull
        // starts.
        AppBackend.row(list, list.getAdapter().getItemCount() - 1);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
    }

    /** Page pageNo of totalPages of a failed group's members, with rows paid members. */
    private static String page(int pageNo, int totalPages, int rows) {
        // Builds rows objects with ids of the form a<pageNo>-<i>, so page(2, 2, 3) gives a2-1 to
        // a2-3, different from every page-1 id.
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= rows; i++) {
            // Every object after the first is preceded by a comma, giving a valid JSON array.
            data.append(i == 1 ? "" : ",").append("{\"arid\":\"a").append(pageNo).append('-').append(i)
                    .append("\",\"billid\":\"b").append(pageNo).append('-').append(i).append("\",\"name\":\"学员").append(i)
                    .append("\",\"groupstatus\":\"03\",\"cancelflg\":\"00\",\"givegroupprice\":\"00\",\"paytype\":\"01\",\"money\":99}");
        }
        // totalRows is 10 per earlier full page plus this page's rows: page(1, 2, 10) gives 20 and
        // page(2, 2, 3) gives 13.
        return "{\"status\":\"0\",\"msg\":\"成功\",\"pager\":{\"currentPage\":" + pageNo + ",\"pageSize\":10,\"totalPages\":"
                + totalPages + ",\"totalRows\":" + (10 * (totalPages - 1) + rows) + "},\"data\":[" + data + "]}";
    }
}
