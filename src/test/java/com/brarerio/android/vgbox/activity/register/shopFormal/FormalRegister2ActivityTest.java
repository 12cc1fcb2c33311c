/*
 * Checks the second formal registration step's own validation. Every typed field is filled and the
 * bean has a location and a category, with only the area unset. Submitting then shows the
 * completion message and sends no code-check request. The bean reaches the screen in the "bean"
 * extra of the intent that builds it.
 */
package com.brarerio.android.vgbox.activity.register.shopFormal;

import android.content.Intent;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RegisterBean;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The second step of a formal shop registration: phone, code, shop, category, area and address. */
@RunWith(RobolectricTestRunner.class)
public class FormalRegister2ActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void withNoAreaChosenTheStepAsksForTheMissingInformation() throws Exception {
        // The bean as a later step hands it back: located and categorised, but no area chosen.
        RegisterBean bean = new RegisterBean();
        // GPS, category id and category name are set so that the area is the only gap. If one of
        // them were left unset, the same message could come from that field instead.
        bean.setGps("120.15,30.28");
        bean.setOtype("c1");
        bean.setOtypenames("美术");
        FormalRegister2Activity screen = Robolectric.buildActivity(FormalRegister2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), FormalRegister2Activity.class).putExtra("bean", bean)).setup().get();
        TestScreens.type(screen.findViewById(R.id.et_phone), "13800000000");
        TestScreens.type(screen.findViewById(R.id.et_code), "123456");
        TestScreens.type(screen.findViewById(R.id.et_shop_name), "小画家美术");
        TestScreens.type(screen.findViewById(R.id.et_address), "文三路1号");

        TestScreens.click(screen.findViewById(R.id.tv_commit));

        assertEquals("请完善所填信息", ShadowToast.getTextOfLatestToast());
        // No appCheckCheckcode request shows that the form is rejected before the typed SMS code
        // is sent to the server for checking.
        assertNull(backend.server.lastRequest("static/appCheckCheckcode"));
    }
}
