/*
 * Plain holder for message text, one picked image address and its description.
 */
package com.brarerio.android.vgbox.bean;

public class RemindPostscriptBean {

    public String textContent; // 多行 输入框的内容：“老师留言”
    public String imageUrl;         // 选择的图片的地址
    public String imageDescription; // 图片描述字段
}
