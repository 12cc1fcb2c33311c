/*
 * Tests the password login screen against a BackendStub started for each test. Its address is
 * written into UserConfig and the "Demo" preferences before ComponentIniter sets up the networking
 * components. A successful login is two requests in order. The first is appNewlogin with the
 * phone, the MD5 of the password and the role. The second is apploginAfterCount with the returned
 * authId, and its answer carries user JSON encrypted with AES under Constants.LOGIN_KEY. The
 * helpers open the screen as the code login screen does, fill and submit the form, and poll the
 * main looper until the asynchronous answer shows.
 */
package com.brarerio.android.vgbox.activity.register.passwordLogin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.EditText;

import com.common.android.applib.components.ComponentIniter;
import com.common.android.applib.components.preference.UserConfig;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.main.MainPageActivity;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.constant.NetConfig;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityTest {

    /**
     * A single UTF-8 charset is used for the plaintext, the key bytes and the digest input.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String PHONE = "13800000000";
    /**
     * The decrypted user data the second answer carries: an authId matching the first answer, a
     * user with role "01" and one organisation entry.
     */
    private static final String USER_JSON = "{\"authId\":\"auth-1\",\"loginname\":\"13800000000\",\"myname\":\"演示学员\","
            + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"演示学员\",\"phone\":\"13800000000\"},"
            + "\"orguserKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"uid\":\"u1\",\"rid\":\"r1\",\"tids\":\"\"}]}";

    /**
     * A fresh stub is made for each test and stopped in stopServer.
     */
    private BackendStub server;

    @Before
    public void startServer() throws Exception {
        server = new BackendStub();
        String base = server.start();
        Application app = RuntimeEnvironment.getApplication();
        UserConfig.getInstance().init(app);
        // The same base address is stored both in UserConfig and under app_ip in the "Demo"
        // preferences, so either one holds the stub's address.
        UserConfig.getInstance().put("app_ip", base);
        app.getSharedPreferences("Demo", Context.MODE_PRIVATE).edit().putString("app_ip", base).commit();
        new ComponentIniter().init(app, NetConfig.SERVER_URL);
        // The screen drops a tap that follows another within its fast-click interval (500 ms);
        // each test taps once, so the previous test's tap is let pass first.
        Thread.sleep(600);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the screen with the extras the code login screen passes (phone, student view). */
    private PasswordLoginActivity open() {
        Activity codeLogin = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordLoginActivity.start(codeLogin, PHONE, 1);
        Intent intent = shadowOf(codeLogin).getNextStartedActivity();
        return Robolectric.buildActivity(PasswordLoginActivity.class, intent).setup().get();
    }

    private void login(PasswordLoginActivity activity, String password) {
        assertEquals(PHONE, ((EditText) activity.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_terms_of_service)).setChecked(true);
        TestScreens.click(activity.findViewById(R.id.tv_login_btn));
    }

    /**
     * Polls up to 50 times. Each round advances the main looper by 100 ms of clock, then sleeps 50
     * ms of real time so the network thread can answer. At most that is 5 s of looper time and
     * about 2.5 s of real sleep. It returns silently either way, so the failure message comes from
     * the caller's next assertion.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Uses AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of the key string, and
     * encodes the result in Base64 with NO_WRAP so there are no line breaks. Cipher.init accepts
     * only 16-, 24- or 32-byte keys.
     */
    private static String encrypt(String json, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(json.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Formats the digest as 32 lowercase hex digits. Sign 1 keeps the BigInteger positive, and
     * %032x puts back leading zeros. For example, a digest that starts with byte 0x0a gives "0a…"
     * rather than "a…".
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void passwordLoginReachesTheMainPage() throws Exception {
        server.answer("static/appNewlogin", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"authId\":\"auth-1\"}");
        server.answer("static/apploginAfterCount", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":\""
                + encrypt(USER_JSON, Constants.LOGIN_KEY) + "\"}");
        PasswordLoginActivity activity = open();

        login(activity, "secret123");
        // A one-element array lets the lambda hand back the intent it took, because
        // getNextStartedActivity removes the intent from the queue.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertNotNull("no screen started after login", next[0]);
        assertEquals(MainPageActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // lastRequest gives the latest request seen on that path, with its form fields.
        BackendStub.Request first = server.lastRequest("static/appNewlogin");
        assertEquals(PHONE, first.fields.get("loginphone"));
        assertEquals(md5("secret123"), first.fields.get("password"));
        assertEquals("01", first.fields.get("loginRole"));
        BackendStub.Request second = server.lastRequest("static/apploginAfterCount");
        assertEquals("auth-1", second.fields.get("authId"));
        assertEquals(PHONE, second.fields.get("loginphone"));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStays() throws Exception {
        // Status "1" marks a failure. The toast the screen shows differs from the errmsg the
        // server sends.
        server.answer("static/appNewlogin", "{\"status\":\"1\",\"errmsg\":\"密码不正确\"}");
        PasswordLoginActivity activity = open();

        login(activity, "wrong123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("密码不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No second request follows a failed first one.
        assertNull(server.lastRequest("static/apploginAfterCount"));
    }

    @Test
    public void successWithoutUserDataEndsTheLoginWithAMessage() throws Exception {
        server.answer("static/appNewlogin", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"authId\":\"auth-1\"}");
        // A success whose data is null. The login must stop with a message, start no screen and
        // not finish.
        server.answer("static/apploginAfterCount", "{\"status\":\"0\",\"msg\":\"成功\",\"errmsg\":\"\",\"data\":null}");
        PasswordLoginActivity activity = open();

        login(activity, "secret123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户信息获取失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
