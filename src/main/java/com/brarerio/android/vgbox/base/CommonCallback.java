/*
 * Result callback with two outcomes: success carrying typed data, or an error carrying a message
 * string.
 */
package com.brarerio.android.vgbox.base;

public interface CommonCallback<T> extends com.common.android.applib.base.CommonCallback<T> {

    void onSuccess(T data);

    void onError(String res);
}
