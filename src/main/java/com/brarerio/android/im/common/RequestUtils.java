package com.brarerio.android.im.common;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The chat module's Retrofit client, on the server of the chat settings' "app_ip" (see IMClient),
 * built like the app's (com.common.android.applib.components.util.RequestUtils), with RxJava 2
 * answers for the module's api interfaces.
 */
public class RequestUtils {

    private static Retrofit retrofit;

    public static synchronized void init(String baseUrl) {
        retrofit = com.common.android.applib.components.util.RequestUtils.buildRetrofit(baseUrl).newBuilder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("RequestUtils.init has not been called");
        }
        return retrofit.create(service);
    }
}
