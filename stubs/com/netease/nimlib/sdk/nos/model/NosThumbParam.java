// Stand-in for the NetEase NIM SDK's NosThumbParam (IM cloud, not served).
package com.netease.nimlib.sdk.nos.model;

public class NosThumbParam {

    public enum ThumbType {
        Internal, Crop, External
    }
}
