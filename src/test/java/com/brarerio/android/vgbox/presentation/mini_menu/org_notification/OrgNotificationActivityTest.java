/*
 * Opens the org notification screen with scripted replies and checks how notices show in its
 * lists. The first test signs a user in directly and checks each row's type label, receiver label,
 * content and sync icon. It also checks that the sent list was requested as page 1 under the
 * user's auth id. The second test holds frames to real time and visits three tabs. On each tab it
 * checks that the list stops redrawing and that the receiver count is laid out and visible.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.AlreadySentFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrgNotificationActivityTest {

    /**
     * Replies are set per path before the screen asks for them, and requests are read back
     * afterwards through server.
     */
    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheSentNotifications() throws Exception {
        // The user is set directly rather than through the sign-in helper, so its org id and the
        // auth id below are the ones the requests should carry.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The two notices cover different cases. The first, type 03 with plain content, should
        // show the 放假通知 label. The second, type 10, has content that is itself JSON holding
        // textContent, and msgsync 01.
        backend.answer("appFindNoticeRecords", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"id\":\"n1\",\"type\":\"03\",\"sendobject\":\"00\",\"content\":\"国庆放假七天\",\"sendtime\":\"2026-09-30 10:00\"},"
                + "{\"id\":\"n2\",\"type\":\"10\",\"sendobject\":\"00\",\"msgsync\":\"01\","
                + "\"content\":\"{\\\"textContent\\\":\\\"请带好画具\\\"}\",\"sendtime\":\"2026-10-08 09:00\"}]}");

        // As the mini menu's "通知提醒" entry opens it for an org user.
        OrgNotificationActivity activity = Robolectric.buildActivity(OrgNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgNotificationActivity.class)).setup().get();

        // Fragment 0 of the activity's list is the sent list.
        final RecyclerView list = ((AlreadySentFragment) activity.fragmentList.get(0)).getView()
                .findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        View first = AppBackend.row(list, 0);
        View second = AppBackend.row(list, 1);
        // The type label is split over two lines by a line break.
        assertEquals("放假\n通知", text(first, R.id.tv_notification_type));
        // sendobject 00 shows the no-receiver text instead of names.
        assertEquals("未选择发送对象", text(first, R.id.tv_name));
        assertEquals("国庆放假七天", text(first, R.id.tv_content));
        assertEquals("自定义\n提醒", text(second, R.id.tv_notification_type));
        // For the type-10 notice the row shows only the textContent field pulled from the
        // content's JSON.
        assertEquals("请带好画具", text(second, R.id.tv_content));
        // msgsync 01 makes the sync icon visible.
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_msg_sync_ico).getVisibility());

        boolean sentAsked = false;
        // The screen may ask appFindNoticeRecords more than once. Only the request with sendStatus
        // 02 belongs to the sent list, and at least one such request must exist.
        for (BackendStub.Request request : backend.server.requests()) {
            if (request.path.equals("appFindNoticeRecords") && "02".equals(request.fields.get("sendStatus"))) {
                sentAsked = true;
                assertEquals("auth-1", request.fields.get("authId"));
                assertEquals("1", request.fields.get("pageNo"));
            }
        }
        assertTrue(sentAsked);
    }

    @Test
    public void eachListSettlesAndShowsTheCountOfSevenLongNames() throws Exception {
        // Pausing the Choreographer makes frames arrive on their schedule, so a view that keeps
        // asking for layout shows up as frames drawn at rest.
        ShadowChoreographer.setPaused(true);
        TestScreens.signInOrgCreator();
        // One row whose sendstnames is seven copies of one long name joined by commas, so the row
        // can show only part of the names plus a count of 7.
        String page = "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"id\":\"n1\",\"type\":\"03\",\"sendobject\":\"01\",\"delflg\":\"00\",\"content\":\"国庆放假七天\",\"sendstnames\":\""
                + String.join(",", Collections.nCopies(7, "欧阳明月·少儿素描提高班周末晚间组学员甲")) + "\"}]}";
        backend.answer("appFindNoticeRecords", page);
        // The same page answers both list paths, so every tab checked finds the same single row.
        backend.answer("appFindNoticeDrafts", page);
        OrgNotificationActivity activity = Robolectric.buildActivity(OrgNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgNotificationActivity.class)).setup().get();
        // Lets the opening frames and requests run for 100 ms of main-looper time before the tabs
        // are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] tabs = {R.id.rl_already_sent, R.id.rl_drafts, R.id.rl_waiting_send};
        // Tab i opens fragment pages[i]: the three tabs map to fragments 0, 2 and 3, and fragment
        // 1 is not visited.
        int[] pages = {0, 2, 3};
        for (int i = 0; i < tabs.length; i++) {
            TestScreens.click(activity.findViewById(tabs[i]));
            RecyclerView list = activity.fragmentList.get(pages[i]).getView().findViewById(R.id.recycler_view);
            AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
            TextView count = AppBackend.row(list, 0).findViewById(R.id.tv_receiver_num);
            // After the list settles, no further frames may be drawn.
            assertEquals("frames drawn at rest on page " + pages[i], 0, TestScreens.framesAtRest(list));
            assertEquals("等7人", count.getText().toString());
            // The count must have width and be on screen, not squeezed out by the long names.
            assertTrue("等7人 is " + count.getWidth() + " px wide", count.getWidth() > 0 && count.getGlobalVisibleRect(new Rect()));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
