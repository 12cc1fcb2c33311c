/*
 * Tests the org management screen for an org creator, with roleid 05 and ridchildren 09. It covers
 * the header fields read from the stored orgmap, the teacher count fetched from the server, the
 * poster link for an org with empty type fields, and the teacher list opened from the manage
 * screen. Each test stores its user and auth id and primes the teacher-count answer before
 * setup(), because the screen asks for the count as it opens.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.shopManage.teachersManage.ShopTeachersListActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.invitation_poster.InvitationPosterActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopManageActivityTest {

    /**
     * The rule primes the endpoint answers and records the fields each request carried.
     */
    @Rule public AppBackend backend = new AppBackend();

    /**
     * Reads a TextView's text by id from the activity; a view of another type makes the cast
     * throw.
     */
    private static String text(ShopManageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrgAndItsTeacherCount() throws Exception {
        // remarklev is a number, not a string, in this payload.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"ostatus\":\"01\",\"otypenames\":\"美术\",\"remarklev\":4.5,"
                + "\"address\":\"北京市丰台区科技园\",\"contphone\":\"010-12345678\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Every test primes this answer, because the count is requested whenever the screen opens.
        backend.answer("appGetOrgTecherNum", "{\"status\":\"0\",\"num\":6}");

        // As the org's Mine page "机构管理" entry opens it.
        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopManageActivity.class)).setup().get();
        assertEquals("机构管理", text(activity, R.id.title));
        assertEquals("演示机构", text(activity, R.id.tv_mec_name));
        // ostatus "01" is shown as 试用状态.
        assertEquals("试用状态", text(activity, R.id.tv_add_v));
        assertEquals("北京市丰台区科技园", text(activity, R.id.tv_location));
        // The contact phone is shown in the view with id tv_last_login.
        assertEquals("010-12345678", text(activity, R.id.tv_last_login));
        TextView teachers = activity.findViewById(R.id.tv_teacher_manage);
        // The count arrives after a request and is shown as the number followed by 人, so num 6
        // gives "6人".
        AppBackend.waitFor(() -> "6人".equals(teachers.getText().toString()));
        // The count request carries the stored auth id.
        assertEquals("auth-1", backend.fieldsOf("appGetOrgTecherNum").get("authId"));
    }

    @Test
    public void theInvitationPosterOpensForAnOrgWithoutTypes() throws Exception {
        // Both otypenames and otype are empty strings.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"ostatus\":\"01\",\"otypenames\":\"\","
                + "\"otype\":\"\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appGetOrgTecherNum", "{\"status\":\"0\",\"num\":6}");

        ShopManageActivity activity = Robolectric.buildActivity(ShopManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopManageActivity.class)).setup().get();
        TestScreens.click(activity.findViewById(R.id.rl_invitation_poster));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvitationPosterActivity.class.getName(), poster.getComponent().getClassName());
        // An org without types passes an empty label extra, not a missing one.
        assertEquals("", poster.getStringExtra("arg_org_label"));
    }

    @Test
    public void theTeacherListLoadsWhenOpened() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"ostatus\":\"01\",\"otypenames\":\"美术\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appGetOrgTecherNum", "{\"status\":\"0\",\"num\":1}");
        // One teacher in org o1, the org the screen requests.
        backend.answer("appfindOrgTecherList", "{\"status\":\"0\",\"data\":[{\"uid\":\"t1\",\"name\":\"王老师\","
                + "\"tecphone\":\"13800000001\",\"orgid\":\"o1\"}]}");
        ShopManageActivity manage = Robolectric.buildActivity(ShopManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopManageActivity.class)).setup().get();

        // 教师管理, without pulling the list.
        TestScreens.click(manage.findViewById(R.id.rl_teacher_manage));
        // Built from the intent that the manage screen started.
        ShopTeachersListActivity teachers = Robolectric.buildActivity(ShopTeachersListActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ListView list = teachers.findViewById(R.id.listview);
        // The list fills after its own request, so the test polls for the single row.
        AppBackend.waitFor(() -> list.getAdapter().getCount() == 1);
        TextView name = AppBackend.listRow(list, 0).findViewById(R.id.tv_name);
        assertEquals("王老师", name.getText().toString());
        // The list request sends the orgid of the stored orgmap.
        assertEquals("o1", backend.fieldsOf("appfindOrgTecherList").get("orgid"));
    }
}
