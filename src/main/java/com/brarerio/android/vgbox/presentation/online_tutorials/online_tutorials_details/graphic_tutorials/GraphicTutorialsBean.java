/*
 * Holds the parsed content of a graphic tutorial as a list of blocks. Each block has a type code,
 * a position, text content and optional picture or video details. The adapter compares each
 * block's type with IMAGE_TYPE and VIDEO_TYPE to choose the row layout for that block.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.online_tutorials_details.graphic_tutorials;

import java.util.List;

public class GraphicTutorialsBean {

    /**
     * postDetailContent
     * 00 文字
     * 01 图片
     * 02 视频
     */
    public static final String IMAGE_TYPE = "01";
    public static final String VIDEO_TYPE = "02";
    public static final String LINK_TYPE = "02";

    public List<PostDetailContentBean> list;

    public static class PostDetailContentBean {
        public String type;
        public int position;
        public String content;
        public PicVideoBean picInfo;//图片的话是照片宽高度，

    }


    public static class PicVideoBean {
        public String type;//strLink:链接 strImage: 图片
        public String desc;//描述
        public String picUrl;//源图url
        public String picCompressUrl;//原图压缩后的url
        public String linkUrl;//链接
        public String videoUrl; //视频url
        public int width;
        public int height;
    }
}
