/*
 * Wraps a response whose map holds one post's picture URLs, video URL and video cover URL.
 */
package com.brarerio.android.vgbox.bean;

import brarerio.android.alivideo.base.BaseResponseBean;

public class DynamicImageVideoBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {

        public String dynpicsurl;
        public String dynpicurl;
        public String dynvideo;
        public String dynvideocover;

    }

}
