package com.common.android.applib.components.util;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends each request to the server of the setting "app_ip": the scheme, host and port of the
 * request's address are replaced by the server's, and its path and query are kept. So an address
 * written in the code (an upload host, the video service, a download) reaches the configured
 * server too. A client built on its own server address (see RequestUtils.buildRetrofit) uses that
 * one; the others use the app's, which RequestUtils.init sets.
 */
public class ServerAddressInterceptor implements Interceptor {

    private static volatile HttpUrl appServer;

    private final HttpUrl server;

    /**
     * Sends to the app's server.
     */
    public ServerAddressInterceptor() {
        this.server = null;
    }

    /**
     * Sends to the server of baseUrl.
     */
    public ServerAddressInterceptor(String baseUrl) {
        this.server = HttpUrl.parse(baseUrl);
    }

    static void setAppServer(String baseUrl) {
        appServer = HttpUrl.parse(baseUrl);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = server != null ? server : appServer;
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
