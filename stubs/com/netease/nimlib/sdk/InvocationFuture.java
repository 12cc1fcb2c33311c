// Stand-in for the NetEase NIM SDK's InvocationFuture (IM cloud, not served): a call's answer to come.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {

    void setCallback(RequestCallback<T> callback);
}
