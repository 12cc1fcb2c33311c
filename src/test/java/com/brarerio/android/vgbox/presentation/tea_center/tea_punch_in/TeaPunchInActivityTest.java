/*
 * Checks that a teacher can punch in on the rule's Wi-Fi while the phone has no location fix. The
 * shadows of ConnectivityManager and WifiManager report a connected Wi-Fi network whose SSID and
 * BSSID match the single entry in the rule's punchwifi. appTeacherPunchInfo is answered with that
 * rule and no records. The test waits for the punch card to show, presses punch, and expects a
 * confirmation dialog rather than the out-of-range toast.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.brarerio.android.vgbox.AppBackend;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.TestScreens;
import com.squareup.picasso.PicassoProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 老师中心 → 打卡. */
@RunWith(RobolectricTestRunner.class)
public class TeaPunchInActivityTest {

    @Rule public AppBackend backend = new AppBackend();

    @Test
    public void onTheRulesWifiWithNoLocationTheTeacherCanPunchIn() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TestScreens.signInOrgCreator();
        // The phone is on the school's Wi-Fi and has no location fix.
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi network, so the screen sees the phone on
        // Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // SSID and BSSID match the rule's entry. They are set on the WifiManager's connection
        // info, where the screen reads them.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("学校");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // punchwifi is a JSON array stored as a string. The rule has no punchgps, so Wi-Fi is the
        // only way to punch in.
        backend.answer("appTeacherPunchInfo", "{\"status\":\"0\",\"data\":{\"recordList\":[],\"rule\":{\"id\":\"r1\","
                + "\"punchwifi\":\"[{\\\"name\\\":\\\"学校\\\",\\\"BSSID\\\":\\\"aa:bb:cc:dd:ee:ff\\\"}]\"}}}");
        TeaPunchInActivity activity = Robolectric.buildActivity(TeaPunchInActivity.class,
                new Intent(app, TeaPunchInActivity.class)).setup().get();
        // The punch card turning visible is taken as the sign that the punch info has loaded.
        AppBackend.waitFor(() -> activity.findViewById(R.id.ll_punch_card).getVisibility() == View.VISIBLE);

        TestScreens.click(activity.findViewById(R.id.fl_punch));

        // The out-of-range toast is the refusal that a lack of location must not cause.
        assertNotEquals("您当前不在打卡有效范围内", ShadowToast.getTextOfLatestToast());
        assertNotNull("the punch-in is offered for confirmation", ShadowDialog.getLatestDialog());
    }
}
