package com.telvotra.imlib.utils;

import com.telvotra.imlib.callback.IMCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP requests of the chat library to its server. The body is read on OkHttp's thread; the
 * callback is told on the main thread (IMExecutor.post): the body of a successful answer, else
 * the failure.
 */
public class NetRequestUtils {

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * A GET of url with the params as its query.
     */
    public static void get(String url, Map<String, String> params, final IMCallback<String> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError(new IllegalArgumentException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                IMExecutor.getInstance().post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String body = response.body().string();
                        IMExecutor.getInstance().post(() -> callback.onSucceed(body));
                    } else {
                        RequestFailedException failure = new RequestFailedException(response.message(), response.code());
                        IMExecutor.getInstance().post(() -> callback.onError(failure));
                    }
                } catch (IOException e) {
                    IMExecutor.getInstance().post(() -> callback.onError(e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
