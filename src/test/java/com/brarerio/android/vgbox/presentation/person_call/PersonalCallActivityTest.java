/*
 * Fills in the org cheer screen and checks the picture rule. With a name and text entered but no
 * picture, commit is enabled, yet tapping it shows a toast asking for at least one picture and
 * sends nothing to the backend. A signed-in user and an auth id are stored in the shared
 * UserRepository before the screen is built from an intent carrying the org's ids and JSON.
 */
package com.brarerio.android.vgbox.presentation.person_call;

import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cheering an org on ("打call"), opened as the org's detail page opens it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCallActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void asksForAPictureBeforeSendingTheCall() {
        // UserRepository is a singleton, so the user and auth id set here remain for anything the
        // screen reads while it runs.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCallActivity.class)
                .putExtra("rbiid", "100234")
                .putExtra("orgid", "o1")
                .putExtra("key_org_jsondata", "{\"orgid\":\"o1\",\"oname\":\"彩虹画室\"}");
        PersonalCallActivity activity = Robolectric.buildActivity(PersonalCallActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_name)).setText("小明妈妈");
        ((EditText) activity.findViewById(R.id.et_content)).setText("老师教得真好");
        // Both name and description given: the commit button is on.
        assertTrue(activity.findViewById(R.id.tv_commit).isEnabled());

        // The button is enabled at this point, so this tap reaches the picture check, which must
        // show the toast and leave the org call path unrequested.
        TestScreens.click(activity.findViewById(R.id.tv_commit));
        assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("exempt/appOrganizationCall"));
    }
}
