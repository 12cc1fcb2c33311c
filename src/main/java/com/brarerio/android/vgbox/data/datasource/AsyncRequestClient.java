/*
 * Builds the multipart body with async-http's RequestParams, wraps that entity in an OkHttp
 * RequestBody, and sends it with the app's shared OkHttp client. The entity reports progress to a
 * ProgressHandler as OkHttp streams it out. Success and failure then reach the listener through
 * one Handler shared by all uploads. The only exception is a file that cannot be read while the
 * entity is built: that failure is reported at once on the caller's thread.
 */
package com.brarerio.android.vgbox.data.datasource;

import android.os.Handler;
import android.os.Looper;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.vgbox.bean.UploadImageBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads files (and form fields) as a multipart POST and reads the server's UploadImageBean
 * answer (status 0 on success, with the addresses of the stored files). The request goes through
 * the app's HTTP client, so it reaches the server of the setting "app_ip". The listener is called
 * on the main thread.
 */
public class AsyncRequestClient {

    private static final String TAG = "AsyncRequestClient";

    /**
     * Callbacks of one upload; success and failure come on the main thread, and progress comes
     * through ProgressHandler, which is built on the main looper.
     */
    public interface IUploadImageListener {

        void onUpLoadSuccess(UploadImageBean bean);

        void onUpLoadFail(String message);

        /**
         * Percent of the request body sent so far.
         */
        void onProgress(int progress);
    }

    /**
     * OkHttp calls back on its own worker threads, so every result is posted through this Handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Uploads the files under the form field "files".
     */
    public static void post(String url, File[] files, IUploadImageListener listener) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        // An array under one key adds each file as a part of the same "files" field; the
        // FileNotFoundException of put is passed on to the caller.
        params.put("files", files);
        post(url, params, listener);
    }

    public static void post(String url, RequestParams params, final IUploadImageListener listener) {
        // Forces multipart/form-data even when no file is among the params, so the content type
        // below always names a multipart boundary.
        params.setForceMultipartEntityContentType(true);
        final HttpEntity entity;
        try {
            // If reading the content fails here, no request is made, and onUpLoadFail runs
            // directly on the calling thread instead of being posted.
            entity = params.getEntity(new ProgressHandler(listener));
        } catch (IOException e) {
            Debug.log(TAG, "上传内容读取失败：" + e);
            listener.onUpLoadFail("上传失败，请重试");
            return;
        }
        // The multipart body is written while it is sent, off the main thread.
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse(entity.getContentType().getValue());
            }

            @Override
            public long contentLength() {
                return entity.getContentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The entity writes its parts into OkHttp's stream, and those writes are what give
                // ProgressHandler its byte counts.
                entity.writeTo(sink.outputStream());
            }
        };
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // enqueue returns at once; every path below reports through fail or MAIN.
        RequestUtils.httpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Debug.log(TAG, "上传失败：" + e);
                fail(listener, "网络异常，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status check; with no body, the empty string
                // makes Gson return null, which the check below treats as failure.
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    fail(listener, "上传失败，请重试");
                    return;
                }
                final UploadImageBean bean;
                try {
                    bean = new Gson().fromJson(text, UploadImageBean.class);
                } catch (JsonParseException e) {
                    fail(listener, "上传失败，请重试");
                    return;
                }
                // Only status 0 counts as success; an answer with status 1 ends with the same
                // message as a bad HTTP status.
                if (bean == null || bean.getStatus() != 0) {
                    fail(listener, "上传失败，请重试");
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUpLoadSuccess(bean);
                    }
                });
            }
        });
    }

    /**
     * Posts the failure so that the listener runs on the main thread.
     */
    private static void fail(final IUploadImageListener listener, final String message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onUpLoadFail(message);
            }
        });
    }

    /**
     * Takes the progress that the multipart body reports while it is written.
     */
    private static class ProgressHandler extends AsyncHttpResponseHandler {

        private final IUploadImageListener listener;

        ProgressHandler(IUploadImageListener listener) {
            // With the main looper, async-http delivers this handler's callbacks, onProgress
            // included, on the main thread.
            super(Looper.getMainLooper());
            this.listener = listener;
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            // An unknown or zero total would divide by zero, so no progress is reported then. The
            // product is a long, so large files don't overflow; e.g. 512 of 2048 bytes gives
            // 512*100/2048 = 25.
            if (totalSize > 0) {
                listener.onProgress((int) (bytesWritten * 100 / totalSize));
            }
        }

        /**
         * The request goes through OkHttp, so this handler only takes progress and its result
         * callbacks stay empty.
         */
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        }
    }
}
