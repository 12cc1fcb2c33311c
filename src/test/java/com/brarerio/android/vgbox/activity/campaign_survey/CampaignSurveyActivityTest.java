package com.brarerio.android.vgbox.activity.campaign_survey;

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

/** The campaign survey shows the org's manager who signed up for a campaign. */
@RunWith(RobolectricTestRunner.class)
public class CampaignSurveyActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsManager() {
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"m1\",\"roleid\":\"05\",\"ridchildren\":\"09\","
                + "\"uname\":\"张老板\"},\"orgmap\":{\"orgid\":\"o2\",\"oname\":\"彩虹美术\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        UserRepository.getInstance().setAuthId("auth-1");
    }

    @Test
    public void listsTheSignedUpUsers() throws Exception {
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

        Map<String, String> fields = backend.fieldsOf("appFindRegistrationlist");
        assertEquals("n5", fields.get("nid"));
        assertEquals("1", fields.get("pageNo"));
        View list = survey.findViewById(R.id.rv_sign_up_users_info);
        AppBackend.waitFor(() -> texts(list).contains("小明"));
        assertTrue(texts(list).contains("13700000000"));
        assertEquals("共1名用户", ((TextView) survey.findViewById(R.id.tv_sign_up_count)).getText().toString());
    }

    /** The texts of every TextView under a view, after laying it out. */
    private static List<String> texts(View root) {
        AppBackend.layOut(root);
        List<String> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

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
