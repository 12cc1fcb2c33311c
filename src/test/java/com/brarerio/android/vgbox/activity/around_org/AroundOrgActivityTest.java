package com.brarerio.android.vgbox.activity.around_org;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The orgs-around screen asks for the orgs near the stored position and lists them. */
@RunWith(RobolectricTestRunner.class)
public class AroundOrgActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logIn() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\"},"
                + "\"userzone\":{\"gps\":\"120.15,30.28\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
        // The same position is in the user's userzone and under the normal GPS key; the first test
        // expects it back as the request's "gps" field.
        PreferenceUtil.put(Constants.KEY_NORMAL_GPS_INFO, "120.15,30.28");
    }

    @Test
    public void listsTheOrgsAround() throws Exception {
        backend.answer("appAroundOrglist", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"data\":[{\"orgid\":\"o4\",\"oname\":\"星星舞蹈\",\"locationname\":\"拱墅区\",\"adconcnt\":3}]}");
        // As the map entry of the home page opens it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is built from the Intent that goToMap started on the plain activity, so it
        // runs with whatever that path puts in it.
        CommonUtil.goToMap(home);
        AroundOrgActivity around = Robolectric.buildActivity(AroundOrgActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals("120.15,30.28", backend.fieldsOf("appAroundOrglist").get("gps"));
        RecyclerView list = around.findViewById(R.id.rv);
        AppBackend.waitFor(() -> texts(list).contains("星星舞蹈"));
        // The answer's adconcnt of 3 must show as "3粉丝" in the row.
        assertTrue(texts(list).contains("3粉丝"));
        assertTrue(texts(list).contains("拱墅区"));
        assertEquals("周边机构", ((TextView) around.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anOrgWithoutAFanCountShowsNoNull() throws Exception {
        backend.answer("appAroundOrglist", "{\"status\":\"0\",\"msg\":\"成功\","
                + "\"data\":[{\"orgid\":\"o5\",\"oname\":\"月亮书法\",\"locationname\":\"西湖区\"}]}");
        AroundOrgActivity around = Robolectric.buildActivity(AroundOrgActivity.class).setup().get();

        RecyclerView list = around.findViewById(R.id.rv);
        AppBackend.waitFor(() -> texts(list).contains("月亮书法"));
        // The message prints every row text, so a failure shows what stood in place of the missing
        // count.
        assertFalse(texts(list).toString(), texts(list).contains("null粉丝"));
    }

    /** Loading more asks for the next page and lists its orgs under the first page's. */
    @Test
    public void loadingMoreAsksForTheNextPage() throws Exception {
        backend.answer("appAroundOrglist", "{\"status\":\"0\",\"pager\":{\"currentPage\":1,\"totalPages\":2},"
                + "\"data\":[{\"orgid\":\"o4\",\"oname\":\"星星舞蹈\"}]}");
        AroundOrgActivity around = Robolectric.buildActivity(AroundOrgActivity.class).setup().get();
        RecyclerView list = around.findViewById(R.id.rv);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The first load asks for page 1; the answer's pager (page 1 of 2) leaves a further page
        // to load.
        assertEquals("1", backend.fieldsOf("appAroundOrglist").get("pageNo"));

        // This answer replaces the first one for the same path, so only the load-more request gets
        // page 2.
        backend.answer("appAroundOrglist", "{\"status\":\"0\",\"pager\":{\"currentPage\":2,\"totalPages\":2},"
                + "\"data\":[{\"orgid\":\"o6\",\"oname\":\"太阳美术\"}]}");
        ((SmartRefreshLayout) around.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        // A count of 2 means the second page's org was added under the first, not put in its
        // place.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("2", backend.fieldsOf("appAroundOrglist").get("pageNo"));
        assertTrue(texts(list).contains("太阳美术"));
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    /**
     * Unlike StartApp's walk, this one reads hidden TextViews as well and takes no hints.
     */
    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
