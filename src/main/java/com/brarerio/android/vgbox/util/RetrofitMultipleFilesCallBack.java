package com.brarerio.android.vgbox.util;

import retrofit2.Callback;

/**
 * The callback of an upload of several files (see MultipleFilesRequestBody), told which file is
 * being sent and how many of its bytes are sent so far.
 */
public abstract class RetrofitMultipleFilesCallBack<T> implements Callback<T> {

    public void onProgress(int fileIndex, int fileCount, long bytesWritten, long totalBytes) {
    }
}
