/*
 * Drives the campaign survey screen under Robolectric against a canned backend and checks both the
 * request it sends and the sign-ups it lists. Each test first stores the canned reply for the
 * sign-up list endpoint, then builds the activity with the same five extras, then reads back the
 * sent fields and polls the rendered rows. The setup step logs in a manager before every test, so
 * the screen has a user and an auth id. The second test changes the canned reply between pull-ups
 * to show how paging recovers from a failed page.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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

/** The campaign survey shows the org's manager who signed up for a campaign. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSurveyActivityTest {

    /**
     * Canned replies go in through answer() and the fields of each call come back through
     * fieldsOf(), keyed by endpoint name, so every test sets its reply before building the screen.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsManager() {
        // The user's orgid o2 is the same as the arg_org_id extra the tests pass, so screen and
        // login agree on the organisation.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"m1\",\"roleid\":\"05\",\"ridchildren\":\"09\","
                + "\"uname\":\"张老板\"},\"orgmap\":{\"orgid\":\"o2\",\"oname\":\"彩虹美术\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheSignedUpUsers() throws Exception {
        // One page holding one sign-up, so the list should end up with a single row carrying this
        // name and phone.
        backend.answer("appFindRegistrationlist", "{\"status\":\"0\",\"msg\":\"成功\",\"rNumber\":\"1\","
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":1},"
                + "\"data\":[{\"arid\":\"a1\",\"name\":\"小明\",\"sex\":\"01\",\"age\":8,\"phone\":\"13700000000\"}]}");
        // As the campaign detail page's survey entry opens it.
        CampaignSurveyActivity survey = Robolectric.buildActivity(CampaignSurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CampaignSurveyActivity.class)
                        .putExtra("sign_up_count", 1)
                        .putExtra("arg_nid", "n5")
                        .putExtra("cam_title", "春季写生")
                        .putExtra("arg_cam_or_course_flag", "01")
                        .putExtra("arg_org_id", "o2")).setup().get();

        // Read after setup() returns, so the first list request has already gone out with the nid
        // extra and page 1.
        Map<String, String> fields = backend.fieldsOf("appFindRegistrationlist");
        assertEquals("n5", fields.get("nid"));
        assertEquals("1", fields.get("pageNo"));
        View list = survey.findViewById(R.id.rv_sign_up_users_info);
        // The reply lands after setup, so the check polls; texts() lays the list out again on each
        // poll so newly bound rows are counted.
        AppBackend.waitFor(() -> texts(list).contains("小明"));
        assertTrue(texts(list).contains("13700000000"));
        assertEquals("共1名用户", ((TextView) survey.findViewById(R.id.tv_sign_up_count)).getText().toString());
    }

    /** A page of sign-ups that failed to load is asked for again when the user pulls up once more. */
    @Test
    public void aFailedPageOfSignUpsIsLoadedAgainOnTheNextPullUp() throws Exception {
        // Page 1 of 3 with ten rows, so there is more to load after it.
        backend.answer("appFindRegistrationlist", signUps(1, 3));
        CampaignSurveyActivity survey = Robolectric.buildActivity(CampaignSurveyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CampaignSurveyActivity.class)
                        .putExtra("sign_up_count", 30)
                        .putExtra("arg_nid", "n5")
                        .putExtra("cam_title", "春季写生")
                        .putExtra("arg_cam_or_course_flag", "01")
                        .putExtra("arg_org_id", "o2")).setup().get();
        RecyclerView list = survey.findViewById(R.id.rv_sign_up_users_info);
        SmartRefreshLayout refresh = survey.findViewById(R.id.refreshLayout);
        // Ten is the page size, meaning only the first page has been bound.
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The next request gets an empty body, which the test uses to make page 2 fail.
        backend.answer("appFindRegistrationlist", "");
        pullUpAtTheEnd(list, refresh);
        // The layout is back in the None state once the failed load attempt has finished, so the
        // request fields can be read.
        AppBackend.waitFor(() -> refresh.getState() == RefreshState.None);
        // The failed request still asked for page 2.
        assertEquals("2", backend.fieldsOf("appFindRegistrationlist").get("pageNo"));

        // Page 2 now answers normally, giving ids a2-1 to a2-10.
        backend.answer("appFindRegistrationlist", signUps(2, 3));
        pullUpAtTheEnd(list, refresh);
        AppBackend.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Twenty rows and pageNo 2 again show the failure did not advance the page counter;
        // otherwise this pull would ask for page 3.
        assertEquals("2", backend.fieldsOf("appFindRegistrationlist").get("pageNo"));
    }

    /** Page pageNo of totalPages of the sign-up list, ten users named 小明 + pageNo-n. */
    private static String signUps(int pageNo, int totalPages) {
        // Example: signUps(2, 3) builds ten rows with arid a2-1 to a2-10 and names 小明2-1 to
        // 小明2-10, and the reply says currentPage 2 of totalPages 3.
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // The comma goes only before rows 2 to 10, so the array has no leading comma.
            data.append(i > 1 ? "," : "").append("{\"arid\":\"a").append(pageNo).append('-').append(i)
                    .append("\",\"name\":\"小明").append(pageNo).append('-').append(i)
                    .append("\",\"sex\":\"01\",\"age\":8,\"phone\":\"13700000000\"}");
        }
        // rNumber and totalRows are fixed at 30 whatever totalPages is, and pageSize is 10 to
        // match the ten rows.
        return "{\"status\":\"0\",\"msg\":\"成功\",\"rNumber\":\"30\",\"pager\":{\"currentPage\":" + pageNo
                + ",\"pageSize\":10,\"totalPages\":" + totalPages + ",\"totalRows\":30},\"data\":[" + data + "]}";
    }

    /** Scrolls the list to its last row and pulls up past it. */
    private static void pullUpAtTheEnd(RecyclerView list, View refresh) {
        // Bringing the last row onto the screen first means the pull-up starts from the list's
        // end, where loading more is triggered.
        AppBackend.row(list, list.getAdapter().getItemCount() - 1);
        TestScreens.pullUp(refresh);
        TestScreens.letGo(refresh);
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        // Laying out first makes the RecyclerView create views for its bound items; without it the
        // walk could find no rows.
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // Depth-first walk: a TextView, EditText included, is taken as a leaf and its children are
        // not searched, a ViewGroup is recursed in child order, and any other view adds nothing.
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
