/*
 * Opens the blocked-org list for a user whose orguserroleKey holds o7 with flg 01, and answers
 * appfindUserUnlikeOrgList with two orgs. The test then lifts the block on the first row. It
 * checks the list request's page size, the appCancelUserUnlikeId fields, the success toast, and
 * that the stored user's entry for o7 changes to flg 00.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ShieldActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /** The screen's own adapter, under the list's header and footer wrapper. */
    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void listsTheBlockedOrgsAndLiftsABlock() throws Exception {
        // The o7 entry with flg 01 is the local state that lifting the block must change to 00.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},"
                + "\"orguserroleKey\":[{\"orgid\":\"o7\",\"flg\":\"01\"}]}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        backend.answer("appfindUserUnlikeOrgList", "{\"status\":\"0\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":50,\"totalPages\":1,\"totalRows\":2},\"data\":["
                + "{\"orgid\":\"o7\",\"oname\":\"广告机构\"},{\"orgid\":\"o8\",\"oname\":\"推销中心\"}]}");

        // As the Mine page's "活动屏蔽" entry opens it.
        ShieldActivity activity = Robolectric.buildActivity(ShieldActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShieldActivity.class)).setup().get();
        AppBackend.layOut(activity.getWindow().getDecorView());
        // getRefreshableView reaches the ListView inside the AutoLoadDataListView.
        ListView list = ((AutoLoadDataListView) activity.findViewById(R.id.auto_shiel_mec)).getRefreshableView();
        AppBackend.waitFor(() -> rows(list).getCount() == 2);
        // The list is requested 50 rows at a time, the pageSize the answer's pager also states.
        assertEquals("50", backend.fieldsOf("appfindUserUnlikeOrgList").get("pageSize"));

        View first = AppBackend.listRow(list, 0);
        assertEquals("广告机构", ((TextView) first.findViewById(R.id.tv_relation)).getText().toString());
        TestScreens.click(first.findViewById(R.id.tv_remove_shield));

        Map<String, String> fields = backend.fieldsOf("appCancelUserUnlikeId");
        // nid is the clicked row's orgid, o7.
        assertEquals("o7", fields.get("nid"));
        assertEquals("00", fields.get("flg"));
        assertEquals("auth-1", fields.get("authId"));
        AppBackend.waitFor(() -> "解除屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first entry of orguserroleKey is o7's. Its flg must become 00, so the stored user
        // agrees with the lifted block.
        AppBackend.waitFor(() -> "00".equals(UserRepository.getInstance().getUserBean().getOrguserroleKey().get(0).flg));
    }
}
