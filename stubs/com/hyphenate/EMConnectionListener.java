// Stand-in for the Easemob (hyphenate) SDK's EMConnectionListener (IM cloud, not served).
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
