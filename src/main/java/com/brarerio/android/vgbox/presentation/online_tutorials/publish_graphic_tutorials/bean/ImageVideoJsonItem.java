package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

/**
 * ImageVideoItem without the local paths. A field added here must also be copied in
 * makeUpPostContentJson.
 */
public class ImageVideoJsonItem {

    /**图片显示地址*/
    public String picUrl;

    /**图片压缩包显示地址*/
    public String picCompressUrl;

    /**视频显示地址*/
    public String videoUrl;

    /**链接显示地址*/
    public String linkUrl;


    /**图片宽度*/
    public int width;

    /**图片高度*/
    public int height;

    /**描述文字*/
    public String desc;

    /**图片内容类型，"00"- 图片 "01"- 视频 "02"- 带跳转链接图片*/
    public String type;

}
