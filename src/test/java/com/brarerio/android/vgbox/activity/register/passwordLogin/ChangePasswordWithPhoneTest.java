/*
 * Checks that changing the password with an SMS code reports a failure when the request cannot
 * reach the server, and that the same button can be used again afterwards. A signed-in user is put
 * into UserRepository before the screen is built. The three fields are filled through TestScreens,
 * and the server held by the AppBackend rule is stopped before the first tap.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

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
import org.robolectric.shadows.ShadowToast;

/** 设置/修改密码 with an SMS code, as the settings open it. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordWithPhoneTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void aFailedChangeSaysSoAndCanBeTriedAgain() throws Exception {
        // The user is stored before the activity is built, which is when the screen could first
        // read it. Only loginname and the nested user fields are given.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"loginname\":\"13800000000\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"演示学员\"}}", User.class));
        ChangePasswordWithPhone screen = Robolectric.buildActivity(ChangePasswordWithPhone.class).setup().get();
        TestScreens.type(screen.findViewById(R.id.et_verification_code), "123456");
        TestScreens.type(screen.findViewById(R.id.et_password_first), "newpass1");
        TestScreens.type(screen.findViewById(R.id.et_password_second), "newpass1");
        // No network: the request fails.
        backend.server.stop();

        TestScreens.click(screen.findViewById(R.id.tv_sure));
        AppBackend.waitFor(() -> "密码设置失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toast record makes the second wait prove that a new toast came from the
        // second tap. Without it, the first tap's toast would still be the latest and would
        // satisfy the wait.
        ShadowToast.reset();
        TestScreens.click(screen.findViewById(R.id.tv_sure));
        AppBackend.waitFor(() -> "密码设置失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
