/*
 * Checks that the referrer step refuses to submit when no source has been picked, even with the
 * name and phone typed. The toast, together with the absence of any appCheckRePeoplePhone request
 * on the rule's server, shows that the check runs locally before the phone check is sent.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The referrer step of a formal shop registration: source, name and phone of who recommended the app. */
@RunWith(RobolectricTestRunner.class)
public class FormalRegister1ActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void withNoSourcePickedTheStepSaysTheInformationIsMissing() throws Exception {
        FormalRegister1Activity screen = Robolectric.buildActivity(FormalRegister1Activity.class).setup().get();
        TestScreens.type(screen.findViewById(R.id.et_name), "王老师");
        TestScreens.type(screen.findViewById(R.id.et_phone_num), "13800000000");

        TestScreens.click(screen.findViewById(R.id.btn_submit));

        assertEquals("信息不能为空!", ShadowToast.getTextOfLatestToast());
        // A null from lastRequest means no request reached that path during this test.
        assertNull(backend.server.lastRequest("static/appCheckRePeoplePhone"));
    }
}
