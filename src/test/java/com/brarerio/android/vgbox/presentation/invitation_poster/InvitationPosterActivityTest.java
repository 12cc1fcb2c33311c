/*
 * Checks an org's invitation poster screen. It requests the org's start picture with the signed-in
 * user's orgid and authId and loads a web page for that org. When the edit row is tapped, it
 * passes the poster data, carrying the org label from the Intent, to EditPosterActivity.
 */
package com.brarerio.android.vgbox.presentation.invitation_poster;

import android.content.Intent;
import android.widget.FrameLayout;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StartPictureBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The org's invitation poster, opened as the shop management page's "邀请海报" entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationPosterActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void showsTheOrgsPosterAndHandsItsDataToTheEditor() throws Exception {
        // The orgmap's orgid o1 is expected both in the request and at the end of the page URL.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        // The answer's lname is empty, yet the editor receives 美术/书法 from the arg_org_label extra,
        // so the Intent's label is what fills it.
        backend.answer("appFindStartpictureAndMsgByOrgid", "{\"status\":\"0\",\"map\":{\"lname\":\"\"}}");

        InvitationPosterActivity activity = Robolectric.buildActivity(InvitationPosterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationPosterActivity.class)
                        .putExtra("arg_org_label", "美术/书法")).setup().get();

        Map<String, String> fields = backend.fieldsOf("appFindStartpictureAndMsgByOrgid");
        assertEquals("o1", fields.get("orgid"));
        assertEquals("auth-1", fields.get("authId"));
        // The web view here is com.tencent.smtt.sdk's WebView, child 0 of fl_webview; its URL is
        // set only after the answer arrives, hence the wait.
        final WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.fl_webview)).getChildAt(0);
        AppBackend.waitFor(() -> web.getUrl() != null);
        assertTrue(web.getUrl(), web.getUrl().endsWith("?orgid=o1&type=01"));

        TestScreens.click(activity.findViewById(R.id.rl_edit_poster));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPosterActivity.class.getName(), next.getComponent().getClassName());
        // The poster data travels as a Serializable StartPictureBean under the arg_edit_poster
        // extra.
        StartPictureBean poster = (StartPictureBean) next.getSerializableExtra("arg_edit_poster");
        assertEquals("美术/书法", poster.getMap().getLname());
    }
}
