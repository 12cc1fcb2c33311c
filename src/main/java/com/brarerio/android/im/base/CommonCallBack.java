/*
 * Reports a result as a success flag, a payload and error text together.
 */
package com.brarerio.android.im.base;

public interface CommonCallBack<T> {
    void onResult(boolean isSuccess, T entity, String error);
}
