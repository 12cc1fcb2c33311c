package com.brarerio.android.im.common;

import retrofit2.Retrofit;

/**
 * The chat module's Retrofit client, on the server of the chat settings' "app_ip" (see IMClient),
 * built like the app's (com.common.android.applib.components.util.RequestUtils).
 */
public class RequestUtils {

    private static Retrofit retrofit;

    public static synchronized void init(String baseUrl) {
        retrofit = com.common.android.applib.components.util.RequestUtils.buildRetrofit(baseUrl);
    }

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("RequestUtils.init has not been called");
        }
        return retrofit.create(service);
    }
}
