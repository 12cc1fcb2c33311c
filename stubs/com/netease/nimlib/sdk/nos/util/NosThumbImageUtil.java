// Stand-in for the NetEase NIM SDK's NosThumbImageUtil (IM cloud, not served): there is no cloud
// storage here to make thumbnails, so the image's own address is given back.
package com.netease.nimlib.sdk.nos.util;

import com.netease.nimlib.sdk.nos.model.NosThumbParam;

public class NosThumbImageUtil {

    public static String makeImageThumbUrl(String url, NosThumbParam.ThumbType type, int width, int height) {
        return url;
    }
}
