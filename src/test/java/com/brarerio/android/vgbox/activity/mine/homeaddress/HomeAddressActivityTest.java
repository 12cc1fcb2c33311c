/*
 * One test for the home address screen. It shows the stored gps as latitude and longitude and
 * opens a map picker with homeFlg set. When the picked place comes back, it updates the label,
 * sends appUserUpdate with the address and gps, and stores the new gps in the repository.
 */
package com.brarerio.android.vgbox.activity.mine.homeaddress;

import android.content.Intent;
import android.widget.TextView;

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

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeAddressActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void savesTheLocationPickedOnTheMap() throws Exception {
        // gps is stored as "longitude,latitude".
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},"
                + "\"userzone\":{\"gps\":\"116.4,39.9\"}}", User.class));
        UserRepository.getInstance().setAuthId("auth-1");

        // As the Mine page's home address entry opens it.
        HomeAddressActivity activity = Robolectric.buildActivity(HomeAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAddressActivity.class)).setup().get();
        TextView address = activity.findViewById(R.id.tv_address);
        // The label puts latitude first, with two decimals: "116.4,39.9" becomes 39.90°N,116.40°E.
        assertEquals("39.90°N,116.40°E", address.getText().toString());

        // Clicking the address row starts the map activity whose intent is read next.
        TestScreens.click(activity.findViewById(R.id.rl_address));
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(true, map.getBooleanExtra("homeFlg", false));
        // Hands the picked address and gps back as the map screen's result, matched to the started
        // intent.
        shadowOf(activity).receiveResult(map, 66,
                new Intent().putExtra("address", "北京市丰台区").putExtra("gps", "116.287149,39.858427"));

        // 39.858427 shows as 39.85 and 116.287149 as 116.28, so the digits are cut, not rounded;
        // rounding would give 39.86 and 116.29.
        assertEquals("39.85°N,116.28°E", address.getText().toString());
        Map<String, String> fields = backend.fieldsOf("appUserUpdate");
        assertEquals("北京市丰台区", fields.get("address"));
        assertEquals("116.287149,39.858427", fields.get("gps"));
        assertEquals("auth-1", fields.get("authId"));
        // The repository copy changes only once the update response is handled, hence the wait.
        AppBackend.waitFor(() -> "116.287149,39.858427".equals(UserRepository.getInstance().getUserBean().getUserzone().getGps()));
    }
}
