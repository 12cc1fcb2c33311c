/*
 * Tests the organisation's after-class screen. In the first test, the user is set directly from
 * JSON and the notice list and details endpoints are stubbed. The test checks the first row's
 * text, opens it, and compares the details request and the details text. The second test recreates
 * the screen first, then publishes a notice through the add dialog and checks that notice creation
 * is started. Rows are read through getChildAt, so the list must be laid out first.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.CreateNoticeActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.NoticeDetailsActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgAfterClassActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheOrgsNoticesAndOpensOne() throws Exception {
        // The user is built from JSON with the role fields this screen's notice flow expects,
        // instead of going through a sign-in helper.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        backend.answer("appNotificationsTeacherList", "{\"status\":\"0\",\"noticeCnt\":0,"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},\"data\":["
                + "{\"id\":\"nt1\",\"type\":\"00\",\"sendflg\":\"00\",\"title\":\"期末展览\",\"name\":\"王老师\","
                + "\"content\":\"{\\\"textContent\\\":\\\"周六上午十点\\\"}\",\"tonum\":30,\"readnum\":12}]}");
        backend.answer("appNoticeDetails", "{\"status\":\"0\",\"noticeDetails\":{\"id\":\"nt1\",\"title\":\"期末展览\","
                + "\"tname\":\"王老师\",\"oname\":\"演示机构\",\"tonum\":30,\"readnum\":12,"
                + "\"content\":\"{\\\"textContent\\\":\\\"周六上午十点\\\"}\"}}");

        // As the home page's after-class entry opens it.
        OrgAfterClassActivity activity = Robolectric.buildActivity(OrgAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgAfterClassActivity.class)).setup().get();
        // The first fragment in the manager is taken as the notice list.
        Fragment notices = activity.getSupportFragmentManager().getFragments().get(0);
        final RecyclerView list = notices.getView().findViewById(R.id.rv_common_recyclerview);
        // The adapter can still be null before the fragment handles its reply, so the check guards
        // against null before counting.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // getChildAt returns views only after a layout pass, so the list is laid out before row 0
        // is read.
        AppBackend.layOut(list);
        View row = list.getChildAt(0);
        assertEquals("期末展览", text(row, R.id.tv_notice_title));
        assertEquals("周六上午十点", text(row, R.id.tv_content));
        // The line is built from tonum 30 and readnum 12.
        assertEquals("发送30人·已读12人", text(row, R.id.tv_send_read));

        TestScreens.click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, next).setup().get();
        // The details request must carry the row's id and its sendflg "00", which the screen sends
        // as sendFlg.
        Map<String, String> fields = backend.fieldsOf("appNoticeDetails");
        assertEquals("nt1", fields.get("id"));
        assertEquals("00", fields.get("sendFlg"));
        // The title arrives only after the details reply, so the test waits on it before it reads
        // the content.
        AppBackend.waitFor(() -> "期末展览".contentEquals(
                ((TextView) details.findViewById(R.id.tv_notice_title)).getText()));
        assertEquals("周六上午十点", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void publishesANoticeAfterTheScreenIsRecreated() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        ActivityController<OrgAfterClassActivity> screen = Robolectric.buildActivity(OrgAfterClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgAfterClassActivity.class)).setup();

        // The phone turns, and the screen is made again before the user publishes a notice.
        screen.recreate();
        OrgAfterClassActivity activity = screen.get();
        TestScreens.click(activity.findViewById(R.id.tv_add));
        // tv_add opens a dialog, and its notice entry is what starts notice creation.
        TestScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_notice));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateNoticeActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
