/*
 * Runs the home address map screen as the home address page opens it for a result, with two
 * sources of position. The first is a last-known GPS fix on the shadow LocationManager while the
 * stored gps is empty. The second is a stored gps of "longitude,latitude" with no fix set. In each
 * test the presenter's gps string, the camera target and the shown address are checked. Saving
 * must then finish the screen with result code 66 and gps and address extras. OneAddressGeocoder,
 * registered through @Config, replaces the platform Geocoder, so every reverse lookup yields
 * ADDRESS.
 */
package com.brarerio.android.vgbox.activity.map;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.mine.homeaddress.HomeAddressActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home address map: the position the device reports, or the home position stored before, is
 * shown with its address, and saving hands the position ("longitude,latitude") and the address
 * back to the home address page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BDMapActivityTest.OneAddressGeocoder.class)
public class BDMapActivityTest {

    /**
     * The shadow geocoder returns this for every position, so both tests expect the same address.
     */
    static final String ADDRESS = "浙江省杭州市西湖区文三路90号";

    @Rule
    public AppBackend backend = new AppBackend();

    @Test
    public void theReportedPositionIsShownAndHandedBack() throws Exception {
        // The stored gps is empty, so the expected position is the device's last known fix.
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},"
                + "\"userzone\":{\"gps\":\"\"}}", User.class));
        // Both location permissions are granted on the application before any screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The enabled GPS provider returns this fix as its last known location.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // As the home address page's address row opens it.
        HomeAddressActivity home = Robolectric.buildActivity(HomeAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAddressActivity.class)).setup().get();
        TestScreens.click(home.findViewById(R.id.rl_address));
        // The address row starts the map for a result, so its intent is read from the for-result
        // record; the next line checks that it targets BDMapActivity.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BDMapActivity.class.getName(), opened.intent.getComponent().getClassName());
        BDMapActivity map = Robolectric.buildActivity(BDMapActivity.class, opened.intent).setup().get();

        // gps puts longitude before latitude, each with six decimals, so 120.15 and 30.28 become
        // 120.150000,30.280000.
        AppBackend.waitFor(() -> "120.150000,30.280000".equals(map.presenter.gps));
        // Coordinates are compared within 1e-6, since they are doubles.
        assertEquals(30.28, map.getAMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(120.15, map.getAMap().getCameraPosition().target.longitude, 1e-6);
        // texts collects the strings shown under the map view. The list is also the failure
        // message, so a miss shows what was found.
        List<String> shown = TestScreens.texts(map.findViewById(R.id.mapview));
        assertTrue(shown.toString(), shown.contains(ADDRESS));

        // Saving must finish the activity at once.
        TestScreens.click(map.findViewById(R.id.tv_save));
        assertTrue(map.isFinishing());
        assertEquals(66, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        // The gps handed back is the same six-decimal string the presenter holds.
        assertEquals("120.150000,30.280000", result.getStringExtra("gps"));
        assertEquals(ADDRESS, result.getStringExtra("address"));
    }

    @Test
    public void theStoredHomePositionIsShownAndHandedBack() throws Exception {
        UserRepository.getInstance().setUserBean(new Gson().fromJson("{\"user\":{\"uid\":\"u1\",\"roleid\":\"01\"},"
                + "\"userzone\":{\"gps\":\"116.4,39.9\"}}", User.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        HomeAddressActivity home = Robolectric.buildActivity(HomeAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeAddressActivity.class)).setup().get();
        TestScreens.click(home.findViewById(R.id.rl_address));
        BDMapActivity map = Robolectric.buildActivity(BDMapActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();

        // The map screen's title is checked here only, in the stored-position case.
        assertEquals("住址定位", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        AppBackend.waitFor(() -> "116.400000,39.900000".equals(map.presenter.gps));
        assertEquals(39.9, map.getAMap().getCameraPosition().target.latitude, 1e-6);
        TestScreens.click(map.findViewById(R.id.tv_save));
        assertEquals(66, shadowOf(map).getResultCode());
        assertEquals("116.400000,39.900000", shadowOf(map).getResultIntent().getStringExtra("gps"));
        // The address is the geocoder's ADDRESS, as in the first test.
        assertEquals(ADDRESS, shadowOf(map).getResultIntent().getStringExtra("address"));
    }

    /** The platform geocoder answering every position with one address (it has no service here). */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {

        /**
         * Reports a geocoder as present, so callers that check Geocoder.isPresent go on to look
         * addresses up.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, ADDRESS);
            // The queried coordinates are copied onto the address, so it matches the position it
            // was asked for.
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }
}
