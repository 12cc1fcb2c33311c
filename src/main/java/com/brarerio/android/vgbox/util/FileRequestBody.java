/*
 * Wraps another RequestBody so that the bytes it writes pass through a counting sink. After each
 * chunk, RetrofitCallBack.onProgress receives the running byte count and the total length. Content
 * type and length are delegated to the wrapped body.
 */
package com.brarerio.android.vgbox.util;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileRequestBody<T> extends RequestBody {
    RequestBody requestBody;
    RetrofitCallBack<T> callBack;
    BufferedSink bufferedSink = null;

    public FileRequestBody(RequestBody requestBody, RetrofitCallBack<T> callBack) {
        this.requestBody = requestBody;
        this.callBack = callBack;
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Counting happens only after the delegate write returns, so a write that throws
                // is never reported as progress.
                super.write(source, byteCount);
                // The total is fetched lazily on the first write. While contentLength() returns 0
                // it is queried again on each write; a negative "unknown" length is passed through
                // unchanged.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                callBack.onProgress(bytesWritten, totalBytes);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // sink() builds new counters on every call, so each writeTo, including a retried one,
        // reports progress from 0 again.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Without the flush, bytes still held in this buffer would never reach the underlying sink
        // or be counted.
        bufferedSink.flush();
    }
}
