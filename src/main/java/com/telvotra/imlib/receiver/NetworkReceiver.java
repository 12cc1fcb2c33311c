/*
 * Reacts to connectivity broadcasts by reconnecting the chat client when the network is up, a user
 * id is stored and the client is not already connected.
 */
package com.telvotra.imlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvotra.imlib.IMClient;
import com.telvotra.imlib.utils.IMPreferenceManager;
import com.telvotra.imlib.utils.Logger;
import com.telvotra.imlib.utils.NetworkUtils;

/**
 * 网络状态变化接收，网络恢复时重连
 */
public class NetworkReceiver extends BroadcastReceiver {
    public static final String TAG = "NetworkReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isAlive = NetworkUtils.isNetworkConnected(context);
        Logger.d(TAG, "network avaliable: " + isAlive);

        // All three conditions must hold, so a broadcast while already connected or logged out
        // does nothing.
        if (isAlive && IMPreferenceManager.getInstance().isUserLogined()
                && !IMClient.getInstance().chatClient().isConnected()) {
            IMClient.getInstance().chatClient().reConnectIfLogined();
        }
    }
}
