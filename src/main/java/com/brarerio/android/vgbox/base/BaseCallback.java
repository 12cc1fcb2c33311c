/*
 * Callback pair that delivers either typed data on success or an error message string.
 */
package com.brarerio.android.vgbox.base;

public interface BaseCallback<DataType>{
    void onSucceed(DataType data);
    void onError(String errMsg);
}
