// Stand-in for the NetEase NIM SDK's AbortableFuture (IM cloud, not served): an answer that can be
// called off.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {

    boolean abort();
}
