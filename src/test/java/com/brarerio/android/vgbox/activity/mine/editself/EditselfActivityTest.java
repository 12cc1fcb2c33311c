/*
 * Tests for the edit-self screen, opened the way the app opens it. A user is signed in,
 * SettingsActivity is built and its personal info row is clicked. EditselfActivity is then built
 * from the intent that click started, so it receives whatever extras settings puts in. The tests
 * check the prefilled fields, the fields sent to appUserUpdate, the prompt shown when name and sex
 * are missing, a user JSON without userzone, and that each tap on edit-more starts
 * TeacherDetailsActivity once.
 */
package com.brarerio.android.vgbox.activity.mine.editself;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.settings.SettingsActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.tea_center.detail.TeacherDetailsActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Editing oneself, opened from the settings screen's personal info row. */
@RunWith(RobolectricTestRunner.class)
public class EditselfActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    /**
     * Only usermsgflag varies between callers; the fixed profile has sex "02", the intro 爱画画 and
     * an empty email.
     */
    private EditselfActivity open(String usermsgflag) {
        return openAs("{\"loginname\":\"13812345678\","
                + "\"user\":{\"uid\":\"u1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\",\"sex\":\"02\",\"phone\":\"13812345678\","
                + "\"picurl\":\"http://img/me.jpg\",\"picsurl\":\"http://img/me_s.jpg\",\"intro\":\"爱画画\",\"email\":\"\",\"ustatus\":\"00\"},"
                + "\"userzone\":{\"usermsgflag\":\"" + usermsgflag + "\"}}");
    }

    /**
     * Shared by every test here, with the full user JSON chosen by the caller.
     */
    private EditselfActivity openAs(String userJson) {
        UserRepository.getInstance().setUserBean(new Gson().fromJson(userJson, User.class));
        UserRepository.getInstance().setAuthId("auth-1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        TestScreens.click(settings.findViewById(R.id.rl_info));
        // Running the main looper's queued work lets the click's effects, including the activity
        // start, happen before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent the settings screen started, which carries the
        // settings screen's extras into the built activity.
        return Robolectric.buildActivity(EditselfActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savesTheChangedNameAndIntro() throws Exception {
        // Flag "01" is the case in which the saved name is expected in the name field.
        EditselfActivity activity = open("01");
        EditText name = activity.findViewById(R.id.et_name);
        assertEquals("小明妈妈", name.getText().toString());
        // Sex code "02" is expected to show as 女.
        assertEquals("女", ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        // loginname and phone are the same number here, so this assertion does not tell which of
        // them tv_last_login shows.
        assertEquals("13812345678", ((TextView) activity.findViewById(R.id.tv_last_login)).getText().toString());

        name.setText("明明妈妈");
        ((EditText) activity.findViewById(R.id.et_signature)).setText("爱画画也爱唱歌");
        TestScreens.click(activity.findViewById(R.id.tv_save));
        // The save click's queued work must run before the request fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> fields = backend.fieldsOf("appUserUpdate");
        assertEquals("明明妈妈", fields.get("uname"));
        // Sex was not edited, yet it is still sent, with its loaded value "02".
        assertEquals("02", fields.get("sex"));
        assertEquals("爱画画也爱唱歌", fields.get("intro"));
        // usermsgflag is sent back with the value open() put in userzone.
        assertEquals("01", fields.get("usermsgflag"));
        assertEquals("01", fields.get("roleid"));
        // The screen is expected to close only after the update is handled; only then are the
        // toast and the repository's updated name checked.
        AppBackend.waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("明明妈妈", UserRepository.getInstance().getUserBean().getUser().getUname());
    }

    @Test
    public void withoutNameAndSexItAsksForThemAndSendsNothing() throws Exception {
        // With flag "00" the test expects an empty name field even though the JSON holds a uname.
        EditselfActivity activity = open("00");
        assertEquals("", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        TestScreens.click(activity.findViewById(R.id.tv_save));
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt is the most recent dialog shown; its text is read from tv_content.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您还未设置昵称/性别，赶快去设置您的昵称/性别吧~",
                ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(activity.isFinishing());
        // No appUserUpdate request was recorded, so the prompt stopped the save before anything
        // was sent.
        assertNull(backend.server.lastRequest("appUserUpdate"));
    }

    @Test
    public void opensForAUserWithoutUserzone() throws Exception {
        // This user has no userzone and no sex field; the screen must still open and fill
        // tv_last_login.
        EditselfActivity activity = openAs("{\"loginname\":\"13812345678\",\"user\":{\"uid\":\"u1\",\"roleid\":\"01\","
                + "\"uname\":\"小明妈妈\",\"phone\":\"13812345678\",\"picurl\":\"http://img/me.jpg\",\"picsurl\":\"http://img/me_s.jpg\"}}");
        assertEquals("13812345678", ((TextView) activity.findViewById(R.id.tv_last_login)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eachTapOnEditMoreOpensTheTeacherDetailsOnce() throws Exception {
        // Each tap on edit-more is expected to fetch teacher info before opening details.
        backend.answer("appfindMyTeacherInfo", "{\"status\":\"0\",\"teacherInfo\":{\"name\":\"王老师\"}}");
        // Role "03" together with orgmap, teacher and orguserKey is the profile for which
        // tv_edit_more is used.
        EditselfActivity activity = openAs("{\"loginname\":\"13812345678\",\"user\":{\"uid\":\"u1\",\"roleid\":\"03\","
                + "\"uname\":\"王老师\",\"phone\":\"13812345678\",\"picurl\":\"http://img/me.jpg\",\"picsurl\":\"http://img/me_s.jpg\"},"
                + "\"userzone\":{\"usermsgflag\":\"01\"},\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\"},\"teacher\":{\"name\":\"王老师\"},"
                + "\"orguserKey\":[{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"uid\":\"u1\",\"rid\":\"03\"}]}");
        for (int tap = 1; tap <= 2; tap++) {
            TestScreens.click(activity.findViewById(R.id.tv_edit_more));
            // The lambda below needs an effectively final copy of the loop counter.
            int taps = tap;
            // Waiting for exactly tap fetches checks that each tap made one request and no more.
            AppBackend.waitFor(() -> backend.server.requests().stream()
                    .filter(r -> r.path.equals("appfindMyTeacherInfo")).count() == taps);
            // A second tap within a second is let through as none.
            Thread.sleep(1100);
            // After the pause, running queued work lets the fetched result start the details
            // activity.
            shadowOf(Looper.getMainLooper()).idle();
        }
        int details = 0;
        // Every started intent is drained, including any other activity started along the way.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped so that getClassName is not called on null.
            if (started.getComponent() != null && TeacherDetailsActivity.class.getName().equals(started.getComponent().getClassName())) {
                details++;
            }
        }
        // Two taps are expected to give exactly two TeacherDetailsActivity starts.
        assertEquals(2, details);
    }
}
