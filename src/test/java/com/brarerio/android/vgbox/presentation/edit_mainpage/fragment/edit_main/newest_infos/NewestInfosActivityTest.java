/*
 * Robolectric tests for the editor list of an org's newest infos. Each test signs in, stubs
 * code/appMapListNewsByOrgid, starts the activity with an rbiid and org id, and waits for the
 * adapter to hold the served rows. The tests then check the request's form fields, and that
 * different activityflg and showtype values bind to their own row layouts: a plain info, a sign-up
 * entry and a group course.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.edit_main.newest_infos;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.MiniMenuEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The newest infos of the org's main page, as its editor lists them. */
@RunWith(RobolectricTestRunner.class)
public class NewestInfosActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheOrgsNewestInfos() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // Both infos carry activityflg 00 and showtype 02, so the list holds two rows of the same
        // kind.
        backend.answer("code/appMapListNewsByOrgid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"nid\":\"n1\",\"activityflg\":\"00\",\"showtype\":\"02\",\"title\":\"寒假班开始报名\",\"rbioname\":\"演示机构\",\"uname\":\"张校长\"},"
                + "{\"nid\":\"n2\",\"activityflg\":\"00\",\"showtype\":\"02\",\"title\":\"学员画展圆满结束\",\"rbioname\":\"演示机构\",\"uname\":\"张校长\"}]}");

        // With the extras the main-page editor's "最新动态" entry passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestInfosActivity.class)
                .putExtra("rbiid", "77").putExtra("orgid", "o1");
        NewestInfosActivity activity = Robolectric.buildActivity(NewestInfosActivity.class, intent).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_infos);
        // The test waits for an attached adapter with two items, since the list loads
        // asynchronously.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("寒假班开始报名", "学员画展圆满结束"), MiniMenuEntry.rowTexts(list, R.id.tv_title));
        Map<String, String> fields = backend.fieldsOf("code/appMapListNewsByOrgid");
        assertEquals("77", fields.get("rbiid"));
        assertEquals("o1", fields.get("orgid"));
        // The list is requested with flag 00 and pageNo 1, the first page.
        assertEquals("00", fields.get("flag"));
        assertEquals("1", fields.get("pageNo"));
    }

    @Test
    public void showsASingleImageInfoAndABigEntry() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // The first info is activityflg 00 with showtype 00. The second is activityflg 01 with a
        // background, an open sign-up state and a studentnum of 20, which makes it an entry row.
        backend.answer("code/appMapListNewsByOrgid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"list\":["
                + "{\"nid\":\"n1\",\"activityflg\":\"00\",\"showtype\":\"00\",\"title\":\"秋季写生回顾\",\"rbioname\":\"演示机构\"},"
                + "{\"nid\":\"n2\",\"activityflg\":\"01\",\"background\":\"pic/entry.jpg\",\"title\":\"寒假班招生\","
                + "\"actsta\":\"01\",\"fullsta\":\"00\",\"studentnum\":20}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestInfosActivity.class)
                .putExtra("rbiid", "77").putExtra("orgid", "o1");
        NewestInfosActivity activity = Robolectric.buildActivity(NewestInfosActivity.class, intent).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_infos);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Rows are laid out before they are read, so the bound views have their size.
        AppBackend.layOut(activity.getWindow().getDecorView());
        // Each row is brought onto the phone's screen as a user scrolls to it.
        assertEquals("秋季写生回顾", ((TextView) AppBackend.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        View entry = AppBackend.row(list, 1);
        assertEquals("寒假班招生", ((TextView) entry.findViewById(R.id.tv_title)).getText().toString());
        // studentnum 20 is expected to render as the limit label 名额限制：20人.
        assertEquals("名额限制：20人", ((TextView) entry.findViewById(R.id.tv_sign_count)).getText().toString());
    }

    @Test
    public void showsAGroupCourseWithItsOwnRow() throws Exception {
        MiniMenuEntry.signIn("05", "09");
        // activityflg 02 is the group course case, and this info carries no showtype.
        backend.answer("code/appMapListNewsByOrgid", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},\"list\":["
                + "{\"nid\":\"n3\",\"activityflg\":\"02\",\"title\":\"暑期拼团班\",\"rbioname\":\"演示机构\",\"uname\":\"张校长\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestInfosActivity.class)
                .putExtra("rbiid", "77").putExtra("orgid", "o1");
        NewestInfosActivity activity = Robolectric.buildActivity(NewestInfosActivity.class, intent).setup().get();

        final RecyclerView list = activity.findViewById(R.id.rv_infos);
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View course = AppBackend.row(list, 0);
        // Only the group course layout is expected to contain tv_gotoAssemble, so finding it shows
        // the row used that layout.
        assertNotNull("no group course row", course.findViewById(R.id.tv_gotoAssemble));
        // The org name comes from rbioname in the stub.
        assertEquals("演示机构", ((TextView) course.findViewById(R.id.tv_oname)).getText().toString());
    }
}
