/*
 * OkHttp interceptor that times each call and logs its URL, status, POST body, response text and
 * duration. It reads the whole response body into a string to log it, which consumes the original
 * body. It then returns a copy of the response whose body is rebuilt from that string, so callers
 * can still read it.
 */
package com.common.android.applib.components.util;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    String logTag = "requestInfo";

    /**
     * The URL and the response content go through Debug and so appear only when its flag is on.
     * The status, request parameters and duration go straight to Log.d every time.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.currentTimeMillis();
        // The timing brackets only the downstream call, so body reading and logging are not
        // counted.
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();

        ResponseBody responseBody = response.body();
        // A response without a body is returned untouched, and nothing is logged for it.
        if (responseBody == null) {
            return response;
        }
        MediaType mediaType = responseBody.contentType();
        // This reads the entire body into memory and closes the original, so the response must be
        // rebuilt before it is returned.
        String content = response.body().string();

        Debug.log(logTag, "请求地址 " + request.url().toString());
        Log.d(logTag, "请求状态:  " + response.code() + " : " + response.message());

        // Only POST requests have their bodies logged; they are serialized into a separate buffer,
        // which leaves the request itself untouched.
        if ("POST".equals(request.method())) {
            Buffer requestBuffer = new Buffer();
            try {
                request.body().writeTo(requestBuffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType mediaType1 = request.body().contentType();
                if (mediaType1 != null) {
                    // The charset comes from the request content type, or UTF-8 when the type
                    // names none.
                    charset = mediaType1.charset(Util.UTF_8);
                }

                String param = requestBuffer.readString(charset);
                Log.d(logTag, "请求参数:  " + param);
            } catch (IOException e) {
                // A failure to read the request body only prints a stack trace, and the response
                // is still returned.
                e.printStackTrace();
            }
        }

        Debug.w(logTag, "请求结果:  \n" + content);
        Log.d(logTag, "\n==================================请求耗时:  " + (t2 - t1) + "毫秒===================================");
        // The new body keeps the original media type and holds the string already read.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))//创建新的responsebody了，所以在调用的时候可以使用 string()
                .build();
    }
}
