// Stand-in for the NetEase NIM SDK's TeamTypeEnum (IM cloud, not served).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
