/*
 * Drives the parent's joined-group-course list under Robolectric, with the AppBackend rule serving
 * canned JSON for each API name and recording the fields each request sent. Every test signs in
 * and registers its answers before the activity is built, so they are in place when the screen
 * asks for its data. The first test checks that the two served groups become two rows with
 * size-and-title, status and price texts, and that the list request carried the phone and page 1.
 * The second test taps the only row, builds the detail screen from the intent the list started,
 * and checks that the detail answer's three head pictures sit side by side in one line.
 */
package com.brarerio.android.vgbox.presentation.collage_course.normal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group courses a parent has joined, from the "mine" page. */
@RunWith(RobolectricTestRunner.class)
public class MineCollageCourseActivityTest {

    /**
     * JUnit makes a new test instance for each test method, and so a new AppBackend for each test.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheJoinedGroupCoursesWithTheirStatus() throws Exception {
        MiniMenuEntry.signIn("01", "");
        // g1 has groupstatus 01 and g2 has 00. The status assertion below expects rows in this
        // same order, so 01 must show as "拼团中" and 00 as "拼团成功".
        backend.answer("appFamilyGroupInfo", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"gid\":\"g1\",\"title\":\"寒假素描课\",\"studentnum\":5,\"money\":99.0,\"orig\":199.0,\"oname\":\"演示机构\","
                + "\"groupstatus\":\"01\",\"cancelflg\":\"00\",\"updatetime\":\"2026-12-10 10:00\"},"
                + "{\"gid\":\"g2\",\"title\":\"少儿钢琴体验\",\"studentnum\":3,\"money\":49.0,\"orig\":99.0,\"oname\":\"星光琴行\","
                + "\"groupstatus\":\"00\",\"cancelflg\":\"00\",\"updatetime\":\"2026-12-11 10:00\"}]}");

        // As the "mine" page's group-course entry opens it.
        MineCollageCourseActivity activity = Robolectric.buildActivity(MineCollageCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCollageCourseActivity.class)).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_mine_collage_course);
        // The list fills asynchronously, so the test polls until an adapter is attached and holds
        // both groups before it reads any row.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The title cell joins studentnum, "人团", a space and the title; for example, studentnum 5
        // and the first title give "5人团 寒假素描课".
        assertEquals(Arrays.asList("5人团 寒假素描课", "3人团 少儿钢琴体验"), MiniMenuEntry.rowTexts(list, R.id.tv_course_title_group_size));
        assertEquals(Arrays.asList("拼团中", "拼团成功"), MiniMenuEntry.rowTexts(list, R.id.tv_group_status));
        // The price cell shows money and not orig: 99.0 becomes "¥99.0", and 199.0 appears nowhere
        // in these rows.
        assertEquals(Arrays.asList("¥99.0", "¥49.0"), MiniMenuEntry.rowTexts(list, R.id.tv_benefit_price));
        // fieldsOf gives the form fields of the request that was recorded for that API name.
        Map<String, String> fields = backend.fieldsOf("appFamilyGroupInfo");
        assertEquals("13800000000", fields.get("phone"));
        // Opening the screen asks for the first page.
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void aFormedGroupOfThreeShowsItsThreeHeadsSideBySide() throws Exception {
        MiniMenuEntry.signIn("01", "");
        // A single group with status 00, which the first test shows as formed.
        backend.answer("appFamilyGroupInfo", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"gid\":\"g2\",\"title\":\"少儿钢琴体验\",\"studentnum\":3,\"money\":49.0,\"orig\":99.0,\"oname\":\"星光琴行\","
                + "\"groupstatus\":\"00\",\"cancelflg\":\"00\",\"updatetime\":\"2026-12-11 10:00\"}]}");
        // headimg holds three comma-separated pictures, and the test expects one head view for
        // each of them.
        backend.answer("appFamilyGroupInfoDetails", "{\"status\":\"0\",\"data\":{\"groupstatus\":\"00\","
                + "\"cancelflg\":\"00\",\"headimg\":\"a.png,b.png,c.png\"}}");
        MineCollageCourseActivity mine = Robolectric.buildActivity(MineCollageCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCollageCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_mine_collage_course);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The tap only starts the detail screen; it is not built until the test builds it from the
        // captured intent.
        TestScreens.click(AppBackend.row(list, 0));

        // Building the screen from the exact intent the list started means the detail sees
        // whatever extras the list put on it.
        OneCollageCourseDetailActivity detail = Robolectric.buildActivity(OneCollageCourseDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView heads = detail.findViewById(R.id.rv_success_group);
        AppBackend.waitFor(() -> heads.getAdapter() != null);
        // Forces a measure and layout pass so the head views have children and real positions to
        // compare.
        AppBackend.layOut(heads);
        assertEquals(3, heads.getChildCount());
        // For i = 1 and 2, head i must start at or after the right edge of head i-1, end within
        // the list's width and share its top, so all three lie in one horizontal line.
        for (int i = 1; i < 3; i++) {
            View left = heads.getChildAt(i - 1), head = heads.getChildAt(i);
            assertTrue("head " + i + " beside the one before", head.getLeft() >= left.getRight()
                    && head.getRight() <= heads.getWidth() && head.getTop() == left.getTop());
        }
    }
}
