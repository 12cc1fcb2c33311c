/*
 * Single-method callback that hands a result of type T to its caller.
 */
package com.brarerio.android.vgbox.base;

public interface ResultCallback<T> {
    void onResult(T data);
}
