// Stand-in for the NetEase NIM SDK's Observer (IM cloud, not served): told of an event.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
