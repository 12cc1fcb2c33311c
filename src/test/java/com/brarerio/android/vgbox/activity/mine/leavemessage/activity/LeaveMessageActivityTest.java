package com.brarerio.android.vgbox.activity.mine.leavemessage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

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
        backend.answer("appfindMessageBoardList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"mid\":\"m1\",\"type\":\"01\",\"createname\":\"李妈妈\",\"oname\":\"演示机构\",\"content\":\"周末有课吗\",\"allcount\":0},"
                + "{\"mid\":\"m2\",\"type\":\"03\",\"createname\":\"张爸爸\",\"toname\":\"王老师\",\"content\":\"谢谢老师\",\"allcount\":0,\"newcount\":2}]}");

        // As the org page's "留言" entry opens it.
        LeaveMessageActivity activity = Robolectric.buildActivity(LeaveMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaveMessageActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 2);

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("李妈妈", text(first, R.id.tv_name));
        assertEquals("留言给机构:", text(first, R.id.tv_comment_type));
        assertEquals("演示机构", text(first, R.id.tv_tname));
        assertEquals("周末有课吗", text(first, R.id.tv_content));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("留言给教师:", text(second, R.id.tv_comment_type));
        assertEquals("王老师", text(second, R.id.tv_tname));
        assertEquals("2条新回复,", text(second, R.id.tv_new_reply));
        assertEquals("1", backend.fieldsOf("appfindMessageBoardList").get("pageNo"));
    }
}
