// Stand-in for the Easemob (hyphenate) SDK's EMImageMessageBody (IM cloud, not served): an image
// message's file on this device.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
