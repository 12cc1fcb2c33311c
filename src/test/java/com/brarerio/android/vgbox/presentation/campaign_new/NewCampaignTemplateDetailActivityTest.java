package com.brarerio.android.vgbox.presentation.campaign_new;

import android.content.Intent;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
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

/** A template campaign, opened as the home page's news list opens one, and its sign-up list entry. */
@RunWith(RobolectricTestRunner.class)
public class NewCampaignTemplateDetailActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheCampaignAndOpensItsSignUps() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        String person = "{\"name\":\"李小明\",\"phone\":\"13800001111\"}";
        backend.answer("appNewsDetails", "{\"status\":\"0\",\"dataBean\":{\"nid\":\"n42\",\"orgid\":\"o1\","
                + "\"title\":\"暑期美术体验课\",\"activityflg\":\"01\",\"evacnt\":2,\"newsOutline\":{\"studentnum\":4},"
                + "\"registrationInfo\":{\"activitynum\":4,\"registrationResume\":["
                + person + "," + person + "," + person + "," + person + "]}}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewCampaignTemplateDetailActivity.class)
                .putExtra("arg_normal_news_position", 0)
                .putExtra("arg_grouping_num", 0)
                .putExtra("arg_nid", "n42")
                .putExtra("arg_org_name", "彩虹画室");
        NewCampaignTemplateDetailActivity activity =
                Robolectric.buildActivity(NewCampaignTemplateDetailActivity.class, intent).setup().get();

        assertEquals("n42", backend.fieldsOf("appNewsDetails").get("nid"));
        final TextView title = activity.findViewById(R.id.tv_title);
        AppBackend.waitFor(() -> "暑期美术体验课".equals(title.getText().toString()));
        assertEquals("4人已报名", ((TextView) activity.findViewById(R.id.tv_sign_up_count)).getText().toString());

        TestScreens.click(activity.findViewById(R.id.rl_signed_user));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignedUserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("arg_activity_num", 0));
        assertEquals("n42", next.getStringExtra("arg_nid"));
        assertEquals("o1", next.getStringExtra("arg_org_id"));
    }
}
