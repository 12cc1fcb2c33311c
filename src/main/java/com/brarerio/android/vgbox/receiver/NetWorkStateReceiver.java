/*
 * Reacts to connectivity broadcasts. Wi-Fi radio state changes are only logged. On devices below
 * API 21 the receiver reads Wi-Fi and mobile `NetworkInfo` and posts a `WifiEvent` on the default
 * `EventBus`: code 0 when Wi-Fi is connected and 1 otherwise. On API 21 and later, the first other
 * broadcast registers a `ConnectivityManager` callback. That callback posts `WifiEvent(1)` and
 * shows a toast only when a lost network leaves no active connection. `networkFlg` tracks the last
 * known availability: loss paths clear it and `networkAvaliable` sets it again.
 */
package com.brarerio.android.vgbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.event.WifiEvent;
import com.brarerio.android.vgbox.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private String TAG = NetWorkStateReceiver.class.getSimpleName();
    /**
     * True while the network was last seen as available; it starts true, is cleared on the loss
     * paths and is set again by `networkAvaliable`.
     */
    private boolean networkFlg = true;
    /**
     * Ensures the network callback is registered at most once per receiver instance. Once it is
     * true, later broadcasts on API 21+ do nothing else.
     */
    private boolean networkCallbackRegistered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Debug.log(TAG, "网络状态发生变化");
        final String action = intent.getAction();
        // Wi-Fi radio state changes are only logged; no event is posted and `networkFlg` is not
        // touched.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra falls back to 0, which equals `WIFI_STATE_DISABLING`, so it is
            // logged as disabling; `WIFI_STATE_UNKNOWN` matches no case and logs nothing.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    Debug.log(TAG, "wifi 已停止");
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    Debug.log(TAG, "wifi " + "正在停止0");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Debug.log(TAG, "wifi 已开启");
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    Debug.log(TAG, "wifi " + "正在打开2");
                    break;
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            //wifi连接状态
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            //移动网络连接状态
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The four branches cover every combination of Wi-Fi and mobile state, with a null
            // mobile info counted as disconnected. The event code depends only on Wi-Fi: 0 when it
            // is connected, 1 otherwise, even if mobile data is up.
            if (networkInfo.isConnected() && mobile != null && mobile.isConnected()) {
                Debug.log(TAG, "WIFI已连接,移动数据已连接");
                networkAvaliable();
                EventBus.getDefault().post(new WifiEvent(0));
            } else if (networkInfo.isConnected() && (mobile == null || !mobile.isConnected())) {
                //这做wifi连接的处理
                Debug.log(TAG, "WIFI已连接,移动数据已断开");
                EventBus.getDefault().post(new WifiEvent(0));
                networkAvaliable();
            } else if (!networkInfo.isConnected() && mobile != null && mobile.isConnected()) {
                //这做移动网络连接的处理
                Debug.log(TAG, "WIFI已断开,移动数据已连接");
                EventBus.getDefault().post(new WifiEvent(1));
                networkAvaliable();
            } else {
                /**
                 做网络不可用的处理
                 */
                Debug.log(TAG, "WIFI已断开,移动数据已断开");
                // Reached only when both Wi-Fi and mobile are down; this is the only pre-Lollipop
                // branch that clears `networkFlg` and shows the toast.
                EventBus.getDefault().post(new WifiEvent(1));
                ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                networkFlg = false;
            }
        } else {
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connManager.getActiveNetworkInfo();
            // The flag is set before registering, so a second broadcast arriving later skips this
            // block.
            if (connManager != null && !networkCallbackRegistered) {
                networkCallbackRegistered = true;
                NetworkRequest request = new NetworkRequest.Builder().build();
                connManager.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        Debug.log(TAG, "onAvailable: 网络已连接");
                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                        Debug.log(TAG, "onLost: 网络已断开");
                        // `onLost` fires for each network separately. For example, if Wi-Fi drops
                        // while mobile data stays active, it returns here without an event or
                        // toast.
                        NetworkInfo active = connManager.getActiveNetworkInfo();
                        if (active != null && active.isConnected()) {
                            return;
                        }
                        EventBus.getDefault().post(new WifiEvent(1));
                        networkFlg = false;
                        ToastUtil.toastCenter(context, "当前网络不可用，请检查网络设置");
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                        super.onCapabilitiesChanged(network, networkCapabilities);
                        // Only networks reporting the INTERNET capability mark availability; the
                        // transport type is just logged, and this path posts no `WifiEvent`.
                        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            // 网络可用的处理
                            networkAvaliable();

                            //判断网络类型是否为wifi
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                Debug.log(TAG, "onCapabilitiesChanged: 网络类型为wifi");
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                Debug.log(TAG, "onCapabilitiesChanged: 蜂窝网络");
                            } else {
                                Debug.log(TAG, "onCapabilitiesChanged: 其他网络");
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * 网络可用时的处理逻辑
     */
    private void networkAvaliable() {
        // Called from every connected branch on both API paths.
        networkFlg = true;

    }
}
