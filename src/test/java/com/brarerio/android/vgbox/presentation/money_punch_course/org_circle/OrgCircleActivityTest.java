package com.brarerio.android.vgbox.presentation.money_punch_course.org_circle;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrgCircleActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void showsTheOrgCountsOfAManager() throws Exception {
        TestScreens.signInOrgCreator();
        backend.answer("appFindOrgCnt", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"data\":{\"selfOrgCnt\":0,\"nbOrgCnt\":17,\"creditcnt\":4,\"conOrgCnt\":9,\"newOrgConCnt\":0}}");
        backend.answer("appfindOrganizationList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"startRow\":0,\"totalPages\":2,\"totalRows\":17},"
                + "\"data\":[]}");

        // As the home page's growth-record entry opens it (no extras).
        final OrgCircleActivity activity = Robolectric.buildActivity(OrgCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgCircleActivity.class)).setup().get();
        assertEquals("auth-1", backend.fieldsOf("appFindOrgCnt").get("authId"));
        backend.fieldsOf("appfindOrganizationList");
        final TextView nearby = activity.findViewById(R.id.tv_count_nearby);
        final TextView guarantee = activity.findViewById(R.id.tv_count_concern);
        AppBackend.waitFor(() -> "17".equals(nearby.getText().toString()) && "4".equals(guarantee.getText().toString()));

        assertEquals("在职·", ((TextView) activity.findViewById(R.id.tv_tab_mine)).getText().toString());
        // A manager's guarantee tab shows the credit count.
        assertEquals("担保·", ((TextView) activity.findViewById(R.id.tv_tab_concern)).getText().toString());
    }
}
