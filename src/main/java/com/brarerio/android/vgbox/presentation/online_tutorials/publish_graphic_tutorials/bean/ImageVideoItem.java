/*
 * Describes one media attachment with its remote URLs, local paths, size and caption, and
 * classifies it by its type code through the three is-methods. TextUtils.equals is compared
 * against non-null constants, so each check is false when type is null. An untyped item is
 * therefore neither image, video nor link.
 */
package com.brarerio.android.vgbox.presentation.online_tutorials.publish_graphic_tutorials.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ImageVideoItem implements Serializable {

    /**图片*/
    public static final String TYPE_IMAGE = "00";

    /**视频*/
    public static final String TYPE_VIDEO = "01";

    /**链接*/
    public static final String TYPE_LINK = "02";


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

    /**本地图片地址*/
    public String localImagePath;

    /**本地视频地址*/
    public String localVideoPath;



    public ImageVideoItem() {
    }


    public boolean isImage(){
        return TextUtils.equals(type, TYPE_IMAGE);
    }

    public boolean isVideo(){
        return TextUtils.equals(type, TYPE_VIDEO);
    }

    public boolean isLink(){
        return TextUtils.equals(type, TYPE_LINK);
    }
}
