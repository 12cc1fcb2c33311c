/*
 * Checks the org's punch-in rule screen, reached the way a user reaches it from the teacher
 * centre. The open helper puts a user in the repository and stubs both the centre's and the rule's
 * endpoints. It then clicks the centre's settings button and builds TeaPunchInRuleActivity from
 * the intent that click started. One test saves a rule with a gps place and checks every field
 * posted to appSetTeacherPunchRule and the result extra. The other saves a rule with no place and
 * checks that it is refused with a toast and that no request is sent. The AppBackend rule and the
 * UserRepository singleton are shared by the helper and the tests.
 */
package com.brarerio.android.vgbox.presentation.tea_center.punch_in_rlue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.presentation.tea_center.main.TeacherCenterActivity;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The org's punch-in rule: shown as stored, saved back, and refused while no way to punch in is set. */
@RunWith(RobolectricTestRunner.class)
public class TeaPunchInRuleActivityTest {

    /**
     * Answers each endpoint with the canned JSON given to answer and keeps the requests, which
     * fieldsOf and server.lastRequest read back.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** Opens the rule screen from the teacher centre's settings button, as a manager does. */
    private TeaPunchInRuleActivity open(String ruleData) throws Exception {
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Must be set before the centre is built, so the centre starts with a signed-in user.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\","
                + "\"ridchildren\":\"09\"},\"teacher\":{\"name\":\"张校长\"},\"orgmap\":{\"orgid\":\"o1\"}}", User.class));
        // An empty teacher list is enough here, because only the centre's settings button is used.
        backend.answer("appTeacherCenter", "{\"status\":\"0\",\"teInfo\":{\"uid\":\"u1\",\"name\":\"张校长\"},\"data\":[]}");
        // The caller's ruleData becomes the data object, and teapunch "01" sits beside it at the
        // top level; the save test expects that "01" to be posted back.
        backend.answer("appFindTeacherPunchRule", "{\"status\":\"0\",\"teapunch\":\"01\",\"data\":" + ruleData + "}");
        TeacherCenterActivity centre = Robolectric.buildActivity(TeacherCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherCenterActivity.class)).setup().get();
        // The centre does not start the rule screen itself under Robolectric.
        // getNextStartedActivity hands back the intent it asked for, extras included, and the rule
        // screen is built from that intent.
        TestScreens.click(centre.findViewById(R.id.iv_setting));
        Intent next = shadowOf(centre).getNextStartedActivity();
        TeaPunchInRuleActivity activity = Robolectric.buildActivity(TeaPunchInRuleActivity.class, next).setup().get();
        // The bottom save bar turning visible is taken as the sign that the rule has loaded.
        AppBackend.waitFor(() -> activity.findViewById(R.id.fl_bottom).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void savesTheStoredRuleBack() throws Exception {
        // punchgps is a JSON array stored as a string inside the rule, hence the doubly escaped
        // quotes. It holds one place with its gps and address.
        TeaPunchInRuleActivity activity = open("{\"id\":\"r1\",\"workshift\":\"09:00\",\"closingtime\":\"18:00\","
                + "\"gpsaccuracy\":\"300\",\"punchgps\":\"[{\\\"gps\\\":\\\"120.1,30.2\\\",\\\"address\\\":\\\"人民路1号\\\"}]\"}");
        // workshift and closingtime are joined with "~", and gpsaccuracy 300 is shown as "300米".
        assertEquals("09:00~18:00", ((TextView) activity.findViewById(R.id.tv_commuting_time)).getText().toString());
        assertEquals("300米", ((TextView) activity.findViewById(R.id.tv_accuracy)).getText().toString());

        // Saves with no edits, so every posted field should match what was loaded.
        TestScreens.click(activity.findViewById(R.id.fl_bottom));

        Map<String, String> fields = backend.fieldsOf("appSetTeacherPunchRule");
        assertEquals("01", fields.get("teapunch"));
        assertEquals("r1", fields.get("id"));
        assertEquals("09:00", fields.get("workshift"));
        assertEquals("18:00", fields.get("closingtime"));
        assertEquals("300", fields.get("gpsaccuracy"));
        assertTrue(fields.get("punchgps").contains("人民路1号"));
        // The screen finishes with arg_is_open true in its result intent.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("arg_is_open", false));
    }

    @Test
    public void punchingInWithNoPlaceOrWifiIsRefused() throws Exception {
        // The same rule with no punchgps and no wifi, so no way to punch in is set.
        TeaPunchInRuleActivity activity = open("{\"id\":\"r1\",\"workshift\":\"09:00\",\"closingtime\":\"18:00\","
                + "\"gpsaccuracy\":\"300\"}");

        TestScreens.click(activity.findViewById(R.id.fl_bottom));

        // The refusal shows only a toast; lastRequest returns null because no save was sent.
        assertEquals("请设置考勤方式", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.lastRequest("appSetTeacherPunchRule"));
        // Lets the click debouncer (a static of the view binder) take clicks again for the next test.
        ShadowLooper.idleMainLooper();
    }
}
