/*
 * Generic callback that delivers either a result object or an error message.
 */
package com.common.android.applib.base;

public interface CommonCallback<T> {
    public void onSuccess(T bean);
    public void onError(String message);
}
