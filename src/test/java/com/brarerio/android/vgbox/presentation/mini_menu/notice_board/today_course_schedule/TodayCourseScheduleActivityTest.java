/*
 * Runs the today's-course-schedule screen under Robolectric against the scripted backend of the
 * AppBackend rule. Each test puts a signed-in user into UserRepository and queues a canned JSON
 * reply for the course-plan request. It then builds the activity and polls until the asynchronous
 * load has landed before checking the list, the toast or the empty view. The first test reaches
 * the screen through the notice board's card, so the screen is built from the Intent the board
 * really starts; the other two start it directly. Request fields are read back from the rule to
 * check the paging the screen sent.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.today_course_schedule;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.notice_board.NoticeBoardActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayCourseScheduleActivityTest {

    /**
     * The rule answers requests by name with whatever JSON was queued through answer and keeps the
     * form fields each request carried. Each test therefore queues its reply before building the
     * screen, which is when the first request goes out.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void theNoticeBoardOpensTodaysScheduleAndListsIt() throws Exception {
        // Only this test's user carries a teacher block; the other two build the user from the
        // same JSON without it.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // Three lessons: the first has every field, the other two only times and a status. The
        // second row therefore shows the fallbacks for missing class text, teacher and room. The
        // statuses 00, 04 and 01 are expected below to read 完课确认, 排课中 and 已确认.
        backend.answer("appFindCoursePlanByDate", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":3},\"classTableList\":["
                + "{\"ctid\":\"c1\",\"starttime\":\"08:00\",\"endtime\":\"09:30\",\"classtext\":\"美术一班\",\"shouldnum\":12,"
                + "\"uText\":\"王老师\",\"classroom\":\"101教室\",\"status\":\"00\"},"
                + "{\"ctid\":\"c2\",\"starttime\":\"10:00\",\"endtime\":\"11:00\",\"status\":\"04\"},"
                + "{\"ctid\":\"c3\",\"starttime\":\"14:00\",\"endtime\":\"15:00\",\"status\":\"01\"}]}");

        // As the mini menu's "今日看板" entry opens the board; its schedule card opens the list.
        NoticeBoardActivity board = Robolectric.buildActivity(NoticeBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeBoardActivity.class)).setup().get();
        // Under Robolectric the click only records the Intent the board starts. The next lines
        // take that Intent and build the real screen from it, so any extras the board adds reach
        // the activity.
        TestScreens.click(board.findViewById(R.id.card_course_schedule));
        Intent next = shadowOf(board).getNextStartedActivity();
        TodayCourseScheduleActivity activity =
                Robolectric.buildActivity(TodayCourseScheduleActivity.class, next).setup().get();

        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter fills after the reply arrives, so the test polls for all three rows and then
        // lays the list out so that getChildAt has child views to return.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        AppBackend.layOut(list);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The time cell joins start and end with a hyphen, so 08:00 and 09:30 show as 08:00-09:30.
        assertEquals("08:00-09:30", text(first, R.id.tv_time));
        assertEquals("美术一班", text(first, R.id.tv_arrange_objects));
        assertEquals("王老师", text(first, R.id.tv_teacher));
        assertEquals("101教室", text(first, R.id.tv_class_address));
        // The second lesson sends no classtext and no uText, so these cells show placeholder words
        // rather than staying blank.
        assertEquals("暂无排课对象", text(second, R.id.tv_arrange_objects));
        assertEquals("暂无", text(second, R.id.tv_teacher));
        // each lesson shows its status in words
        String[] statuses = {"完课确认", "排课中", "已确认"};
        // Each row has three status views, and only the one for the lesson's status should be
        // shown. The loop joins the text of every visible one, so a row that shows two of them, or
        // none, fails the comparison.
        for (int i = 0; i < statuses.length; i++) {
            View row = AppBackend.row(list, i);
            StringBuilder shown = new StringBuilder();
            for (int id : new int[]{R.id.tv_course_finish_confirm, R.id.tv_already_confirm, R.id.tv_scheduling}) {
                shown.append(row.findViewById(id).isShown() ? text(row, id) : "");
            }
            assertEquals(statuses[i], shown.toString());
        }

        // The paging fields of the first load: page 1 with 20 rows per page.
        Map<String, String> fields = backend.fieldsOf("appFindCoursePlanByDate");
        assertEquals("1", fields.get("pageNo"));
        assertEquals("20", fields.get("pageSize"));
    }

    @Test
    public void aRefusedRequestShowsTheServersMessageAndAnEmptyList() throws Exception {
        // This user has no teacher block, and the reply below carries a non-zero status with an
        // error message and no list.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        backend.answer("appFindCoursePlanByDate", "{\"status\":\"1\",\"errmsg\":\"机构已停用\"}");

        TodayCourseScheduleActivity activity = Robolectric.buildActivity(TodayCourseScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodayCourseScheduleActivity.class)).setup().get();

        // The toast is raised only once the failed reply has been handled, so the test polls for
        // it before reading it.
        AppBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The screen puts its own prefix and a comma in front of the server's errmsg, giving
        // 获取今日排课出错,机构已停用.
        assertEquals("获取今日排课出错,机构已停用", ShadowToast.getTextOfLatestToast());
        // On a refused request the empty view is shown and the adapter holds no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty_view).getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** A next page that comes back empty ends the list and keeps the lessons already shown. */
    @Test
    public void anEmptyNextPageKeepsTheLessonsShown() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // The first page reports two pages and 21 rows but carries one lesson, so the list still
        // offers to load more after showing it.
        backend.answer("appFindCoursePlanByDate", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":2,\"totalRows\":21},\"classTableList\":["
                + "{\"ctid\":\"c1\",\"starttime\":\"08:00\",\"endtime\":\"09:30\",\"classtext\":\"美术一班\",\"status\":\"00\"}]}");
        TodayCourseScheduleActivity activity = Robolectric.buildActivity(TodayCourseScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodayCourseScheduleActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh_layout);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Queuing again under the same request name replaces the reply, so the next load gets page
        // 2 with an empty classTableList.
        backend.answer("appFindCoursePlanByDate", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":2,\"pageSize\":20,\"totalPages\":2,\"totalRows\":21},\"classTableList\":[]}");
        AppBackend.row(list, 0);
        // Pulling up past the end and releasing asks the refresh layout for the next page.
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
        // The test first waits until a request with pageNo 2 has been recorded. It then waits
        // until the layout is back in its idle None state, meaning the load-more round has
        // finished.
        AppBackend.waitFor(() -> "2".equals(backend.fieldsOf("appFindCoursePlanByDate").get("pageNo")));
        AppBackend.waitFor(() -> refresh.getState() == RefreshState.None);

        // The empty page adds nothing and does not clear the one lesson already shown, so the
        // empty view stays gone.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty_view).getVisibility());
    }

    /**
     * Reads a cell's text; the view found under the id is cast to TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
