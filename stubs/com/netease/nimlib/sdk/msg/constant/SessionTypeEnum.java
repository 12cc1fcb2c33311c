// Stand-in for the NetEase NIM SDK's SessionTypeEnum (IM cloud, not served).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
