package com.common.android.applib.components.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the app's Retrofit client on the server address given to init (the setting "app_ip",
 * see ComponentIniter) and makes the api interfaces from it. Every client built here sends its
 * requests to that server (ServerAddressInterceptor), also those to addresses written in the code.
 */
public class RequestUtils {

    private static Retrofit retrofit;
    private static OkHttpClient httpClient;

    public static synchronized void init(String baseUrl) {
        ServerAddressInterceptor.setAppServer(baseUrl);
        retrofit = buildRetrofit(baseUrl);
    }

    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("RequestUtils.init has not been called");
        }
        return retrofit.create(service);
    }

    /**
     * A Retrofit client on baseUrl whose requests all go to the server of baseUrl.
     */
    public static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(newClient(new ServerAddressInterceptor(baseUrl)))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The client for requests outside the api interfaces (uploads, video, downloads): its
     * requests go to the app's server.
     */
    public static synchronized OkHttpClient httpClient() {
        if (httpClient == null) {
            httpClient = newClient(new ServerAddressInterceptor());
        }
        return httpClient;
    }

    private static OkHttpClient newClient(ServerAddressInterceptor serverAddress) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(serverAddress)
                .addInterceptor(new LoggingInterceptor())
                .build();
    }
}
