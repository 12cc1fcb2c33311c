// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve.
// The kind of view the video is drawn in; this stand-in draws in a TextureView (type 0).
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {

    public static final int TEXTURE = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
