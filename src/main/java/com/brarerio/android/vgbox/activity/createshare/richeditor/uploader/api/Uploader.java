/*
 * Posts one file plus form fields as a multipart request through OkHttp's asynchronous call,
 * wrapping the body so each chunk written out reports the bytes sent. OkHttp calls back on its own
 * threads, so every listener call except onStart goes through a main-looper Handler. An HTTP error
 * status, or a failure reading the answer, becomes onFailed just like a network failure. onStart
 * runs on the caller's thread, before the request is built.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.api;

import android.os.Handler;
import android.os.Looper;

import com.brarerio.android.vgbox.activity.createshare.richeditor.uploader.bean.UploadProgress;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * One file upload as a multipart POST: the form fields, then the file under its part name. It
 * starts with receiveEvent; the listener hears, on the main thread, of the start, the progress,
 * the server's answer or the failure, each with the file's path.
 */
public class Uploader {

    private final OkHttpClient client;
    private final String url;
    private final String partName;
    private final Map<String, String> params;
    private final String filePath;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Uploader(OkHttpClient client, String url, String partName, Map<String, String> params, String filePath) {
        this.client = client;
        this.url = url;
        this.partName = partName;
        this.params = params;
        this.filePath = filePath;
    }

    public void receiveEvent(final OnUploadListener listener) {
        listener.onStart();
        File file = new File(filePath.replace("file://", ""));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null params sends only the file part.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The file follows the form fields and is sent as generic binary under its own file name.
        builder.addFormDataPart(partName, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        // Wrapping the whole multipart body means the progress also counts the field parts and
        // boundaries.
        RequestBody body = new ProgressBody(builder.build(), listener);
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed(filePath, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed and routed through onFailure, so the listener sees
                // "HTTP 500"-style failures the same way as network errors.
                if (!response.isSuccessful()) {
                    final IOException e = new IOException("HTTP " + response.code());
                    response.close();
                    onFailure(call, e);
                    return;
                }
                final ResponseBody answer;
                try {
                    // The body is read fully here on the OkHttp thread and copied into a detached
                    // ResponseBody, since the original can be read only once. The listener gets
                    // the copy on the main thread.
                    answer = ResponseBody.create(response.body().contentType(), response.body().bytes());
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCompleted(filePath, answer);
                    }
                });
            }
        });
    }

    /**
     * The request body, telling the listener how much of it has been sent.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final OnUploadListener listener;

        ProgressBody(RequestBody delegate, OnUploadListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            // Passing the length through lets OkHttp send a fixed Content-Length. MultipartBody
            // gives -1 if a part's length is unknown, and then getProgress reports 0.
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once per write, so every progress event in that write shares the same total.
            final long total = contentLength();
            // Each writeTo call starts a fresh count, so if OkHttp writes the body again the
            // progress starts over from zero.
            Sink counting = new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counts after the real write, so the total reflects bytes already passed on.
                    super.write(source, byteCount);
                    written += byteCount;
                    // A new object for each chunk, because the runnable runs later. For example, a
                    // 10000-byte body written as 8192 then 1808 bytes reports 8192/10000, then
                    // 10000/10000.
                    final UploadProgress progress = new UploadProgress(written, total);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploading(filePath, progress);
                        }
                    });
                }
            };
            // Buffering over the counting sink and then flushing pushes every byte through write,
            // so the last event reaches the total.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }

    public interface OnUploadListener {
        void onStart();

        void onUploading(String filePath, UploadProgress progress);

        void onCompleted(String filePath, ResponseBody message);

        void onFailed(String filePath, Throwable e);
    }
}
