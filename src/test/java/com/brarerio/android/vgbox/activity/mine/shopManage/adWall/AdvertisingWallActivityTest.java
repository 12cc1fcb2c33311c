/*
 * One test in which the org's ad wall already holds an uploaded picture URL. Saving must send the
 * org update with that URL, finish the page and never call the file-upload endpoint.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.adWall;

import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingWallActivityTest {

    /**
     * The rule records the update request and the request log that the final check searches.
     */
    @Rule public AppBackend backend = new AppBackend();

    /** Saving a wall whose pictures are all uploaded already still sends it and closes the page. */
    @Test
    public void savingUploadedPicturesSendsTheWall() throws Exception {
        // advertisingwall is the full picture, advertisingwallsurl the small one, and walldescribe
        // is a JSON array string holding one caption.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"05\",\"ridchildren\":\"09\"},"
                + "\"orgmap\":{\"orgid\":\"o1\",\"oname\":\"演示机构\",\"advertisingwall\":\"http://img.example/w1.jpg\","
                + "\"advertisingwallsurl\":\"http://img.example/w1_s.jpg\",\"walldescribe\":\"[\\\"门头\\\"]\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");

        AdvertisingWallActivity activity = Robolectric.buildActivity(AdvertisingWallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvertisingWallActivity.class)).setup().get();
        // The page is saved without adding or changing any picture.
        TestScreens.click(activity.findViewById(R.id.tv_save));
        // The stored URL is sent unchanged as advertisingwall.
        assertEquals("http://img.example/w1.jpg", backend.fieldsOf("appUpdateOrganizationInfo").get("advertisingwall"));
        // The page closes only after the update answers, so the test polls.
        AppBackend.waitFor(activity::isFinishing);
        // lastRequest gives null for a path that was never asked, so no upload took place.
        assertTrue(backend.server.lastRequest("static/uploadFiles") == null);
    }
}
