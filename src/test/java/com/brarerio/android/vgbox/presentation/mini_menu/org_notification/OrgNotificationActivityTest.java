package com.brarerio.android.vgbox.presentation.mini_menu.org_notification;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments.AlreadySentFragment;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrgNotificationActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void listsTheSentNotifications() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appFindNoticeRecords", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":20,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"id\":\"n1\",\"type\":\"03\",\"sendobject\":\"00\",\"content\":\"国庆放假七天\",\"sendtime\":\"2026-09-30 10:00\"},"
                + "{\"id\":\"n2\",\"type\":\"10\",\"sendobject\":\"00\",\"msgsync\":\"01\","
                + "\"content\":\"{\\\"textContent\\\":\\\"请带好画具\\\"}\",\"sendtime\":\"2026-10-08 09:00\"}]}");

        // As the mini menu's "通知提醒" entry opens it for an org user.
        OrgNotificationActivity activity = Robolectric.buildActivity(OrgNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgNotificationActivity.class)).setup().get();

        final RecyclerView list = ((AlreadySentFragment) activity.fragmentList.get(0)).getView()
                .findViewById(R.id.recycler_view);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppBackend.layOut(list);
        View first = AppBackend.row(list, 0);
        View second = AppBackend.row(list, 1);
        assertEquals("放假\n通知", text(first, R.id.tv_notification_type));
        assertEquals("未选择发送对象", text(first, R.id.tv_name));
        assertEquals("国庆放假七天", text(first, R.id.tv_content));
        assertEquals("自定义\n提醒", text(second, R.id.tv_notification_type));
        assertEquals("请带好画具", text(second, R.id.tv_content));
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_msg_sync_ico).getVisibility());

        boolean sentAsked = false;
        for (BackendStub.Request request : backend.server.requests()) {
            if (request.path.equals("appFindNoticeRecords") && "02".equals(request.fields.get("sendStatus"))) {
                sentAsked = true;
                assertEquals("auth-1", request.fields.get("authId"));
                assertEquals("1", request.fields.get("pageNo"));
            }
        }
        assertTrue(sentAsked);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
