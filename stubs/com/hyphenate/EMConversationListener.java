// Stand-in for the Easemob (hyphenate) SDK's EMConversationListener (IM cloud, not served).
package com.hyphenate;

public interface EMConversationListener {

    void onCoversationUpdate();
}
