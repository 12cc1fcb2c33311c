/*
 * Callback for a compression job: failure, progress value, and output path on success.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.proxy;

/**
 * 压缩回调
 */

public interface CompressCallBack {
    void onFaile();
    void onProcess(float percent);
    void onSuccess(String destPath);
}
