/*
 * Opens the group detail screen for group g8 as a signed-in parent. It checks the member request
 * and what the screen shows: the member count, both members' names and the org's district.
 * Teachers arrive in data1 and students in data, and the count covers both lists.
 */
package com.brarerio.android.vgbox.activity.groupdetail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The group detail screen lists a chat group's teachers and students. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheGroupMembers() throws Exception {
        // One teacher in data1 plus one student in data gives the 群成员(2) count asserted below, and
        // orgdistrict is expected among the list's texts.
        backend.answer("appFindUserInfoByGroupid", "{\"status\":\"0\",\"msg\":\"成功\",\"orgdistrict\":\"滨江区\","
                + "\"data1\":[{\"uid\":\"t1\",\"uname\":\"王老师\",\"relation\":\"老师\"}],"
                + "\"data\":[{\"uid\":\"s1\",\"uname\":\"小明\",\"relation\":\"妈妈\"}]}");
        // As the chat screen's group entry opens it.
        GroupDetailActivity group = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                        .putExtra("arg_group_id", "g8")).setup().get();

        Map<String, String> fields = backend.fieldsOf("appFindUserInfoByGroupid");
        // groupid is taken from the arg_group_id extra that the intent carries.
        assertEquals("g8", fields.get("groupid"));
        assertEquals("auth-1", fields.get("authId"));
        TextView count = group.findViewById(R.id.tv_member_num);
        // The count is set only after the answer arrives, so the test waits for it instead of
        // reading it at once.
        AppBackend.waitFor(() -> "群成员(2)".equals(count.getText().toString()));
        View list = group.findViewById(R.id.rv_group_member);
        // Names appear once the rows are bound; after waiting for 小明, the teacher and the district
        // are checked without waiting again.
        AppBackend.waitFor(() -> texts(list).contains("小明"));
        assertTrue(texts(list).contains("王老师"));
        assertTrue(texts(list).contains("滨江区"));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // Layout is done first so the list creates its rows and their TextViews can be collected.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Any TextView subclass counts, and TextViews are leaves here: only ViewGroups are
        // searched further.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
