// Stand-in for the NetEase NIM SDK's TeamMemberType (IM cloud, not served).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
