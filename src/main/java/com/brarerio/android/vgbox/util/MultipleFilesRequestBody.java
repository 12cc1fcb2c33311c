/*
 * Wraps an OkHttp RequestBody so that its upload reports progress for one file in a batch. writeTo
 * places a counting ForwardingSink in front of the sink OkHttp supplies, buffers it, and lets the
 * wrapped body write through it. Each chunk that passes adds to a running byte total. That total
 * goes to the callback along with fileIndex and fileCount. Length and media type come straight
 * from the wrapped body.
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

public class MultipleFilesRequestBody<T> extends RequestBody {

    RequestBody body;
    RetrofitMultipleFilesCallBack<T> callBack;
    int fileIndex;
    int fileCount;

    BufferedSink bufferedSink = null;

    public MultipleFilesRequestBody(int fileCount, int fileIndex, RequestBody body, RetrofitMultipleFilesCallBack<T> callBack) {
        this.fileIndex = fileIndex;
        this.fileCount = fileCount;
        this.body = body;
        this.callBack = callBack;
    }

    /**
     * Each call makes a new forwarding sink, so bytesWritten starts again at 0 whenever the body
     * is written again.
     */
    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long contentLength = 0;

            @Override
            public void write(Buffer source, long byteCount)
                    throws IOException {
                super.write(source, byteCount);
                // The length is read lazily from the outer body on the first write. A body that
                // reports 0 is asked again on every write. An unknown length of -1 is nonzero, so
                // it is kept and passed on as is.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                callBack.onProgress(fileIndex, fileCount, bytesWritten, contentLength);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        bufferedSink = Okio.buffer(sink(sink));
        body.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would not reach the network sink, and
        // the last progress callback would not fire.
        bufferedSink.flush();
    }


}
