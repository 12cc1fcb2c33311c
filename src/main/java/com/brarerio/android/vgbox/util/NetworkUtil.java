/*
 * Answers connectivity questions through the ConnectivityManager of the application context. It
 * also turns a failed request into a tip for the user: HTTP failures are mapped by status code,
 * and every other failure is passed to BaseCallBack.
 */
package com.brarerio.android.vgbox.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.base.BaseCallBack;

import retrofit2.HttpException;

/**
 * Network state, and the tip shown for a failed request.
 */
public class NetworkUtil {

    /**
     * HTTP errors get the same texts as the base subscribers give them; other failures the tips of
     * BaseCallBack.
     */
    public static String getNetworkErrorTip(Throwable e) {
        // Only codes 500, 502, 404 and 504 get fixed tips. Any other HTTP code, such as 403, shows
        // the exception's own message.
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            if (code == 500) {
                return "数据库异常，请稍后再试";
            } else if (code == 502 || code == 404) {
                return "服务器异常，请稍后再试";
            } else if (code == 504) {
                return "服务器暂无响应，请稍后再试";
            }
            return e.getMessage();
        }
        return BaseCallBack.getNetworkErrorTip(e);
    }

    public static boolean isNetworkConnected() {
        // Uses the application's context, so a caller needs none of its own.
        return isNetworkConnected(MyApplication.getContext());
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network gives null info and therefore false.
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A connected mobile network gives false here, while isNetworkConnected gives true for it.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
