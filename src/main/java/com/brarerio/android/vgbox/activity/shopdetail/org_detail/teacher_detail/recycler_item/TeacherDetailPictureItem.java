/*
 * Picture row carrying an image URL, a video URL, a description and a compressed-image URL.
 */
package com.brarerio.android.vgbox.activity.shopdetail.org_detail.teacher_detail.recycler_item;

public class TeacherDetailPictureItem extends TeacherDetailItem {


    public String imgUrl;//图片地址
    public String videoUrl;//视频地址
    public String desc;
    public String imageCompressUrl;

}
