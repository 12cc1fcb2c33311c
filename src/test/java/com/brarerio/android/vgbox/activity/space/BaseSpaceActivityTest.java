/*
 * Drives two user-space screens through Robolectric against a scripted backend rule. The @Before
 * logs a parent in through the UserRepository singleton, and each request is expected to carry
 * that user's authId. The first test follows Go2SpaceUtil's launch through the zone request and
 * the started BaseSpaceActivity to a praise tap. The second opens a teacher's remark list
 * directly. Each reply is registered with answer before the screen that sends its request is
 * built, and fieldsOf reads back the fields that were sent.
 */
package com.brarerio.android.vgbox.activity.space;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.space.TeacherSpaceInformationFragment.SpaceStudentRemarkActivity;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The space job: a user's space opens from the community list's head tap, shows the user and sends a praise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseSpaceActivityTest {

    /**
     * The rule gives each test its own backend, so answers registered in one test don't reach
     * another.
     */
    @Rule
    public AppBackend backend = new AppBackend();

    @Before
    public void logInAsParent() {
        // Gson maps the nested user and userzone objects onto the User bean, and fields left out
        // of the JSON stay null.
        User user = new Gson().fromJson("{\"user\":{\"uid\":\"p1\",\"roleid\":\"01\",\"uname\":\"小明妈妈\","
                + "\"phone\":\"13800000000\"},\"userzone\":{\"gps\":\"120.15,30.28\"}}", User.class);
        UserRepository.getInstance().setUserBean(user);
        // Every request in this class is expected to carry this authId, as the authId assertions
        // check.
        UserRepository.getInstance().setAuthId("auth-1");
        // Picasso.get() reads the context its provider gets at start on a device; Robolectric starts no providers.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void showsTheVisitedSpaceAndPraisesIt() throws Exception {
        // Registered before the launch, because goToSapce sends appFindUserZone straight away.
        // pracnt "5" is the count that the praise below is expected to raise to "6".
        backend.answer("appFindUserZone", "{\"status\":\"0\",\"msg\":\"成功\",\"flag\":\"01\",\"praisestate\":\"01\","
                + "\"zoneList\":{\"inflg\":\"00\",\"zoneInfo\":{\"uname\":\"李小红\",\"intro\":\"爱画画\",\"region\":\"杭州\","
                + "\"age\":\"8\",\"sex\":\"02\",\"pracnt\":\"5\"}},\"relationmap\":{\"sname\":\"同学\"}}");
        // As the community list opens the space of a share's author.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The uid and type passed here are the ones the zone request must carry below.
        Go2SpaceUtil.goToSapce(caller, "u7", "01", "", "");

        Map<String, String> fields = backend.fieldsOf("appFindUserZone");
        assertEquals("u7", fields.get("uid"));
        assertEquals("01", fields.get("type"));
        assertEquals("auth-1", fields.get("authId"));
        // The space activity starts only once the zone reply is handled, so the test polls for it
        // instead of reading it at once.
        AppBackend.waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(BaseSpaceActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so whatever the launch put in the extras reaches the
        // space screen.
        BaseSpaceActivity space = Robolectric.buildActivity(BaseSpaceActivity.class, next).setup().get();
        // The name row joins zoneInfo.uname with relationmap.sname in parentheses.
        assertEquals("李小红(同学)", ((TextView) space.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("爱画画", ((TextView) space.findViewById(R.id.tv_intro)).getText().toString());
        assertEquals("杭州", ((TextView) space.findViewById(R.id.tv_address)).getText().toString());
        // Setting up the space screen also requests the visited user's shares.
        assertEquals("u7", backend.fieldsOf("appFindUserShare").get("uid"));

        TestScreens.click(space.findViewById(R.id.prise_layout));
        // The tap posts its work to the main looper, and idling the looper lets the praise count
        // update before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The 5 from pracnt plus this one praise gives 6.
        assertEquals("6", ((TextView) space.findViewById(R.id.tv_prise)).getText().toString());
        Map<String, String> praise = backend.fieldsOf("appUserPraise");
        assertEquals("u7", praise.get("toid"));
        assertEquals("u7", praise.get("touid"));
        // ptype "05" and praiseflg "00" are the values the praise request is expected to carry for
        // a user's space.
        assertEquals("05", praise.get("ptype"));
        assertEquals("00", praise.get("praiseflg"));
    }

    @Test
    public void aTeacherWithoutRemarksShowsTheEmptyRemarkList() throws Exception {
        // As the teacher space's "all remarks" row opens it; the stand-in answers data null.
        SpaceStudentRemarkActivity remarks = Robolectric.buildActivity(SpaceStudentRemarkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpaceStudentRemarkActivity.class)
                        .putExtra("orgid", "o1").putExtra("tid", "t1")).setup().get();

        // The tid extra is the teacher id sent with the remark request.
        assertEquals("t1", backend.fieldsOf("appFindRemarkList").get("tid"));
        View empty = remarks.findViewById(R.id.ll_empty_view);
        // The empty view may only appear after setup returns, once the reply is handled, so it is
        // polled.
        AppBackend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
