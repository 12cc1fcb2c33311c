/*
 * Covers inviting a family member as a signed-in parent. The invitation list loads for the
 * parent's phone, and a typed number is carried to the info form. Committing the form posts
 * appParentInviteUsers with the new member's name and number and the child's ids, then closes the
 * form. A second test shows the form refusing the child's own phone without sending anything. Both
 * tests rely on the @Before user, which holds the parent's phone and one child.
 */
package com.brarerio.android.vgbox.activity.exchange.inviteFamily;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exchange job: inviting a family member lists the invitations and sends a new one. */
@RunWith(RobolectricTestRunner.class)
public class InviteFamilyActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsParent() {
        // The parent's phone 13800000000 is what the list request sends. The child's phone
        // 13700000000 is the one the second test types to be refused.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\","
                + "\"phone\":\"13800000000\"},\"familyListBean\":{\"familyStdList\":[{\"name\":\"小明\",\"systid\":\"st1\","
                + "\"orgid\":\"o1\",\"phone\":\"13700000000\"}]}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheInvitationsAndInvitesAParent() throws Exception {
        backend.answer("appfindInviteRecordList", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"type\":\"01\",\"jname\":\"小红爸爸\",\"stnames\":\"小红\",\"hphone\":\"13600000000\","
                + "\"invitestatus\":\"01\"}]}");
        // As the exchange page opens it.
        InviteFamilyActivity invite = Robolectric.buildActivity(InviteFamilyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFamilyActivity.class)).setup().get();
        // The list is asked for with the signed-in user's phone, not with the number typed later.
        assertEquals("13800000000", backend.fieldsOf("appfindInviteRecordList").get("phone"));
        ListView list = ((AutoLoadDataListView) invite.findViewById(R.id.list_view)).getRefreshableView();
        // Rows are filled in asynchronously, so the test waits until the invitee's name appears
        // before it checks the phone and child columns.
        AppBackend.waitFor(() -> texts(list).contains("小红爸爸"));
        assertTrue(texts(list).contains("13600000000"));
        assertTrue(texts(list).contains("小红"));

        ((EditText) invite.findViewById(R.id.et_phone_num)).setText("13900000000");
        click(invite.findViewById(R.id.btn_next));
        Intent next = shadowOf(invite).getNextStartedActivity();
        // The typed number travels in the started intent, which is then used unchanged to build
        // the form.
        assertEquals(InputFamilyInfoActivity.class.getName(), next.getComponent().getClassName());

        InputFamilyInfoActivity form = Robolectric.buildActivity(InputFamilyInfoActivity.class, next).setup().get();
        assertEquals("13900000000", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        // The child line comes from the user's familyStdList, whose only entry is 小明.
        assertEquals("当前关联学员：小明", ((TextView) form.findViewById(R.id.tv_child)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("小明爸爸");
        click(form.findViewById(R.id.tv_commit));

        Map<String, String> fields = backend.fieldsOf("appParentInviteUsers");
        assertEquals("13900000000", fields.get("tophone"));
        assertEquals("小明爸爸", fields.get("toname"));
        // systid and orgid are the child's ids from familyStdList, which ties the invitation to
        // that child.
        assertEquals("st1", fields.get("systid"));
        assertEquals("o1", fields.get("orgid"));
        assertEquals("auth-1", fields.get("authId"));
        // The form closes only after the answer comes back, so the test waits for that before
        // reading the 邀请成功 toast.
        AppBackend.waitFor(form::isFinishing);
        assertEquals("邀请成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChildsOwnPhoneIsRefusedAndNothingIsSent() throws Exception {
        // As the invite page passes a typed number on.
        InputFamilyInfoActivity form = Robolectric.buildActivity(InputFamilyInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputFamilyInfoActivity.class)
                        .putExtra("phoneNum", "13700000000")).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("小明");
        // 13700000000 is the child's phone from the @Before user, so the commit must be refused
        // before any request is made.
        click(form.findViewById(R.id.tv_commit));

        assertEquals("该用户是您名下学员，不能被邀请成为家长", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appParentInviteUsers"));
        assertFalse(form.isFinishing());
    }

    private static void click(View view) {
        TestScreens.click(view);
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // Laying out first lets the list create its rows, so their texts are there to collect.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // EditText and Button are TextViews too, so their text is collected, and a TextView is
        // never searched further.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            // The search goes depth-first through the children in order, so the texts come out in
            // layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
