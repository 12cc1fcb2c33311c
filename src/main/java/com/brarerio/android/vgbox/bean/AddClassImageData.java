/*
 * Plain holder for one class photo entry: two image paths and a default-cover flag, plus an
 * optional video path and picture description.
 */
package com.brarerio.android.vgbox.bean;

/**
 * description: 添加班级照片数据
 */

public class AddClassImageData {

    public String classHighImage;
    public String classLowImages;
    public boolean isDefaulr;
    public String videoPath;
    public String picdes;

    //班级头像，班级照片，是否默认封面
    public AddClassImageData(String classHighImage, String classLowImages, boolean isDefaulr) {
        // This form leaves videoPath and picdes null.
        this.classHighImage = classHighImage;
        this.classLowImages = classLowImages;
        this.isDefaulr = isDefaulr;
    }

    //班级头像，班级照片，是否默认封面，视频地址，图片描述
    public AddClassImageData(String classHighImage, String classLowImages, boolean isDefaulr, String videoPath,String picdes) {
        this.classHighImage = classHighImage;
        this.classLowImages = classLowImages;
        this.isDefaulr = isDefaulr;
        this.videoPath = videoPath;
        this.picdes = picdes;
    }
}
