/*
 * Holds the parts of one notice content item as public string fields, with no logic of its own.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice;

public class ContentBean {

    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 描述
     */
    public String imageDescription;
    /**
     * 文本内容
     */
    public String textContent;
    /**
     * 文件url
     */
    public String file;
    public String videoUrl;
}
