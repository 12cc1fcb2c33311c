/*
 * Tests for the feedback screen, with an org manager signed in. Opening the screen fetches
 * appAddNewAdviseHome, whose adviseTotal fills the "我的建议" count, and the user's phone is
 * prefilled. Submitting sends appCreateNewAdvise with the content, phone, call-back choice, org
 * label and auth id. The second test checks that unticking call-back survives recreating the
 * activity.
 */
package com.brarerio.android.vgbox.activity.mine.feedback;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void sendsTheAdviceWithThePhoneAndOrg() throws Exception {
        // Role "05" with ridchildren "09" is the profile for which the org label "演示机构(机构管理员)" is
        // expected further down.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\",\"phone\":\"13900000001\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // adviseTotal 3 is expected to appear as "我的建议·3".
        backend.answer("appAddNewAdviseHome", "{\"status\":\"0\",\"isadmin\":\"00\",\"adviseTotal\":3,\"newAdviseCount\":1}");

        // As the Mine page's "意见反馈" entry opens it.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
        TextView myFeedback = activity.findViewById(R.id.tv_my_feedback);
        // The count appears only once the home response is handled, so it is polled for.
        AppBackend.waitFor(() -> "我的建议·3".equals(myFeedback.getText().toString()));
        assertEquals("13900000001", ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_input)).setText("  希望增加夜间模式 ");
        TestScreens.click(activity.findViewById(R.id.tv_commit));

        Map<String, String> fields = backend.fieldsOf("appCreateNewAdvise");
        assertEquals("希望增加夜间模式", fields.get("content"));
        assertEquals("13900000001", fields.get("phone"));
        // Without touching ck_select, the call-back choice is expected to be 是 with callflg "01".
        assertEquals("是", fields.get("callback"));
        assertEquals("01", fields.get("callflg"));
        // The org name is sent together with the role label in parentheses.
        assertEquals("演示机构(机构管理员)", fields.get("orgname"));
        assertEquals("auth-1", fields.get("authId"));
        // The toast is checked only after the screen finishes, once the submit response is
        // handled.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCallBackStaysChosenWhenTheScreenIsRecreated() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\",\"phone\":\"13900000001\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup();
        // One tap on ck_select switches the choice to no call-back.
        TestScreens.click(screen.get().findViewById(R.id.ck_select));

        // The phone turns, and the screen is made again with the box as it was.
        screen.recreate();
        // recreate replaces the activity, so the instance is fetched again; views from the old one
        // would be stale.
        FeedbackActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("希望增加夜间模式");
        TestScreens.click(activity.findViewById(R.id.tv_commit));

        Map<String, String> fields = backend.fieldsOf("appCreateNewAdvise");
        // 否 and "00" show that the unticked state was carried into the new instance.
        assertEquals("否", fields.get("callback"));
        assertEquals("00", fields.get("callflg"));
    }
}
