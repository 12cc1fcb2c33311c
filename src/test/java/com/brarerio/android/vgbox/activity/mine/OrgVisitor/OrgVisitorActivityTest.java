/*
 * Opens the org visitor screen for a user whose orgmap names the org, against a stubbed
 * appfindOrgNvisitor answer listing two visitors. It checks the title, the total line, the first
 * page request, and each row's name, region and visited-org text.
 */
package com.brarerio.android.vgbox.activity.mine.OrgVisitor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class OrgVisitorActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsWhoVisitedTheOrgHomePage() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"remarklev\":4.5}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // total, 2, drives the 共2位访客 line. The second visitor has no comefrom or sharegexplain, so
        // its row is bound with those fields absent.
        backend.answer("appfindOrgNvisitor", "{\"status\":\"0\",\"total\":2,\"data\":["
                + "{\"uid\":\"v1\",\"name\":\"小明妈妈\",\"comefrom\":\"01\",\"lasttime\":\"2026-12-01 10:00:00\",\"sharegexplain\":\"北京市-丰台区\"},"
                + "{\"uid\":\"v2\",\"name\":\"张先生\",\"lasttime\":\"2026-12-02 10:00:00\"}]}");

        // As the org's Mine page "机构访客" entry opens it.
        OrgVisitorActivity activity = Robolectric.buildActivity(OrgVisitorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrgVisitorActivity.class)).setup().get();
        // Laying out the decor view early lets the title and total line be read from it.
        AppBackend.layOut(activity.getWindow().getDecorView());
        // The title is the stored org's oname, not anything in the answer.
        assertEquals("演示机构", text(activity.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = activity.findViewById(R.id.rv_visitors_home_page);
        // The adapter may still be null until data arrives, so it is checked before its count.
        AppBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("共2位访客", text(activity.getWindow().getDecorView(), R.id.tv_record_total));
        // The first request asks for page 1.
        assertEquals("1", backend.fieldsOf("appfindOrgNvisitor").get("pageNo"));

        AppBackend.layOut(list);
        assertEquals("小明妈妈", text(AppBackend.row(list, 0), R.id.tv_name));
        // sharegexplain 北京市-丰台区 is shown without its hyphen, as 北京市丰台区.
        assertEquals("北京市丰台区", text(AppBackend.row(list, 0), R.id.tv_region));
        // The answer's rows carry no org name, so 演示机构 comes from the stored user's org, after 访问.
        assertEquals("访问演示机构", text(AppBackend.row(list, 0), R.id.tv_agency_name));
        assertEquals("张先生", text(AppBackend.row(list, 1), R.id.tv_name));
    }
}
