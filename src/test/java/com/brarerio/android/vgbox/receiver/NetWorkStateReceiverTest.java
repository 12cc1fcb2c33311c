/*
 * Checks NetWorkStateReceiver as registered on the application for connectivity and Wi-Fi state
 * broadcasts. A connectivity broadcast makes the receiver register a network callback with
 * ConnectivityManager. The tests then call onLost on each registered callback and check both the
 * toast and the WifiEvents posted on the default EventBus. The test instance subscribes to the bus
 * itself, collecting states in wifiStates. It registers at the start of each test and unregisters
 * at the end.
 */
package com.brarerio.android.vgbox.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import com.brarerio.android.vgbox.event.WifiEvent;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main page's network receiver: a lost network is told to the user and to the wifi screens. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    /**
     * Holds the wifiState of each WifiEvent received, in arrival order.
     */
    private final List<Integer> wifiStates = new ArrayList<>();

    /**
     * Called by EventBus once the test has registered this instance, on the thread that posted the
     * event.
     */
    @Subscribe
    public void onEvent(WifiEvent event) {
        wifiStates.add(event.wifiState);
    }

    @Test
    public void aLostNetworkShowsTheTipAndPostsTheEvent() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        // registered as the main page registers it
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        app.registerReceiver(new NetWorkStateReceiver(), filter);

        // Broadcasts are delivered only when the main looper runs, so the looper is idled right
        // after.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // One broadcast leaves exactly one network callback registered.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        // no network is left
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Loses a network with id 1, and the looper is then idled so that anything posted to
            // the main thread runs.
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Losing the only network shows this toast and posts one WifiEvent with wifiState 1.
        assertEquals("当前网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, wifiStates.size());
        assertEquals(1, (int) wifiStates.get(0));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aLostWifiWhileMobileDataStaysShowsNoTipAndListensOnce() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        app.registerReceiver(new NetWorkStateReceiver(), filter);

        // Two broadcasts are still expected to leave a single callback, so the receiver must not
        // register again on a repeat broadcast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        // the wifi goes; the active network is still the connected mobile data
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();

        // With a connected network still active, no toast is shown and no WifiEvent is posted.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(0, wifiStates.size());
        EventBus.getDefault().unregister(this);
    }
}
