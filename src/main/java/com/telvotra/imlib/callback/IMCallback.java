/*
 * Result callback that delivers either a success value of type T or an exception.
 */
package com.telvotra.imlib.callback;

public interface IMCallback<T> {
    void onSucceed(T t);
    void onError(Exception e);
}
