/*
 * Checks that the org management screen, opened with a plain intent for a stored user, fills its
 * tab counts from the appFindOrgCnt answer and sends the stored authId with that request. The
 * nearby list's answer has totalRows 12, equal to nbOrgCnt, so the nearby tab reads 12 whichever
 * of the two answers sets it last.
 */
package com.brarerio.android.vgbox.activity.manage.orgManage;

import android.content.Intent;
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

/** Org management as a manager sees it: the counts of own, nearby and fan orgs on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrgListActivityManagerTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheManagersOrgCountsOnTheTabs() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"07\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // Three of the four counts are checked: selfOrgCnt on the mine tab, nbOrgCnt on the nearby
        // tab and creditcnt on the concern tab. conOrgCnt, 7, is asserted on none of them.
        backend.answer("appFindOrgCnt", "{\"status\":\"0\",\"data\":{\"selfOrgCnt\":3,\"nbOrgCnt\":12,\"creditcnt\":5,\"conOrgCnt\":7}}");
        // The nearby tab's list posts its total to the same count.
        backend.answer("appfindOrganizationList", "{\"status\":\"0\",\"data\":[],"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":2,\"totalRows\":12}}");

        // As the home page's "机构师资" entry opens it.
        OrgListActivity activity = Robolectric.buildActivity(OrgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgListActivity.class)).setup().get();
        assertEquals("机构师资", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        TextView mine = activity.findViewById(R.id.tv_count_mine);
        // Only the mine count is awaited; the nearby and concern counts are asserted directly
        // after it.
        AppBackend.waitFor(() -> "3".equals(mine.getText().toString()));
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_count_nearby)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_count_concern)).getText().toString());
        // The request must carry the authId stored before the screen opened.
        assertEquals("auth-1", backend.fieldsOf("appFindOrgCnt").get("authId"));
    }
}
