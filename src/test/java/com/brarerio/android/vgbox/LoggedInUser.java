package com.brarerio.android.vgbox;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brarerio.android.vgbox.activity.register.SelectLoginRoleActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.LoginVerificationCodeActivity;
import com.brarerio.android.vgbox.activity.register.passwordLogin.PasswordLoginActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.robolectric.Robolectric;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.robolectric.Shadows.shadowOf;

/**
 * A student that the stand-in serves, logged in the way a person does it: role selection, code
 * login, "password login", phone and password typed, terms ticked, login clicked.
 */
public final class LoggedInUser {

    public static final String PHONE = "13800000000";
    private static final String USER_JSON = "{\"authId\":\"auth-1\",\"loginname\":\"13800000000\",\"myname\":\"演示学员\","
            + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"演示学员\",\"phone\":\"13800000000\"},"
            + "\"orguserKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"uid\":\"u1\",\"rid\":\"r1\",\"tids\":\"\"}]}";

    private LoggedInUser() {
    }

    /** Has the stand-in answer the login (password or code) with this user, its family and its shop list. */
    public static void serve(AppBackend backend) throws Exception {
        backend.answer("static/appNewlogin", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"authId\":\"auth-1\"}");
        backend.answer("static/apploginAfterCount", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":\""
                + encrypt(USER_JSON, Constants.LOGIN_KEY) + "\"}");
        backend.answer("appFindFamilyList", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\","
                + "\"familyStdList\":[{\"uid\":\"u1\",\"name\":\"演示学员\",\"oname\":\"演示机构\"}]}");
        // the shop tab of the main page: no goods yet
        backend.answer("exempt/appNewFindNetworkMall", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":[],"
                + "\"pager\":{\"currentPage\":1,\"pageSize\":10,\"totalPages\":1,\"totalRows\":0}}");
    }

    /** Logs in through the app's screens and returns the Intent of the screen the login opens. */
    public static Intent logIn(AppBackend backend) throws Exception {
        serve(backend);

        SelectLoginRoleActivity roles = Robolectric.buildActivity(SelectLoginRoleActivity.class).setup().get();
        TestScreens.click(roles.findViewById(R.id.tv_normal));
        shadowOf(Looper.getMainLooper()).idle();
        LoginVerificationCodeActivity codeLogin = Robolectric.buildActivity(LoginVerificationCodeActivity.class,
                shadowOf(roles).getNextStartedActivity()).setup().get();
        ((EditText) codeLogin.findViewById(R.id.et_phone)).setText(PHONE);
        TestScreens.click(codeLogin.findViewById(R.id.tv_password_login));
        shadowOf(Looper.getMainLooper()).idle();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class,
                shadowOf(codeLogin).getNextStartedActivity()).setup().get();

        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        ((CheckBox) login.findViewById(R.id.cb_terms_of_service)).setChecked(true);
        TestScreens.click(login.findViewById(R.id.tv_login_btn));
        AppBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The user data as the server sends it: AES (ECB, PKCS5) with the app's login key, Base64. */
    private static String encrypt(String json, String key) throws Exception {
        Charset utf8 = Charset.forName("UTF-8");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(utf8), "AES"));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(utf8)), Base64.NO_WRAP);
    }
}
