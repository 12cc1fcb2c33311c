package com.brarerio.android.vgbox.util;

import retrofit2.Callback;

/**
 * The callback of an upload of one file (see FileRequestBody), told of the bytes sent so far.
 */
public abstract class RetrofitCallBack<T> implements Callback<T> {

    public void onProgress(long bytesWritten, long totalBytes) {
    }
}
