// Stand-in for the Easemob (hyphenate) SDK's EMMessageBody (IM cloud, not served).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
